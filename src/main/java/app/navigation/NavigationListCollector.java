/*
 * Collects each list a flow emits and hands it to the helper's adapter through submitList,
 * returning Unit at once so collection never suspends here.
 */
package app.navigation;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationListCollector implements FlowCollector<List> {
	@Override
	public Object emit(List value, Continuation<? super Unit> continuation) {
		helper.adapter.submitList(value);
		return Unit.INSTANCE;
	}

	public NavigationListCollector(NavigationHelper helper) {
		this.helper = helper;
	}

	public final NavigationHelper helper;
}

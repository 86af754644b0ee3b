/*
 * Holds the suspended state of a coroutine that collects navigation events for one helper: the
 * value it resumes with, a state label and the helper. Each resumption re-enters
 * NavigationHelper.collectNavEvents, passing this same object.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.cyleto.zinatv.main.navigation.NavigationHelper", f="NavigationHelper.kt", l={66}, m="observeNavigationListState")
public final class ObserveNavigationListStateContinuation extends ContinuationImpl {
	public Object result;

	public int label;

	public final NavigationHelper helper;

	public ObserveNavigationListStateContinuation(NavigationHelper helper, Continuation<? super ObserveNavigationListStateContinuation> continuation) {
		super((Continuation) continuation);
		this.helper = helper;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks the label as a resumption of this continuation, letting
		// collectNavEvents continue from its saved state rather than begin again.
		this.label |= 0x80000000;
		// Reports either suspension or the completed result back to the resumer.
		return NavigationHelper.collectNavEvents(this.helper, this);
	}
}

/*
 * Keeps the account preferences screen's action items in a state flow and rewrites the item whose
 * id is "re_login_action" to reflect a relogin flag. The mutable flow starts from
 * AccountPreferenceItems.defaultItems and is exposed read-only through itemsState.
 * changeReLoginState launches a coroutine on the IO dispatcher in the view model scope; it finds
 * the item, copies the list with a rebuilt item and stores the copy back. The constructor runs
 * this once with true, so observers can see the defaults before that update lands.
 */
package com.cyleto.zina.tv.preferences.screens.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.preferences.PreferenceActionItem;
import app.repository.AppDispatchers;

import logging.AppLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import preferenceitems.AccountPreferenceItems;

public final class AccountPreferenceViewModel extends ViewModel {

  /**
   * Supplies the IO dispatcher that each changeReLoginState update runs on.
   */
  public final AppDispatchers dispatchers;

  public final MutableStateFlow<List<PreferenceActionItem>> items;
  /**
   * Read-only view of items for observers; writes go only through items.
   */
  public final StateFlow<List<PreferenceActionItem>> itemsState;

  public AccountPreferenceViewModel(AppDispatchers dispatchers) {
    super();
    this.dispatchers = dispatchers;
    items = (MutableStateFlow<List<PreferenceActionItem>>) StateFlowKt.MutableStateFlow(AccountPreferenceItems.defaultItems);
    itemsState = FlowKt.asStateFlow(items);
    changeReLoginState(true);
  }

  public final void changeReLoginState(boolean value) {
    AppLogger.log("changeReLoginState: " + value);

    // Suspend block passed to launch: create builds a fresh instance for the coroutine, and
    // invokeSuspend does all the work in one step without suspending.
    final class ReLoginStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

      ReLoginStateUpdate(Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
        ReLoginStateUpdate block = new ReLoginStateUpdate((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
      }

      @Override
      public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any list is read.
        ResultKt.throwOnFailure(result);
        List currentItems = (List) items.getValue();
        Iterator iterator = currentItems.iterator();
        Object next;
        // Linear search for the first item whose id equals re_login_action; an empty list or no
        // match leaves next null.
        do {
          if (!iterator.hasNext()) {
            next = null;
            break;
          }
          next = iterator.next();
        } while (!Intrinsics.areEqual(((PreferenceActionItem) next).id, "re_login_action"));
        PreferenceActionItem reLoginItem = (PreferenceActionItem) next;
        // With no match, the unchanged list is stored again. Example: value true rebuilds the
        // matched item with 0x20 as its last argument, false with 0, and every other field is
        // copied.
        if (reLoginItem != null) {
          // A new item in a new list, so the state flow and the list's diff see the change.
          currentItems = new ArrayList(currentItems);
          currentItems.set(currentItems.indexOf(reLoginItem), new PreferenceActionItem(reLoginItem.id, reLoginItem.name, reLoginItem.icon, reLoginItem.description, reLoginItem.type, value ? 0x20 : 0));
        }
        // Publish the list again through a compare-and-set loop.
        MutableStateFlow flow = items;
        Object current;
        // Retries until compareAndSet succeeds; the stored value is always the list computed
        // above, whatever current held.
        do {
          current = flow.getValue();
        } while (!flow.compareAndSet(current, currentItems));
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReLoginStateUpdate((Continuation) completion);
      }
    }

    BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatchers.getIo(), CoroutineStart.DEFAULT,
        new ReLoginStateUpdate(null));
  }
}

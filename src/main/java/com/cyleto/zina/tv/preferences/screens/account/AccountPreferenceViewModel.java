package com.cyleto.zina.tv.preferences.screens.account;

import androidx.activity.l_2;
import androidx.lifecycle.ViewModel;

import app.repository.AppDispatchers;

import logging.AppLogger;

import coroutines.BuildersKt;
import coroutines.StateFlowKt;

import support.ResultKt;

import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;

import java.util.Iterator;
import java.util.List;

import core.Unit;

import continuation.Continuation;

import suspending.SuspendLambda;

import preference.ActionItem;

import preferenceitems.AccountPreferenceItems;

import functions.Function2;

import internal.Intrinsics;

/**
 * Holds the account screen's preference items and toggles whether the re-login action is enabled.
 */
public final class AccountPreferenceViewModel extends ViewModel {

  public final AppDispatchers dispatchers;

  public final MutableStateFlow<List<ActionItem>> items;
  public final ReadonlyStateFlow<List<ActionItem>> itemsState;

  public AccountPreferenceViewModel(AppDispatchers dispatchers) {
    super();
    this.dispatchers = dispatchers;
    items = (MutableStateFlow<List<ActionItem>>) StateFlowKt.MutableStateFlow(AccountPreferenceItems.defaultItems);
    itemsState = new ReadonlyStateFlow<>(items);
    // The re-login action starts enabled; the update runs on a background dispatcher, so it lands
    // after construction returns.
    changeReLoginState(true);
  }

  public final void changeReLoginState(boolean value) {
    AppLogger.log("changeReLoginState: " + value);

    final class ReLoginStateUpdate extends SuspendLambda implements Function2 {

      ReLoginStateUpdate(Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
        // Runs the update directly on a fresh instance, so the first call yields Unit without a
        // real suspension point.
        ReLoginStateUpdate block = new ReLoginStateUpdate((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Finds the first item whose id is "re_login_action"; if none matches, the list is
        // republished unchanged.
        List currentItems = (List) items.getValue();
        Iterator iterator = currentItems.iterator();
        Object next;
        do {
          if (!iterator.hasNext()) {
            next = null;
            break;
          }
          next = iterator.next();
        } while (!Intrinsics.areEqual(((ActionItem) next).id, "re_login_action"));
        ActionItem reLoginItem = (ActionItem) next;
        if (reLoginItem != null) {
          // Mutates the item in place, so the published list keeps the same identity.
          reLoginItem.enabled = value;
        }
        // Publish the list again through a compare-and-set loop.
        MutableStateFlow flow = items;
        Object current;
        // The same list instance is set again, so observers relying on a new value may not see
        // this change.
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

    BuildersKt.h(l_2.k(this), dispatchers.background(), 0,
        new ReLoginStateUpdate(null), 2);
  }
}

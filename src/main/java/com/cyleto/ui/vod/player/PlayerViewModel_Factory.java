/*
 * Supplies PlayerViewModel instances to Dagger: one shared factory object, and a fresh view model
 * on every get call.
 */
package com.cyleto.ui.vod.player;

import dagger.internal.Factory;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  @Override
  public PlayerViewModel get() {
    return newInstance();
  }

  public static PlayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerViewModel newInstance() {
    return new PlayerViewModel();
  }

  /**
   * The holder class is initialized on the first create call, so the JVM builds INSTANCE once,
   * lazily.
   */
  private static final class InstanceHolder {
    private static final PlayerViewModel_Factory INSTANCE = new PlayerViewModel_Factory();
  }
}

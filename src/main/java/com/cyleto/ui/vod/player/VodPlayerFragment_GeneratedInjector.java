/*
 * Declares a single method that injects members into a VodPlayerFragment instance.
 */
package com.cyleto.ui.vod.player;

public interface VodPlayerFragment_GeneratedInjector {
  void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}

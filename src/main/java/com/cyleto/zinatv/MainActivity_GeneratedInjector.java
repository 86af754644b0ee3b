/*
 * Declares the single method the activity component uses to inject MainActivity.
 */
package com.cyleto.zinatv;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

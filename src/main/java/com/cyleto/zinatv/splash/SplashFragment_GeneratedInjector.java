/*
 * Declares the single entry point for injecting a SplashFragment's dependencies.
 */
package com.cyleto.zinatv.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}

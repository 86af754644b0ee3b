/*
 * Declares one members-injection method that fills an Application instance's dependencies.
 */
package com.cyleto.zinatv;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}

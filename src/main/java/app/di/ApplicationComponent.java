/*
 * An abstract Hilt component whose implementation Dagger generates; the entry-point interfaces it
 * extends let Hilt's managers fetch the retained-activity and service component builders and read
 * the FragmentGetContextFix flag.
 */
package app.di;

import com.cyleto.zinatv.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component of the app/di graph (the role Application_HiltComponents.SingletonC holds for
 * the older graph): injects App and hands out the retained-activity and service builders.
 */
public abstract class ApplicationComponent implements
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  /**
   * Dagger implements this member-injection method, which fills App's injected fields from this
   * component's bindings.
   */
  public abstract void inject(App app);
}

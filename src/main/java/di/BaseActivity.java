/*
 * Sets up dependency injection for the main activity. The constructor registers a
 * context-available listener that injects once. The component manager is created lazily on first
 * use and supplies the activity component. The default view model factory is wrapped so view
 * models come from that component.
 */
package di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.SharedBase;

import com.cyleto.zinatv.MainActivity;
import com.cyleto.zinatv.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity (the shape of a generated Hilt_MainActivity): creates the activity's
 * component from the app/di graph, injects MainActivity and gives its view models (and those its
 * fragments share with it) from the graph through Hilt's view model factory. Its own base is
 * SharedBase (AppCompatActivity + the shared key config).
 */
public abstract class BaseActivity extends SharedBase implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked lock below publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once, however often the listener or a caller invokes it.
   */
  private boolean injected = false;

  public BaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs when the context becomes available, early in the activity's creation, so
    // injected fields are set before they are used.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists. The inner check, under the lock,
    // makes sure two racing threads create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory, so view models are provided from
    // the component graph.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

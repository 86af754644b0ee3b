/*
 * Builds the application component lazily from the application context and injects the App
 * subclass once, at the start of onCreate. The supplier runs only when the manager first needs the
 * component. In practice that is the generatedComponent call inside hiltInternalInject.
 */
package di;

import androidx.annotation.CallSuper;

import app.di.ApplicationComponent;
import app.di.DaggerApplicationComponent;

import com.cyleto.zinatv.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of App (the shape of a generated Hilt_App): builds the app/di graph on first use and
 * injects App before its onCreate body runs.
 */
public abstract class BaseApplication extends android.app.Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationComponent.builder()
          .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate. A subclass that calls super.onCreate first therefore
    // has its fields filled by the time its own code runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a second call from injecting again.
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // App extends BaseApplication
      ((ApplicationComponent) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}

/*
 * Describes where a load stands: the Done and Loading singletons carry no data, Error holds a
 * message that may not be null, and Idle holds any value.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadState {
  public LoadState() {
  }

  public static final class Done extends LoadState {
    public static final LoadState.Done INSTANCE = new LoadState.Done();
  }

  public static final class Loading extends LoadState {
    public static final LoadState.Loading INSTANCE = new LoadState.Loading();
  }

  public static final class Error extends LoadState {
    public final String errorText;

    public Error(String errorText) {
      // A null errorText makes this throw before the field is set.
      Intrinsics.checkNotNullParameter(errorText, "errorText");
      this.errorText = errorText;
    }

    public Error() {
      this("");
    }
  }

  public static final class Idle extends LoadState {
    public final Object value;

    public Idle(Object value) {
      this.value = value;
    }

    // Defaults constructor: the value becomes Unit.
    public Idle(Object model, int mask, DefaultConstructorMarker marker) {
      this.value = kotlin.Unit.INSTANCE;
    }

    public Idle() {
      // The defaults constructor drops its argument, so an Idle built with no argument never holds
      // null.
      this((Object) null, 1, (DefaultConstructorMarker) null);
    }
  }
}

/*
 * A shared no-argument callback with an empty body that returns Unit and keeps no state, so the
 * single INSTANCE serves all callers.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
  public static final EmptyAction INSTANCE = new EmptyAction();

  public EmptyAction() {
    super(0);
  }

  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}

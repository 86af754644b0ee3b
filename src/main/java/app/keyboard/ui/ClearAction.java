package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared no-argument callback that does nothing and returns Unit, so every caller can reuse the
 * one INSTANCE.
 */
public final class ClearAction extends Lambda<Unit> implements Function0<Unit> {
  public static final ClearAction INSTANCE = new ClearAction();

  public ClearAction() {
    super(0);
  }

  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}

/*
 * A shared no-argument callback that returns Unit without doing anything; the single INSTANCE is
 * reused wherever such a callback is needed.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda<Unit> implements Function0<Unit> {
  public static final ResetAction INSTANCE = new ResetAction();

  public ResetAction() {
    super(0);
  }

  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}

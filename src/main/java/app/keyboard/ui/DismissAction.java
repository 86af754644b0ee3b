/*
 * A no-argument callback that calls the keyboard's onLastItemReached function each time it is
 * invoked and then returns Unit.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
  public final ZinaKeyboard keyboard;

  public final Unit invoke() {
    this.keyboard.onLastItemReached.invoke();
    return Unit.INSTANCE;
  }

  public DismissAction(ZinaKeyboard keyboard) {
    super(0);
    this.keyboard = keyboard;
  }
}

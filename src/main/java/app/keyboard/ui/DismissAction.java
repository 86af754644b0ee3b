package app.keyboard.ui;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class DismissAction extends uf.j_2 implements tf.a_2 {
  public final ZinaKeyboard keyboard;

  public final Object d() {
    // Forwards to the keyboard's last-item callback and returns Unit.
    this.keyboard.onLastItemReached.d();
    return jf.j_2.a;
  }

  public DismissAction(ZinaKeyboard keyboard) {
    super(0);
    this.keyboard = keyboard;
  }
}

package app.keyboard.ui;

import keyboard.FiltersState;

public final class IgnoreInputAction extends uf.j_2 implements tf.l_2 {
  public static final IgnoreInputAction INSTANCE = new IgnoreInputAction();

  public IgnoreInputAction() {
    super(1);
  }

  /**
   * Checks that the state is non-null and otherwise does nothing.
   */
  public final Object b(Object item) {
    FiltersState it = (FiltersState) item;
    uf.i_2.f(it, "it");
    return jf.j_2.a;
  }
}

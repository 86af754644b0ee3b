package app.keyboard.ui;

public final class ClearAction extends uf.j_2 implements tf.a_2 {
  public static final ClearAction INSTANCE = new ClearAction();

  public ClearAction() {
    super(0);
  }

  /**
   * Does nothing and returns Unit.
   */
  public final Object d() {
    return jf.j_2.a;
  }
}

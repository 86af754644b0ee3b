package app.keyboard.ui;

public final class ResetAction extends uf.j_2 implements tf.a_2 {
  public static final ResetAction INSTANCE = new ResetAction();

  public ResetAction() {
    super(0);
  }

  /**
   * Does nothing and returns Unit.
   */
  public final Object d() {
    return jf.j_2.a;
  }
}

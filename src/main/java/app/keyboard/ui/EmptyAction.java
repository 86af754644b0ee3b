package app.keyboard.ui;

public final class EmptyAction extends uf.j_2 implements tf.a_2 {
  public static final EmptyAction INSTANCE = new EmptyAction();

  public EmptyAction() {
    super(0);
  }

  /**
   * A no-op callback that only returns Unit.
   */
  public final Object d() {
    return jf.j_2.a;
  }
}

package app.player2;

import tf.Function0;

import uf.Lambda;

/**
 * Function with no arguments that does nothing and returns Unit; shared through INSTANCE.
 */
public final class NoOpAction2 extends Lambda implements Function0 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return jf.Unit.INSTANCE;
    }
}

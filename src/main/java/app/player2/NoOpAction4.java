package app.player2;

import tf.Function0;

import uf.Lambda;

/**
 * Function with no arguments that does nothing and returns Unit; shared through INSTANCE.
 */
public final class NoOpAction4 extends Lambda implements Function0 {
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    public NoOpAction4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return jf.Unit.INSTANCE;
    }
}

package player;

import jf.Unit;

import tf.Function0;

import uf.Lambda;

/**
 * Shared no-argument callback that does nothing and returns Unit.
 */
public final class UnitCallback extends Lambda implements Function0<Unit> {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        // The 0 is the arity passed to Lambda, matching Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

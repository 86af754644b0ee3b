/*
 * Stateless zero-argument function that always returns Unit, so the one INSTANCE can be shared
 * everywhere.
 */
package player;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

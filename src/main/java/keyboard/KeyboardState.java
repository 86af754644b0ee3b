/*
 * Immutable wrapper around one KeysState, with equality, hash and text all taken from it. The
 * no-arg constructor starts at KeysState.Default through the synthetic constructor.
 */
package keyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardState {
    public final KeysState keysState;

    /**
     * keysState is not null-checked, so a null value makes hashCode throw, while equals still
     * compares it.
     */
    public KeyboardState(KeysState keysState) {
        this.keysState = keysState;
    }

    /**
     * Synthetic defaults constructor: it ignores its arguments and always starts in Default (latin lower case).
     */
    public /* synthetic */ KeyboardState(KeysState keysState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(KeysState.Default.INSTANCE);
    }

    public KeyboardState() {
        this(null, 1, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardState)) {
            return false;
        }
        return Intrinsics.areEqual(this.keysState, ((KeyboardState) other).keysState);
    }

    @Override
    public final int hashCode() {
        // The KeysState subclasses shown override neither hashCode nor equals, so this is the
        // identity hash of the singleton.
        return this.keysState.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardState(keysState=");
        sb.append(this.keysState);
        sb.append(')');
        return sb.toString();
    }
}

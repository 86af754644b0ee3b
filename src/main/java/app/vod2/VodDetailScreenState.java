/*
 * Immutable detail-screen state that pairs a favorite flag with a LoadState event, compared and
 * hashed by value. The mask constructor fills in defaults, and the no-argument constructor takes
 * both.
 */
package app.vod2;

import kotlin.jvm.internal.Intrinsics;
import app.state.LoadState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VodDetailScreenState {
    public final boolean isFavorite;
    public final LoadState event;
    /**
     * Fields whose mask bit is set default to isFavorite false and event Loading; otherwise the
     * arguments are used.
     */
    public VodDetailScreenState(boolean isFavorite, LoadState event, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with isFavorite true gives isFavorite true and event Loading. Mask 0
        // keeps both arguments as passed, including a null event.
        LoadState packaged = (mask & 2) != 0 ? LoadState.Loading.INSTANCE : event;
        this.isFavorite = (mask & 1) != 0 ? false : isFavorite;
        this.event = packaged;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodDetailScreenState)) {
            return false;
        }
        VodDetailScreenState vodDetailScreenState = (VodDetailScreenState) obj;
        return this.isFavorite == vodDetailScreenState.isFavorite && Intrinsics.areEqual(this.event, vodDetailScreenState.event);
    }

    /**
     * Both branches give 1 for true and 0 for false, so the result is event.hashCode() plus 31
     * when the item is a favorite. With event hash 7 and isFavorite true, that is 38. event is
     * dereferenced here, so it must be non-null.
     */
    public final int hashCode() {
        int ordinal;
        boolean z = this.isFavorite;
        if (z) {
            ordinal = 1;
        } else {
            ordinal = z ? 1 : 0;
        }
        return this.event.hashCode() + (ordinal * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VodDetailScreenState(isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Same as passing mask 3: isFavorite is false and event is LoadState.Loading.INSTANCE.
     */
    public VodDetailScreenState() {
        this(false, null, 3, null);
    }
}

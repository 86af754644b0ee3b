/*
 * Immutable wrapper around a single FiltersState, whose equality, hashing and string form all
 * delegate to that one field.
 */
package app.channels.coroutines;

import keyboard.FiltersState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelsState {
    public final FiltersState filtersState;

    public ChannelsState() {
        // Routes to the marker constructor, which supplies the default state.
        this(null, 1, null);
    }

    /**
     * The Kotlin intrinsic throws on null, naming the parameter.
     */
    public ChannelsState(FiltersState filtersState) {
        Intrinsics.checkNotNullParameter(filtersState, "filtersState");
        this.filtersState = filtersState;
    }

    /**
     * Both arguments are ignored: this always builds a default FiltersState from fixed arguments,
     * whatever filtersState and mask hold.
     */
    public ChannelsState(FiltersState filtersState, int mask, DefaultConstructorMarker marker) {
        this.filtersState = new FiltersState(false, null, null, null, 15, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ChannelsState && Intrinsics.areEqual(this.filtersState, ((ChannelsState) obj).filtersState);
    }

    @Override
    public final int hashCode() {
        // Needs no null check, because every constructor leaves filtersState non-null.
        return this.filtersState.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChannelsState(filtersState=");
        builder.append(this.filtersState);
        builder.append(')');
        return builder.toString();
    }
}

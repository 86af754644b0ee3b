/*
 * Reads the boolean flags bound through a Hilt entry point and reports whether the fragment
 * getContext fix is disabled, returning the single bound value and rejecting more than one
 * binding.
 */
package app.ui.fragment;

import android.content.Context;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.EntryPoints;

import java.util.Set;

public final class FragmentContextFix {
    public static boolean isGetContextFixDisabled(Context context) {
        Set<Boolean> flags = ((FlagEntryPoint) EntryPoints.get(context, FlagEntryPoint.class)).flags();
        // Two or more bindings make checkState throw, so at most one value reaches the lines
        // below.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a bound flag the fix counts as disabled
        if (flags.isEmpty()) {
            return true;
        }
        return (Boolean) flags.iterator().next();
    }

    public interface FlagEntryPoint {
        Set<Boolean> flags();
    }
}

package app.ui.fragment;

import android.content.Context;

import e.c_2;

import g3.e_2;

import java.util.Set;

public final class FragmentContextFix {
    public static boolean isGetContextFixDisabled(Context context) {
        // At most one flag may be bound; more than one fails the check below.
        Set<Boolean> flags = ((FlagEntryPoint) e_2.d(context, FlagEntryPoint.class)).flags();
        c_2.b(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a bound flag the fix counts as disabled
        if (flags.isEmpty()) {
            return true;
        }
        // With exactly one bound flag its value decides whether the fix is disabled.
        return (Boolean) flags.iterator().next();
    }

    public interface FlagEntryPoint {
        Set<Boolean> flags();
    }
}

/*
 * Holds a one-item list of preference actions for the dynamic theme setting, built once in the
 * static initializer.
 */
package elvemex;

import app.preferences.PreferenceActionItem;
import app.preferences.ActionState;

import com.istar.onlinetv.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DynamicThemeActions {
    public static final DynamicThemeActions INSTANCE = new DynamicThemeActions();
    public static final List<PreferenceActionItem> themeActions;

    static {
        // The item is built with its switch off.
        ActionState.WithSwitch toggle = new ActionState.WithSwitch(false);
        themeActions = CollectionsKt.listOf(new PreferenceActionItem("dynamic_theme_action", R.string.dynamic_theme, R.drawable.ic_dynamic_theme_action, R.string.dynamic_theme_description, toggle, 32));
    }
}

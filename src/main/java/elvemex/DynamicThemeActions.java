package elvemex;

import app.preferences.ActionItem;
import app.preferences.ActionState;

import com.istar.onlinetv.R;

import app.media.d_2;

import java.util.List;

public final class DynamicThemeActions {
    public static final DynamicThemeActions INSTANCE = new DynamicThemeActions();
    /**
     * Built once when the class loads. The single dynamic-theme toggle starts switched off.
     */
    public static final List<ActionItem> themeActions;

    static {
        ActionState.Toggle toggle = new ActionState.Toggle(false);
        themeActions = d_2.s(new ActionItem("dynamic_theme_action", R.string.dynamic_theme, R.drawable.ic_dynamic_theme_action, R.string.dynamic_theme_description, toggle, 32));
    }
}

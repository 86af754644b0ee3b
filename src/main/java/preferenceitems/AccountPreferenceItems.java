/*
 * A fixed list built once, in the static initializer, through Kotlin's listOf called from Java.
 * Each entry pairs a key string with title, icon and description resources, a null fifth argument
 * and the 0x30 mask.
 */
package preferenceitems;

import java.util.List;

import app.preferences.PreferenceActionItem;

import com.istar.onlinetv.R;

import kotlin.collections.CollectionsKt;

/** The actions of Settings > Account (mask 0x30: plain action, enabled). */
public final class AccountPreferenceItems {
    /**
     * The keys are plain strings, so any code comparing them must use exactly this spelling.
     */
    public static final List<PreferenceActionItem> defaultItems = CollectionsKt.listOf(new PreferenceActionItem[]{
            new PreferenceActionItem("clear_data", R.string.clear_data, R.drawable.ic_clear_data, R.string.clear_data_description, null, 0x30),
            new PreferenceActionItem("exit_action", R.string.exit_action, R.drawable.ic_exit, R.string.exit_action_description, null, 0x30),
            new PreferenceActionItem("re_login_action", R.string.re_login_action, R.drawable.ic_re_login, R.string.re_login_action_description, null, 0x30),
    });

    private AccountPreferenceItems() {
    }
}

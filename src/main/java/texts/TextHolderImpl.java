/*
 * Reads and writes one string under a fixed key in a private SharedPreferences file. apply writes
 * to disk asynchronously, but getText sees the new value at once.
 */
package texts;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.TextHolder;

/**
 * Keeps the stored login key (as the server sent it, encrypted) in the app's private
 * preferences, so it survives restarts. An absent value reads as "".
 */
public final class TextHolderImpl extends TextHolder {
    private static final String FILE = "key_login_prefs";
    private static final String KEY = "text";

    private final SharedPreferences preferences;

    public TextHolderImpl(Context context) {
        // Using the application context keeps the holder from retaining an activity.
        this.preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public void setText(String text) {
        preferences.edit().putString(KEY, text).apply();
    }

    @Override
    public String getText() {
        return preferences.getString(KEY, "");
    }
}

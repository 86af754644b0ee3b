/*
 * Stores the card, icon and name exactly as they are passed, and getRoot returns the card typed as
 * CardView through a covariant override, so callers need no cast.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/preferences_item (PreferenceAdapter looks its views up itself). */
public final class PreferencesItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView prefIcon;
    public final TextView prefName;

    public PreferencesItemBinding(CardView root, ImageView prefIcon, TextView prefName) {
        this.root = root;
        this.prefIcon = prefIcon;
        this.prefName = prefName;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}

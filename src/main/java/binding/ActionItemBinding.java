/*
 * Holds the five views passed in and looks nothing up; getRoot narrows its return type to
 * CardView, which Java allows as a covariant override of ViewBinding's getRoot.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of layout/action_item (ActionAdapter looks its views up itself). */
public final class ActionItemBinding implements ViewBinding {
    public final CardView root;
    public final SwitchMaterial actionSwitch;
    public final TextView details;
    public final ImageView icon;
    public final TextView name;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public ActionItemBinding(CardView root, SwitchMaterial actionSwitch, TextView details, ImageView icon, TextView name) {
        this.root = root;
        this.actionSwitch = actionSwitch;
        this.details = details;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}

/*
 * Holds a layout, a title text view and a content view, tagged with a kind. The second constructor
 * fixes kind at 1 with a horizontal grid as content, while the first takes any content view and
 * kind from the caller. Root is the layout whatever the kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

public final class TitledLayoutBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final View content;
    public final TextView title;
    public final int kind;

    public TitledLayoutBinding(ConstraintLayout layout, View content, TextView title, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.content = content;
        this.title = title;
    }

    public TitledLayoutBinding(ConstraintLayout layout, TextView title, HorizontalGridView content) {
        this.kind = 1;
        this.layout = layout;
        this.title = title;
        this.content = content;
    }

    /**
     * All three branches return the same field, so any int kind, including negatives or values
     * above 1, gets the layout through the default branch.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            default:
                return this.layout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return getLayout();
            case 1:
                return getLayout();
            default:
                return getLayout();
        }
    }
}

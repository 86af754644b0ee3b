/*
 * Wraps a single view that is itself the root, with kind choosing which type that view is expected
 * to have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
    public final View view;
    public final int kind;

    public SwitchableBinding(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // Kind 0 expects a TextView and every other kind a ConstraintLayout; the cast throws
        // ClassCastException if the stored view is not of that type.
        switch (this.kind) {
            case 0:
                return (TextView) this.view;
            default:
                return (ConstraintLayout) this.view;
        }
    }
}

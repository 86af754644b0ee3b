/*
 * Bundles the failure screen's root, its three action buttons and the mac text view. All are given
 * to the constructor and never changed, and nothing here looks views up.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding of layout/fragment_failure (FailureFragment looks its views up itself). */
public final class FailureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton clearData;
    public final ExtendedFloatingActionButton exit;
    public final TextView mac;
    public final ExtendedFloatingActionButton retry;

    public FailureBinding(ConstraintLayout root, ExtendedFloatingActionButton clearData,
            ExtendedFloatingActionButton exit, TextView mac, ExtendedFloatingActionButton retry) {
        this.root = root;
        this.clearData = clearData;
        this.exit = exit;
        this.mac = mac;
        this.retry = retry;
    }

    /**
     * Gives back the root field unchanged, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

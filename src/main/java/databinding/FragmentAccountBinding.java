/*
 * Holds the account screen's views. Nine are passed to the constructor, and progress is the only
 * one it finds itself, as a child of root. getRoot returns root with its MotionLayout type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.istar.onlinetv.R;

/**
 * View binding of layout/fragment_account. The account update collector's AccountBinding is this
 * class: its progress bar is progress and its state text is updateAccountText.
 */
public final class FragmentAccountBinding implements ViewBinding {
    public final MotionLayout root;
    public final TextView activeCode;
    public final TextView expireDate;
    public final TextView macAddress;
    public final ImageView qrCodeBox;
    public final ExtendedFloatingActionButton redeemButton;
    public final TextView startDate;
    public final TextView status;
    public final TextView updateAccountText;
    /**
     * Unlike the other fields, this may be null. findChildViewById returns null when root has no
     * child with the progress id.
     */
    public final ProgressBar progress;

    public FragmentAccountBinding(MotionLayout root, TextView activeCode, TextView expireDate, TextView macAddress,
            ImageView qrCodeBox, ExtendedFloatingActionButton redeemButton, TextView startDate, TextView status,
            TextView updateAccountText) {
        this.root = root;
        this.activeCode = activeCode;
        this.expireDate = expireDate;
        this.macAddress = macAddress;
        this.qrCodeBox = qrCodeBox;
        this.redeemButton = redeemButton;
        this.startDate = startDate;
        this.status = status;
        this.updateAccountText = updateAccountText;
        // Runs after root is assigned, so it searches the hierarchy already handed in. Callers
        // therefore never pass this view themselves.
        this.progress = ViewBindings.findChildViewById(root, R.id.progress);
    }

    @Override
    public MotionLayout getRoot() {
        return root;
    }
}

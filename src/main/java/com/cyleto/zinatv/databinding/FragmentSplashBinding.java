/*
 * Inflates or binds the splash layout and holds typed references to its root ConstraintLayout and
 * four child views. bind looks the children up in a fixed order. It either returns a binding
 * holding all four or throws, naming the first view it could not find. inflate always goes through
 * bind.
 */
package com.cyleto.zinatv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.istar.onlinetv.R;

/** View binding of layout/fragment_splash, in the generated style. */
public final class FragmentSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ExtendedFloatingActionButton button;
    public final TextView macAddress;
    public final ProgressBar progress;
    public final TextView text;

    private FragmentSplashBinding(ConstraintLayout rootView, ExtendedFloatingActionButton button,
            TextView macAddress, ProgressBar progress, TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.macAddress = macAddress;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching; when attachToParent is true, it is added to
        // parent before bind checks its children.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View rootView) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view. For example, with button present but macAddress absent, the message carries the
        // resource name of macAddress.
        int id = R.id.button;
        ExtendedFloatingActionButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.macAddress;
            TextView macAddress = ViewBindings.findChildViewById(rootView, id);
            if (macAddress != null) {
                id = R.id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentSplashBinding((ConstraintLayout) rootView, button, macAddress, progress, text);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a nav_item layout whose root is a CardView and finds its icon and title children. inflate
 * inflates the layout and hands the root to bind, which throws with the resource name of the first
 * child it cannot find.
 */
package com.cyleto.zinatv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.istar.onlinetv.R;

/** View binding of layout/nav_item (one side navigation panel entry), in the generated style. */
public final class NavItemBinding implements ViewBinding {
    public final CardView root;
    /**
     * The same CardView object as root, exposed under a second name.
     */
    public final CardView navItemContainer;
    public final ImageView navIcon;
    public final TextView navTitle;

    private NavItemBinding(CardView root, ImageView navIcon, TextView navTitle) {
        this.root = root;
        this.navItemContainer = root;
        this.navIcon = navIcon;
        this.navTitle = navTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static NavItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavItemBinding bind(View rootView) {
        // Lookup order is navIcon, then navTitle; id keeps the last one tried, so the exception
        // below names the missing view.
        int id = R.id.navIcon;
        ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
        if (navIcon != null) {
            id = R.id.navTitle;
            TextView navTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTitle != null) {
                // Throws ClassCastException if the layout's root is not a CardView.
                return new NavItemBinding((CardView) rootView, navIcon, navTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

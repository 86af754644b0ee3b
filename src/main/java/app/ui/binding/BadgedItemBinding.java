/*
 * Holds the views of one item layout in two variants. The first constructor takes an image view
 * and a plain badge view and sets kind 0. The second takes three text views and sets kind 1. Both
 * variants return the same layout as root, so kind only records which constructor built the
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BadgedItemBinding implements ViewBinding {
    public final View badge;
    public final ConstraintLayout layout;
    public final View image;
    public final TextView title;
    public final int kind;

    public BadgedItemBinding(ConstraintLayout layout, View view, ImageView imageView, TextView textView) {
        this.kind = 0;
        this.layout = layout;
        this.badge = view;
        this.image = imageView;
        this.title = textView;
    }

    public BadgedItemBinding(ConstraintLayout layout, TextView title, TextView badge, TextView image) {
        this.kind = 1;
        this.layout = layout;
        this.title = title;
        this.badge = badge;
        this.image = image;
    }

    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    /**
     * Every kind yields getLayout(), which in turn returns layout for every kind.
     */
    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }
}

/*
 * Holds a constraint layout root together with a recycler view list and a linear layout container,
 * as passed in by the caller, and returns the root from getRoot. No view lookup happens here; the
 * caller supplies views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListFooterBinding implements ViewBinding {
    public final LinearLayout container;
    public final ConstraintLayout root;
    public final RecyclerView list;

    public ListFooterBinding(ConstraintLayout root, RecyclerView recyclerView, LinearLayout linearLayout) {
        this.root = root;
        this.list = recyclerView;
        this.container = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

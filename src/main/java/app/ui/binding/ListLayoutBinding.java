/*
 * Wraps a constraint layout root and the recycler view inside it; bind builds one from an inflated
 * view by finding the list by its resource id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.istar.onlinetv.R;

public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public ListLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds dialog_sub_category: its root and the list inside it.
     */
    public static ListLayoutBinding bind(View rootView) {
        // findChildViewById searches the root's descendants. A null result means the layout has no
        // such list, so bind fails at once with an exception naming the id instead of returning a
        // half-filled binding.
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.subCategoryRecyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.subCategoryRecyclerView)));
        }
        // The cast expects the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ListLayoutBinding((ConstraintLayout) rootView, list);
    }
}

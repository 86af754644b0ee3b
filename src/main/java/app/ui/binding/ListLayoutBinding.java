package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root holding one RecyclerView.
 */
public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public ListLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.list = recyclerView;
    }

    /**
     * Root is the ConstraintLayout passed in, not the list.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Base RecyclerView adapter whose row count is the current size of the public, untyped items list,
 * which subclasses fill and bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}

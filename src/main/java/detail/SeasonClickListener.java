/*
 * Handles a click on a season row. When the row was not selected at bind time, it reports the
 * row's adapter position to onSeasonClick, then calls notifyDataSetChanged so every row rebinds
 * and reads the selection again.
 */
package detail;

import android.view.View;

public final class SeasonClickListener implements View.OnClickListener {
    public final SeasonAdapter adapter;
    public final SeasonAdapter.SeasonViewHolder holder;
    public final boolean selected;

    public SeasonClickListener(boolean selected, SeasonAdapter seasonAdapter, SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.selected = selected;
        this.adapter = seasonAdapter;
        this.holder = seasonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!this.selected) {
            this.adapter.onSeasonClick.invoke(Integer.valueOf(this.holder.getBindingAdapterPosition()));
            this.holder.getBindingAdapterPosition();
            // A full refresh is needed because both the previously selected row and the newly
            // selected row change their look. Rebinding also replaces the selected flag stored in
            // every row's listener.
            this.adapter.notifyDataSetChanged();
        }
    }
}

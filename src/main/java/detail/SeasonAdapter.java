/*
 * Lists seasons as selectable text rows for a series detail screen. Each item is a season integer,
 * shown as one higher than its value. Which row looks selected comes from selectedSeasonIndex in
 * the view model's state, read on each bind. Clicking an unselected row goes through
 * SeasonClickListener, which calls onSeasonClick and then rebinds every row, so the styling
 * follows the state at that time.
 */
package detail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.istar.onlinetv.R;
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel;

import databinding.SeasonItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.state.SeriesDetailsState;
import androidx.viewbinding.ViewBindings;
import views.ViewAnimations;

public final class SeasonAdapter extends ListAdapter<Integer, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<Integer> DIFF_CALLBACK = new DiffUtil.ItemCallback<Integer>() {
        @Override
        public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
            // Identity and contents both compare the int values, so a row changes only when its
            // season number changes.
            return oldItem.intValue() == newItem.intValue();
        }

        @Override
        public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
            return oldItem.intValue() == newItem.intValue();
        }
    };
    public final Function1<Integer, Unit> onSeasonClick;
    public final SeriesDetailsViewModel viewModel;

    public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public final SeasonItemBinding binding;
        public final Context context;

        public SeasonViewHolder(SeasonItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            context = binding.root.getContext();
        }
    }

    public SeasonAdapter(SeriesDetailsViewModel viewModel, Function1<? super Integer, Unit> onSeasonClick) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.onSeasonClick = (Function1<Integer, Unit>) onSeasonClick;
        viewModel.selectionStateFlow.getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeasonViewHolder holder = (SeasonViewHolder) viewHolder;
        int intValue = getItem(position);
        SeasonItemBinding seasonItemBinding = holder.binding;
        // The label uses the value plus one: item 0 appears as season 1 through the season string
        // resource.
        seasonItemBinding.seasonItem.setText(holder.context.getString(R.string.season, Integer.valueOf(intValue + 1)));
        // Selection compares the state's index with the row's adapter position, not with the
        // season value. It therefore matches the intended season only while list order lines up
        // with that index.
        final boolean selected = ((SeriesDetailsState) this.viewModel.selectionStateFlow.getValue()).selectedSeasonIndex == holder.getBindingAdapterPosition();
        seasonItemBinding.root.setSelected(selected);
        Typeface typeface = selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        // Selected rows fade to full opacity and scale to 1.2; other rows fade to 35 percent
        // opacity at normal size. Fades take 250 ms and scales 100 ms.
        if (selected) {
            ViewAnimations.fadeIn(seasonItemBinding.seasonItem, 1.0f, 250L);
            ViewAnimations.scale(seasonItemBinding.seasonItem, 1.2f, 100L);
        } else {
            ViewAnimations.fadeIn(seasonItemBinding.seasonItem, 0.35f, 250L);
            ViewAnimations.scale(seasonItemBinding.seasonItem, 1.0f, 100L);
        }
        seasonItemBinding.seasonItem.setTypeface(typeface);
        // The selection flag is captured at bind time, so the listener ignores clicks on whichever
        // row was selected when it was last bound.
        seasonItemBinding.root.setOnClickListener(new SeasonClickListener(selected, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_item, parent, false);
        // If the season_item layout has no seasonItem view, creation fails with an exception
        // naming that id.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.seasonItem);
        if (textView != null) {
            return new SeasonViewHolder(new SeasonItemBinding((ConstraintLayout) inflate, textView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.seasonItem)));
    }
}

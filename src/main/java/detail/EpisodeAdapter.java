/*
 * Shows a list of episodes as cards, each with an episode label and a watch-progress bar.
 * ListAdapter compares submitted lists with DIFF_CALLBACK. onCreateViewHolder inflates the card
 * and builds its binding, and the holder attaches a focus listener that scales and recolors the
 * card through applyFocusColors. onBindViewHolder fills in the text and progress and sets a click
 * listener that passes the episode to onEpisodeClick.
 */
package detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.istar.onlinetv.R;

import databinding.EpisodeItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import series.response.Episode;
import androidx.viewbinding.ViewBindings;

public final class EpisodeAdapter extends ListAdapter<Episode, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<Episode> DIFF_CALLBACK = new DiffUtil.ItemCallback<Episode>() {
        @Override
        public boolean areItemsTheSame(Episode oldItem, Episode newItem) {
            // Two episodes count as the same row when both link (a null-safe compare) and saved
            // position match. A changed position therefore counts as a different item, not as a
            // content change.
            return Intrinsics.areEqual(oldItem.link, newItem.link) && oldItem.position == newItem.position;
        }

        @Override
        public boolean areContentsTheSame(Episode oldItem, Episode newItem) {
            // Equality of the whole Episode object decides whether a row needs rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public final Function1<Episode, Unit> onEpisodeClick;

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBinding binding;
        public final Context context;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            Context context = binding.root.getContext();
            this.context = context;
            // The focus listener is set once per holder, not on each bind, because it uses only
            // the binding and context, which stay fixed for the holder.
            binding.root.setOnFocusChangeListener(new EpisodeFocusListener(EpisodeAdapter.this, binding, this));
        }
    }

    public EpisodeAdapter(Function1<? super Episode, Unit> onEpisodeClick) {
        super(DIFF_CALLBACK);
        this.onEpisodeClick = (Function1<Episode, Unit>) onEpisodeClick;
    }

    /**
     * Resolves both color resource ids against the given context to color ints, then paints the
     * card background and the episode number text.
     */
    public static final void applyFocusColors(EpisodeAdapter episodeAdapter, EpisodeItemBinding episodeItemBinding, Context context, int backgroundColorRes, int textColorRes) {
        int backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
        int textColor = ContextCompat.getColor(context, textColorRes);
        episodeItemBinding.root.setCardBackgroundColor(backgroundColor);
        episodeItemBinding.episodeNumber.setTextColor(textColor);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        Episode episode = getItem(position);
        EpisodeItemBinding episodeItemBinding = holder.binding;
        episodeItemBinding.episodeNumber.setText(holder.context.getString(R.string.episode, Integer.valueOf(episode.episode)));
        // Progress is the position as a percent of duration: position 300 with duration 1200 gives
        // 0.25, and times 100 that is 25. A zero duration with a zero position yields NaN, which
        // fails the test below and hides the bar.
        float ratio = ((float) episode.position) / ((float) episode.duration);
        float scale = 100;
        float percent = ratio * scale;
        // The bar shows only above 1 percent. Visibility 0 is VISIBLE and 8 is GONE, so barely
        // started episodes take no space for the bar.
        if (percent > 1.0f) {
            episodeItemBinding.progress.setProgress((int) percent);
            episodeItemBinding.progress.setVisibility(0);
        } else {
            episodeItemBinding.progress.setVisibility(8);
        }
        // A new listener on each bind captures the episode at this position, so a recycled card
        // reports the episode it currently shows.
        episodeItemBinding.root.setOnClickListener(new EpisodeClickListener(this, episode));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item, parent, false);
        // missingId tracks which lookup is in progress, so the exception names the first view not
        // found. If episodeNumber exists but vod_progress does not, the message names
        // vod_progress.
        int missingId = R.id.episodeNumber;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.episodeNumber);
        if (textView != null) {
            missingId = R.id.vod_progress;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.vod_progress);
            if (linearProgressIndicator != null) {
                return new EpisodeViewHolder(new EpisodeItemBinding((CardView) inflate, textView, linearProgressIndicator));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

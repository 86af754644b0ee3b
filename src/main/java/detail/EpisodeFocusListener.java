/*
 * Responds to focus changes on an episode card by animating its scale and swapping its colors.
 * Focused cards grow and take the inverted color pair; unfocused cards return to normal size and
 * the muted pair.
 */
package detail;

import android.content.Context;
import android.view.View;

import com.istar.onlinetv.R;

import databinding.EpisodeItemBinding;
import views.ViewAnimations;

public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final EpisodeAdapter adapter;
    public final EpisodeItemBinding binding;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public EpisodeFocusListener(EpisodeAdapter adapter, EpisodeItemBinding episodeItemBinding, EpisodeAdapter.EpisodeViewHolder episodeViewHolder) {
        this.adapter = adapter;
        this.binding = episodeItemBinding;
        this.holder = episodeViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Context context;
        int backgroundColorRes;
        int textColorRes;
        // Gaining focus scales to 1.15 over 100 ms with the on-background color as card fill and
        // the background color as text. Losing focus scales back to 1.0 with the variant
        // background and dimmer text, so each change fully undoes the other.
        if (hasFocus) {
            ViewAnimations.scale(view, 1.15f, 100L);
            context = this.holder.context;
            backgroundColorRes = R.color.colorOnBackground;
            textColorRes = R.color.colorBackground;
        } else {
            ViewAnimations.scale(view, 1.0f, 100L);
            context = this.holder.context;
            backgroundColorRes = R.color.colorBackgroundVariant_900;
            textColorRes = R.color.colorOnBackground_500;
        }
        // Colors are applied only after the branch has chosen both resource ids and the holder's
        // context.
        EpisodeAdapter.applyFocusColors(this.adapter, this.binding, context, backgroundColorRes, textColorRes);
    }
}

/*
 * Forwards a click on an episode card to the adapter's onEpisodeClick callback, passing the
 * episode captured when the card was bound.
 */
package detail;

import android.view.View;

import series.response.Episode;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final Episode episode;

    public EpisodeClickListener(EpisodeAdapter adapter, Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onEpisodeClick.invoke(this.episode);
    }
}

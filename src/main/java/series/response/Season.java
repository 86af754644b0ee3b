package series.response;

import java.util.List;

import uf.i_2;

/**
 * Holds the episodes of one season; only the list is null-checked.
 */
public final class Season {
    public final List<Episode> episodeList;
    public final int season;

    public Season(List<Episode> episodeList, int season) {
        i_2.f(episodeList, "episodeList");
        this.episodeList = episodeList;
        this.season = season;
    }
}

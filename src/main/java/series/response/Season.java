/*
 * A season number and its episodes. The list must not be null. Equality is the default reference
 * identity.
 */
package series.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Season {
    public final List<Episode> episodeList;
    public final int season;

    public Season(List<Episode> episodeList, int season) {
        Intrinsics.checkNotNullParameter(episodeList, "episodeList");
        this.episodeList = episodeList;
        this.season = season;
    }
}

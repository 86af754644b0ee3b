/*
 * Immutable value holding the selected season and episode indices, with value equality and a copy
 * helper that replaces either index while keeping the other. ActionClickListener reads
 * selectedEpisodeIndex from it to pick the next episode.
 */
package ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class SeriesDetailsState {
    public final int selectedEpisodeIndex;
    public final int selectedSeasonIndex;

    /**
     * The default state delegates through the marker constructor, giving season 0 and episode 0.
     */
    public SeriesDetailsState() {
        this(0, 0, 3, null);
    }

    /**
     * Argument order is season first, then episode.
     */
    public SeriesDetailsState(int selectedSeasonIndex, int selectedEpisodeIndex) {
        this.selectedSeasonIndex = selectedSeasonIndex;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
    }

    /**
     * Bit 1 of mask keeps the current season and bit 2 keeps the current episode. Example:
     * copy$default(state(1, 4), 0, 7, 1) yields season 1, episode 7.
     */
    public static SeriesDetailsState copy$default(SeriesDetailsState seriesDetailsState, int seasonIndex, int episodeIndex, int mask) {
        if ((mask & 1) != 0) {
            seasonIndex = seriesDetailsState.selectedSeasonIndex;
        }
        if ((mask & 2) != 0) {
            episodeIndex = seriesDetailsState.selectedEpisodeIndex;
        }
        // Dereferences the receiver, so a null state throws here even when mask is 0.
        seriesDetailsState.getClass();
        return new SeriesDetailsState(seasonIndex, episodeIndex);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesDetailsState)) {
            return false;
        }
        SeriesDetailsState seriesDetailsState = (SeriesDetailsState) other;
        if (this.selectedSeasonIndex != seriesDetailsState.selectedSeasonIndex) {
            return false;
        }
        if (this.selectedEpisodeIndex != seriesDetailsState.selectedEpisodeIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: season 2, episode 5 hashes to 2 * 31 + 5 = 67.
        return (this.selectedSeasonIndex * 31) + this.selectedEpisodeIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SeriesDetailsState(selectedSeasonIndex=");
        sb2.append(this.selectedSeasonIndex);
        sb2.append(", selectedEpisodeIndex=");
        return sb2.append(this.selectedEpisodeIndex).append(')').toString();
    }

    /**
     * The no-argument constructor calls this with mask 3; the result is always season 0, episode
     * 0.
     */
    public SeriesDetailsState(int seasonIndex, int episodeIndex, int mask, DefaultConstructorMarker marker) {
        this(0, 0);
    }
}

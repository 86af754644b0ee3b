/*
 * Defines the actions a series screen can dispatch, with one final nested subclass per action,
 * each carrying only its own payload. Every action with a payload has value semantics: toString
 * prints the class name and fields, equals compares the fields and hashCode is derived from them.
 * Two actions built from the same arguments are therefore interchangeable in sets, maps or
 * duplicate checks. Dismiss has no payload and is used through one shared instance.
 */
package series.action;



import com.cyleto.domain.model.vod.series.Series;

import kotlin.jvm.internal.Intrinsics;


/**
 * Has no members of its own and serves only as the common type of the nested actions.
 */
public abstract class SeriesAction {

    /**
     * Dismiss action.
     */
    public static final class Dismiss extends SeriesAction {
        /**
         * Dismiss keeps Object's identity equality, so comparisons between Dismiss actions only
         * match when code uses this shared instance rather than creating new ones.
         */
        public static final Dismiss instance = new Dismiss();
    }

    /**
     * GetSeriesSeasons action.
     * @param url Series seasons url.
     */
    public static final class GetSeriesSeasons extends SeriesAction {
        /**
         * Must be non-null for hashCode, which calls url.hashCode directly, even though equals
         * tolerates null.
         */
        public final String url;

        public GetSeriesSeasons(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // A url of abc yields GetSeriesSeasons(url=abc); every action below follows the same
            // name(field=value) pattern.
            return new StringBuilder("GetSeriesSeasons(url=").append(this.url).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            // Identity is checked first; because the class is final, the instanceof test that
            // follows accepts exactly this class.
            if (this == other) {
                return true;
            } else if (!(other instanceof GetSeriesSeasons)) {
                return false;
            } else {
                GetSeriesSeasons that = (GetSeriesSeasons)other;
                // Intrinsics.areEqual is null-safe: two null urls are equal, otherwise
                // String.equals decides.
                return Intrinsics.areEqual(this.url, that.url);
            }
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since equal urls produce equal String hashes.
            return this.url.hashCode();
        }
    }

    /**
     * SelectSeason action.
     * @param index of the season.
     */
    public static final class SelectSeason extends SeriesAction {
        /**
         * No range check is made; negative or out-of-range indexes are stored as given.
         */
        public final int index;

        public SelectSeason(int index) {
            this.index = index;
        }

        @Override
        public String toString() {
            return new StringBuilder("SelectSeason(index=").append(this.index).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectSeason)) {
                return false;
            } else {
                SelectSeason that = (SelectSeason)other;
                return this.index == that.index;
            }
        }

        @Override
        public int hashCode() {
            // The index is its own hash, so SelectSeason(3) hashes to 3 and equal indexes give
            // equal hashes, as equals requires.
            return this.index;
        }
    }

    /**
     * SelectEpisode action.
     * @param index of the episode.
     */
    public static final class SelectEpisode extends SeriesAction {
        /**
         * Also stored unchecked; a SelectEpisode and a SelectSeason with the same index never
         * compare equal, because instanceof separates the classes.
         */
        public final int index;

        public SelectEpisode(int index) {
            this.index = index;
        }

        @Override
        public String toString() {
            return new StringBuilder("SelectEpisode(index=").append(this.index).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectEpisode)) {
                return false;
            } else {
                SelectEpisode that = (SelectEpisode)other;
                return this.index == that.index;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as SelectSeason: SelectEpisode(2) hashes to 2.
            return this.index;
        }
    }

    /**
     * SetEpisodes action.
     * @param seasonIndex of the season.
     */
    public static final class SetEpisodes extends SeriesAction {
        public final int seasonIndex;

        public SetEpisodes(int seasonIndex) {
            this.seasonIndex = seasonIndex;
        }

        @Override
        public String toString() {
            return new StringBuilder("SetEpisodes(seasonIndex=").append(this.seasonIndex).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetEpisodes)) {
                return false;
            } else {
                SetEpisodes that = (SetEpisodes)other;
                return this.seasonIndex == that.seasonIndex;
            }
        }

        @Override
        public int hashCode() {
            // The hash is the season index itself, for example 0 for seasonIndex 0.
            return this.seasonIndex;
        }
    }

    /**
     * InitFavoriteState action.
     * @param isFavorite the favorite state.
     */
    public static final class InitFavoriteState extends SeriesAction {
        public final boolean isFavorite;

        public InitFavoriteState(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public String toString() {
            return new StringBuilder("InitFavoriteState(isFavorite=").append(this.isFavorite).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InitFavoriteState)) {
                return false;
            } else {
                InitFavoriteState that = (InitFavoriteState)other;
                return this.isFavorite == that.isFavorite;
            }
        }

        @Override
        public int hashCode() {
            // True hashes to 1 and false to 0, so this action has only two possible hash values.
            return this.isFavorite ? 1 : 0;
        }
    }

    /**
     * AddToFavorite action.
     * @param contentID of the content to be added to favorites.
     */
    public static final class AddToFavorite extends SeriesAction {
        /**
         * Must be non-null, because hashCode dereferences it; equals compares it null-safely.
         */
        public final String contentID;

        public AddToFavorite(String contentID) {
            this.contentID = contentID;
        }

        @Override
        public String toString() {
            return new StringBuilder("AddToFavorite(contentID=").append(this.contentID).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddToFavorite)) {
                return false;
            } else {
                AddToFavorite that = (AddToFavorite)other;
                return Intrinsics.areEqual(this.contentID, that.contentID);
            }
        }

        @Override
        public int hashCode() {
            return this.contentID.hashCode();
        }
    }

    /**
     * DeleteFromFavorite action.
     * @param contentID of the content to be removed from favorites.
     */
    public static final class DeleteFromFavorite extends SeriesAction {
        /**
         * Follows the same rules as AddToFavorite; an AddToFavorite and a DeleteFromFavorite with
         * the same id are never equal, because equals checks the class.
         */
        public final String contentID;

        public DeleteFromFavorite(String contentID) {
            this.contentID = contentID;
        }

        @Override
        public String toString() {
            return new StringBuilder("DeleteFromFavorite(contentID=").append(this.contentID).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeleteFromFavorite)) {
                return false;
            } else {
                DeleteFromFavorite that = (DeleteFromFavorite)other;
                return Intrinsics.areEqual(this.contentID, that.contentID);
            }
        }

        @Override
        public int hashCode() {
            return this.contentID.hashCode();
        }
    }

    /**
     * SetCurrentSeries action.
     * @param series current series.
     */
    public static final class SetCurrentSeries extends SeriesAction {
        /**
         * Compared through Series.equals via areEqual, so equality goes only as deep as the Series
         * type defines it; hashCode requires a non-null value.
         */
        public final Series series;

        public SetCurrentSeries(Series series) {
            this.series = series;
        }

        @Override
        public String toString() {
            return new StringBuilder("SetCurrentSeries(series=").append(this.series).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetCurrentSeries)) {
                return false;
            } else {
                SetCurrentSeries that = (SetCurrentSeries)other;
                return Intrinsics.areEqual(this.series, that.series);
            }
        }

        @Override
        public int hashCode() {
            return this.series.hashCode();
        }
    }

    /**
     * UpsertSeriesToCw action.
     * @param watchTime watched time.
     * @param duration duration.
     */
    public static final class UpsertSeriesToCw extends SeriesAction {
        /**
         * Both values are stored as given; no unit, sign or ordering between them is enforced
         * here.
         */
        public final long watchTime;
        public final long duration;

        public UpsertSeriesToCw(long watchTime, long duration) {
            this.watchTime = watchTime;
            this.duration = duration;
        }

        @Override
        public String toString() {
            return new StringBuilder("UpsertSeriesToCw(watchTime=").append(this.watchTime).append(", duration=")
                    .append(this.duration).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpsertSeriesToCw)) {
                return false;
            } else {
                UpsertSeriesToCw that = (UpsertSeriesToCw)other;
                // The fields are compared in turn, and a watchTime mismatch returns false without
                // looking at duration.
                if (this.watchTime != that.watchTime) {
                    return false;
                } else {
                    return this.duration == that.duration;
                }
            }
        }

        @Override
        public int hashCode() {
            // Each long is folded to an int by XORing its high and low halves, then the two are
            // combined as 31*a+b. For watchTime 5 and duration 10 the result is 5*31+10 = 165, and
            // a watchTime of 4294967296 folds to 1.
            return (int)(this.watchTime ^ this.watchTime >>> 32) * 31 + (int)(this.duration ^ this.duration >>> 32);
        }
    }

    /**
     * GetLocalSeries action.
     * @param id of the series to load.
     */
    public static final class GetLocalSeries extends SeriesAction {
        /**
         * Must be non-null for hashCode; equals handles null.
         */
        public final String id;

        public GetLocalSeries(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return new StringBuilder("GetLocalSeries(id=").append(this.id).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GetLocalSeries)) {
                return false;
            } else {
                GetLocalSeries that = (GetLocalSeries)other;
                return Intrinsics.areEqual(this.id, that.id);
            }
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }
    }

    /**
     * UpdateSyncDone action; always created with done set to false.
     */
    public static final class UpdateSyncDone extends SeriesAction {
        /**
         * The only constructor fixes this field, so every UpdateSyncDone equals every other and
         * hashes to 0.
         */
        public final boolean done;

        public UpdateSyncDone() {
            this.done = false;
        }

        @Override
        public String toString() {
            return new StringBuilder("UpdateSyncDone(done=").append(this.done).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateSyncDone)) {
                return false;
            } else {
                UpdateSyncDone that = (UpdateSyncDone)other;
                return this.done == that.done;
            }
        }

        @Override
        public int hashCode() {
            return this.done ? 1 : 0;
        }
    }
}

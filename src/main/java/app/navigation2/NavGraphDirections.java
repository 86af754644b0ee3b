/*
 * Defines the navigation directions used to move between destinations with the Android Navigation
 * component. Each nested class implements NavDirections, keeps its arguments in final fields,
 * returns a fixed action resource id from getActionId and packs those fields into a fresh Bundle
 * under string keys in getArguments. NavActions is a factory that builds the series detail
 * direction and uses a bit mask to choose defaults. The equals, hashCode and toString overrides
 * give each direction value semantics, so two directions with the same arguments compare equal and
 * print the same way.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.istar.onlinetv.R;


import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the direction types; its only state is the shared NavActions instance in actions, and
 * NavActions itself has no fields.
 */
public final class NavGraphDirections {
    public static final NavActions actions = new NavActions();

    public static final class NavActions {
        // Bit 0x800 of defaultsMask selects the default for shouldSeekPlayer; fromDeepLink is always false here
        public static NavDirections actionGlobalSeriesDetailFragment(NavActions navActions, String seriesName, String seriesCover, String seriesPoster, String seriesTrailer, String seriesId, String seriesDescription, boolean seriesFav, String seriesGenre, String seriesThumbnail, String seriesSeason, boolean shouldSeekPlayer, int defaultsMask) {
            // For example, defaultsMask 0x800 or 0x801 turns a passed shouldSeekPlayer of true
            // into false, while defaultsMask 0 or 0x001 keeps true; no other bit of the mask is
            // read.
            boolean seekPlayer = (defaultsMask & 0x800) != 0 ? false : shouldSeekPlayer;
            // These checks throw when a required string is null, before any direction is built;
            // seriesTrailer is not checked, so a null trailer passes through.
            Intrinsics.checkNotNullParameter(seriesName, "seriesName");
            Intrinsics.checkNotNullParameter(seriesCover, "seriesCover");
            Intrinsics.checkNotNullParameter(seriesPoster, "seriesPoster");
            Intrinsics.checkNotNullParameter(seriesId, "seriesId");
            Intrinsics.checkNotNullParameter(seriesDescription, "seriesDescription");
            Intrinsics.checkNotNullParameter(seriesGenre, "seriesGenre");
            Intrinsics.checkNotNullParameter(seriesThumbnail, "seriesThumbnail");
            Intrinsics.checkNotNullParameter(seriesSeason, "seriesSeason");
            // Arguments go in the constructor's order, with fromDeepLink placed just before the
            // computed seekPlayer.
            return new ActionGlobalSeriesDetailFragment(seriesName, seriesCover, seriesPoster, seriesTrailer, seriesId, seriesDescription, seriesFav, seriesGenre, seriesThumbnail, seriesSeason, false, seekPlayer);
        }
    }

    /**
     * Direction to the search destination, carrying one string argument, searchUrl, which the
     * constructor does not null-check.
     */
    public static final class ActionGlobalSearchFragment implements NavDirections {
        public final int actionId;
        public final String searchUrl;

        public ActionGlobalSearchFragment(String searchUrl) {
            this.searchUrl = searchUrl;
            // actionId is the same resource id for every instance, which is why equals and
            // hashCode leave it out.
            this.actionId = R.id.action_global_searchFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not reach
            // the stored field; "searchUrl" is the key the receiving destination reads.
            Bundle result = new Bundle();
            result.putString("searchUrl", this.searchUrl);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality rests only on searchUrl, compared with Intrinsics.areEqual, which treats
            // two nulls as equal.
            if (!(other instanceof ActionGlobalSearchFragment) || !Intrinsics.areEqual(this.searchUrl, ((ActionGlobalSearchFragment) other).searchUrl)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hashes the same single field that equals compares, so equal directions hash alike.
            return this.searchUrl.hashCode();
        }

        public String toString() {
            return new StringBuilder("ActionGlobalSearchFragment(searchUrl=").append(this.searchUrl).append(')').toString();
        }
    }

    /**
     * Direction to the series detail destination; its twelve argument fields are final, so an
     * instance never changes after construction.
     */
    public static final class ActionGlobalSeriesDetailFragment implements NavDirections {
        public final int actionId;
        public final boolean fromDeepLink;
        public final String seriesCover;
        public final String seriesDescription;
        public final boolean seriesFav;
        public final String seriesGenre;
        public final String seriesId;
        public final String seriesName;
        public final String seriesPoster;
        public final String seriesSeason;
        public final boolean shouldSeekPlayer;
        public final String seriesThumbnail;
        public final String seriesTrailer;

        /**
         * Eight of the ten strings must be non-null; seriesTrailer is the only string allowed to
         * be null, and the two trailing flags, fromDeepLink and shouldSeekPlayer, are stored as
         * given.
         */
        public ActionGlobalSeriesDetailFragment(String seriesName, String seriesCover, String seriesPoster, String seriesTrailer, String seriesId, String seriesDescription, boolean seriesFav, String seriesGenre, String seriesThumbnail, String seriesSeason, boolean fromDeepLink, boolean shouldSeekPlayer) {
            Intrinsics.checkNotNullParameter(seriesName, "seriesName");
            Intrinsics.checkNotNullParameter(seriesCover, "seriesCover");
            Intrinsics.checkNotNullParameter(seriesPoster, "seriesPoster");
            Intrinsics.checkNotNullParameter(seriesId, "seriesId");
            Intrinsics.checkNotNullParameter(seriesDescription, "seriesDescription");
            Intrinsics.checkNotNullParameter(seriesGenre, "seriesGenre");
            Intrinsics.checkNotNullParameter(seriesThumbnail, "seriesThumbnail");
            Intrinsics.checkNotNullParameter(seriesSeason, "seriesSeason");
            this.seriesName = seriesName;
            this.seriesCover = seriesCover;
            this.seriesPoster = seriesPoster;
            this.seriesTrailer = seriesTrailer;
            this.seriesId = seriesId;
            this.seriesDescription = seriesDescription;
            this.seriesFav = seriesFav;
            this.seriesGenre = seriesGenre;
            this.seriesThumbnail = seriesThumbnail;
            this.seriesSeason = seriesSeason;
            this.fromDeepLink = fromDeepLink;
            this.shouldSeekPlayer = shouldSeekPlayer;
            this.actionId = R.id.action_global_seriesDetailFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each field goes under a key equal to its own name, including seriesTrailer when it
            // is null, since putString stores a null value; flags use putBoolean, so the
            // destination must read them as booleans.
            Bundle result = new Bundle();
            result.putBoolean("fromDeepLink", this.fromDeepLink);
            result.putBoolean("shouldSeekPlayer", this.shouldSeekPlayer);
            result.putString("seriesName", this.seriesName);
            result.putString("seriesCover", this.seriesCover);
            result.putString("seriesPoster", this.seriesPoster);
            result.putString("seriesTrailer", this.seriesTrailer);
            result.putString("seriesId", this.seriesId);
            result.putString("seriesDescription", this.seriesDescription);
            result.putBoolean("seriesFav", this.seriesFav);
            result.putString("seriesGenre", this.seriesGenre);
            result.putString("seriesThumbnail", this.seriesThumbnail);
            result.putString("seriesSeason", this.seriesSeason);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A different type ends the comparison; otherwise each argument field is checked in
            // declaration order, and the first mismatch returns false.
            if (!(other instanceof ActionGlobalSeriesDetailFragment)) {
                return false;
            }
            ActionGlobalSeriesDetailFragment actionGlobalSeriesDetailFragment = (ActionGlobalSeriesDetailFragment) other;
            if (!Intrinsics.areEqual(this.seriesName, actionGlobalSeriesDetailFragment.seriesName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesCover, actionGlobalSeriesDetailFragment.seriesCover)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesPoster, actionGlobalSeriesDetailFragment.seriesPoster)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesTrailer, actionGlobalSeriesDetailFragment.seriesTrailer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesId, actionGlobalSeriesDetailFragment.seriesId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesDescription, actionGlobalSeriesDetailFragment.seriesDescription)) {
                return false;
            }
            // Flags are primitives, so they are compared by value rather than through areEqual.
            if (this.seriesFav != actionGlobalSeriesDetailFragment.seriesFav) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesGenre, actionGlobalSeriesDetailFragment.seriesGenre)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesThumbnail, actionGlobalSeriesDetailFragment.seriesThumbnail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesSeason, actionGlobalSeriesDetailFragment.seriesSeason)) {
                return false;
            }
            if (this.fromDeepLink != actionGlobalSeriesDetailFragment.fromDeepLink) {
                return false;
            }
            if (this.shouldSeekPlayer != actionGlobalSeriesDetailFragment.shouldSeekPlayer) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds each field into a running value, multiplying by 31 before adding the next
            // field's hash, in the same order that equals checks, so equal directions always hash
            // the same. For example, if every string field hashed to 0 and only shouldSeekPlayer
            // were true, the result would be 1; with only fromDeepLink true it would be 31.
            int result = ((((this.seriesName.hashCode() * 31) + this.seriesCover.hashCode()) * 31) + this.seriesPoster.hashCode()) * 31;
            // A null seriesTrailer contributes 0 here instead of calling hashCode, matching
            // equals, which treats two null trailers as equal.
            result = (result + (this.seriesTrailer == null ? 0 : this.seriesTrailer.hashCode())) * 31;
            result = ((((result) + this.seriesId.hashCode()) * 31) + this.seriesDescription.hashCode()) * 31;
            // Booleans contribute 1 for true and 0 for false.
            result = (result + (this.seriesFav ? 1 : 0)) * 31;
            result = ((((((result) + this.seriesGenre.hashCode()) * 31) + this.seriesThumbnail.hashCode()) * 31) + this.seriesSeason.hashCode()) * 31;
            result = (result + (this.fromDeepLink ? 1 : 0)) * 31;
            return result + (this.shouldSeekPlayer ? 1 : 0);
        }

        public String toString() {
            // Lists the twelve fields in constructor order as name=value pairs; a null
            // seriesTrailer appears as the text null.
            StringBuilder builder = new StringBuilder("ActionGlobalSeriesDetailFragment(seriesName=");
            builder.append(this.seriesName);
            builder.append(", seriesCover=");
            builder.append(this.seriesCover);
            builder.append(", seriesPoster=");
            builder.append(this.seriesPoster);
            builder.append(", seriesTrailer=");
            builder.append(this.seriesTrailer);
            builder.append(", seriesId=");
            builder.append(this.seriesId);
            builder.append(", seriesDescription=");
            builder.append(this.seriesDescription);
            builder.append(", seriesFav=");
            builder.append(this.seriesFav);
            builder.append(", seriesGenre=");
            builder.append(this.seriesGenre);
            builder.append(", seriesThumbnail=");
            builder.append(this.seriesThumbnail);
            builder.append(", seriesSeason=");
            builder.append(this.seriesSeason);
            builder.append(", fromDeepLink=");
            builder.append(this.fromDeepLink);
            builder.append(", shouldSeekPlayer=");
            builder.append(this.shouldSeekPlayer);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Direction to the all-series destination with a single categoryLink argument; it follows the
     * same pattern as the search direction and differs only in its field, key and action id.
     */
    public static final class ActionGlobalAllSeriesFragment implements NavDirections {
        public final int actionId;
        public final String categoryLink;

        public ActionGlobalAllSeriesFragment(String categoryLink) {
            this.categoryLink = categoryLink;
            this.actionId = R.id.action_globalAllSeriesFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("categoryLink", this.categoryLink);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionGlobalAllSeriesFragment) || !Intrinsics.areEqual(this.categoryLink, ((ActionGlobalAllSeriesFragment) other).categoryLink)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.categoryLink.hashCode();
        }

        public String toString() {
            return new StringBuilder("ActionGlobalAllSeriesFragment(categoryLink=").append(this.categoryLink).append(')').toString();
        }
    }

    /**
     * Direction to the series player destination, carrying title, url, subtitle and a seek flag;
     * the constructor null-checks none of the strings.
     */
    public static final class ActionGlobalSeriesPlayerFragment implements NavDirections {
        public final int actionId;
        public final boolean shouldSeekPlayer;
        public final String subtitle;
        public final String title;
        public final String url;

        public ActionGlobalSeriesPlayerFragment(String title, String url, String subtitle, boolean shouldSeekPlayer) {
            this.title = title;
            this.url = url;
            this.subtitle = subtitle;
            this.shouldSeekPlayer = shouldSeekPlayer;
            this.actionId = R.id.action_global_seriesPlayerFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("url", this.url);
            result.putString("subtitle", this.subtitle);
            // The seek flag goes in with putBoolean under the same key name that the series detail
            // direction uses.
            result.putBoolean("shouldSeekPlayer", this.shouldSeekPlayer);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionGlobalSeriesPlayerFragment)) {
                return false;
            }
            ActionGlobalSeriesPlayerFragment actionGlobalSeriesPlayerFragment = (ActionGlobalSeriesPlayerFragment) other;
            if (!Intrinsics.areEqual(this.title, actionGlobalSeriesPlayerFragment.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, actionGlobalSeriesPlayerFragment.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, actionGlobalSeriesPlayerFragment.subtitle)) {
                return false;
            }
            if (this.shouldSeekPlayer != actionGlobalSeriesPlayerFragment.shouldSeekPlayer) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the title, url and subtitle hashes with the multiplier 31 and adds 1 when
            // shouldSeekPlayer is true. For example, title "a" (97), url "b" (98), subtitle "c"
            // (99) and true give ((97*31+98)*31+99)*31+1 = 2986975.
            int result = ((((this.title.hashCode() * 31) + this.url.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
            return result + (this.shouldSeekPlayer ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ActionGlobalSeriesPlayerFragment(title=");
            builder.append(this.title);
            builder.append(", url=");
            builder.append(this.url);
            builder.append(", subtitle=");
            builder.append(this.subtitle);
            builder.append(", shouldSeekPlayer=");
            builder.append(this.shouldSeekPlayer);
            builder.append(')');
            return builder.toString();
        }
    }
}

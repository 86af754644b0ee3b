/*
 * Holds the twelve arguments that open the series-details screen and builds them from a navigation
 * Bundle. fromBundle reads every key and uses false as the default for fromDeepLink and
 * shouldSeekPlayer. It throws IllegalArgumentException for any other missing key, or for a null in
 * a field that must not be null. The fields are final and set only by the constructor, so an
 * instance is a fixed value; equals, hashCode and toString each cover all twelve fields in the
 * same order.
 */
package app.vod.series;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesDetailsFragmentArgs implements NavArgs {
    /**
     * Defaults to false when the bundle lacks the key, as does shouldSeekPlayer.
     */
    public final boolean fromDeepLink;
    public final String seriesCover;
    /**
     * May be null: fromBundle requires the key but accepts a null value, as it does for
     * seriesTrailer.
     */
    public final String seriesDescription;
    /**
     * A required key, unlike the other two booleans, which default to false.
     */
    public final boolean seriesFav;
    public final String seriesGenre;
    public final String seriesId;
    public final String seriesName;
    public final String seriesPoster;
    public final String seriesSeason;
    public final String seriesThumbnail;
    public final String seriesTrailer;
    public final boolean shouldSeekPlayer;

    /**
     * Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and booleans
     * with ==; any differing field makes the result false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SeriesDetailsFragmentArgs)) {
            return false;
        }
        SeriesDetailsFragmentArgs seriesDetailsFragmentArgs = (SeriesDetailsFragmentArgs) other;
        return Intrinsics.areEqual(this.seriesName, seriesDetailsFragmentArgs.seriesName) && Intrinsics.areEqual(this.seriesCover, seriesDetailsFragmentArgs.seriesCover) && Intrinsics.areEqual(this.seriesPoster, seriesDetailsFragmentArgs.seriesPoster) && Intrinsics.areEqual(this.seriesTrailer, seriesDetailsFragmentArgs.seriesTrailer) && Intrinsics.areEqual(this.seriesId, seriesDetailsFragmentArgs.seriesId) && Intrinsics.areEqual(this.seriesDescription, seriesDetailsFragmentArgs.seriesDescription) && this.seriesFav == seriesDetailsFragmentArgs.seriesFav && Intrinsics.areEqual(this.seriesGenre, seriesDetailsFragmentArgs.seriesGenre) && Intrinsics.areEqual(this.seriesThumbnail, seriesDetailsFragmentArgs.seriesThumbnail) && Intrinsics.areEqual(this.seriesSeason, seriesDetailsFragmentArgs.seriesSeason) && this.fromDeepLink == seriesDetailsFragmentArgs.fromDeepLink && this.shouldSeekPlayer == seriesDetailsFragmentArgs.shouldSeekPlayer;
    }

    public int hashCode() {
        // A 31-multiplier chain in field order, with int overflow wrapping silently. For
        // seriesName "a" (hash 97) and seriesCover "b" (hash 98), this first step gives (97*31 +
        // 98)*31 = 96255.
        int iB = ((this.seriesName.hashCode() * 31) + this.seriesCover.hashCode()) * 31;
        int iB2 = ((iB) + this.seriesPoster.hashCode()) * 31;
        // Only seriesTrailer is null-guarded here, adding 0 when null.
        String str = this.seriesTrailer;
        int iB3 = (((((iB2 + (str == null ? 0 : str.hashCode())) * 31) + this.seriesId.hashCode()) * 31) + this.seriesDescription.hashCode()) * 31;
        // Each boolean adds 1 for true and 0 for false before the next multiply.
        int i = this.seriesFav ? 1 : 0;
        int iB4 = (((((((iB3 + i) * 31) + this.seriesGenre.hashCode()) * 31) + this.seriesThumbnail.hashCode()) * 31) + this.seriesSeason.hashCode()) * 31;
        int r2 = this.fromDeepLink ? 1 : 0;
        int i2 = (iB4 + r2) * 31;
        // The last field is added without a trailing multiply by 31.
        int r1 = this.shouldSeekPlayer ? 1 : 0;
        return i2 + r1;
    }

    public String toString() {
        // Produces text like SeriesDetailsFragmentArgs(seriesName=..., ...,
        // shouldSeekPlayer=false); a null string appears as null.
        StringBuilder sb = new StringBuilder("SeriesDetailsFragmentArgs(seriesName=");
        sb.append(this.seriesName);
        sb.append(", seriesCover=");
        sb.append(this.seriesCover);
        sb.append(", seriesPoster=");
        sb.append(this.seriesPoster);
        sb.append(", seriesTrailer=");
        sb.append(this.seriesTrailer);
        sb.append(", seriesId=");
        sb.append(this.seriesId);
        sb.append(", seriesDescription=");
        sb.append(this.seriesDescription);
        sb.append(", seriesFav=");
        sb.append(this.seriesFav);
        sb.append(", seriesGenre=");
        sb.append(this.seriesGenre);
        sb.append(", seriesThumbnail=");
        sb.append(this.seriesThumbnail);
        sb.append(", seriesSeason=");
        sb.append(this.seriesSeason);
        sb.append(", fromDeepLink=");
        sb.append(this.fromDeepLink);
        sb.append(", shouldSeekPlayer=");
        sb.append(this.shouldSeekPlayer);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Arguments are positional in field order: name, cover, poster, trailer, id, description, fav,
     * genre, thumbnail, season, fromDeepLink, shouldSeekPlayer. Strings swapped by mistake still
     * compile, and nothing here checks for null.
     */
    public SeriesDetailsFragmentArgs(String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, String str8, String str9, boolean z2, boolean z3) {
        this.seriesName = str;
        this.seriesCover = str2;
        this.seriesPoster = str3;
        this.seriesTrailer = str4;
        this.seriesId = str5;
        this.seriesDescription = str6;
        this.seriesFav = z;
        this.seriesGenre = str7;
        this.seriesThumbnail = str8;
        this.seriesSeason = str9;
        this.fromDeepLink = z2;
        this.shouldSeekPlayer = z3;
    }

    public static final SeriesDetailsFragmentArgs fromBundle(Bundle bundle) {
        String string;
        String string2;
        String string3;
        String string4;
        boolean z;
        // A null bundle throws at once instead of failing on the first read.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The loader is set before any read so that values unparcelled from the bundle resolve
        // their classes through this class's loader.
        bundle.setClassLoader(SeriesDetailsFragmentArgs.class.getClassLoader());
        // Optional flags: an absent key gives false.
        boolean z4 = bundle.containsKey("fromDeepLink") ? bundle.getBoolean("fromDeepLink") : false;
        boolean z5 = bundle.containsKey("shouldSeekPlayer") ? bundle.getBoolean("shouldSeekPlayer") : false;
        // Required keys are checked in a fixed order (name, cover, poster, trailer, id,
        // description, fav, genre, thumbnail, season), and the first failure is the one thrown; a
        // bundle lacking both seriesGenre and seriesSeason reports only seriesGenre.
        if (bundle.containsKey("seriesName")) {
            // getString yields null both for a stored null and for a value that is not a String,
            // so either case hits the non-null error below.
            string = bundle.getString("seriesName");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"seriesName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"seriesName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("seriesCover")) {
            string2 = bundle.getString("seriesCover");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"seriesCover\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"seriesCover\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("seriesPoster")) {
            string3 = bundle.getString("seriesPoster");
            if (string3 == null) {
                throw new IllegalArgumentException("Argument \"seriesPoster\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"seriesPoster\" is missing and does not have an android:defaultValue");
        }
        // seriesTrailer must be present but may hold null, so no null check follows.
        if (bundle.containsKey("seriesTrailer")) {
            string4 = bundle.getString("seriesTrailer");
        } else {
            throw new IllegalArgumentException("Required argument \"seriesTrailer\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("seriesId")) {
            String string9 = bundle.getString("seriesId");
            if (string9 == null) {
                throw new IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.");
            }
            // From here the checks nest, and each missing-key error is thrown after its matching
            // if block closes.
            if (bundle.containsKey("seriesDescription")) {
                String string10 = bundle.getString("seriesDescription");
                if (bundle.containsKey("seriesFav")) {
                    // getBoolean returns false when the stored value is not a boolean, so only a
                    // missing key fails here.
                    z = bundle.getBoolean("seriesFav");
                } else {
                    throw new IllegalArgumentException("Required argument \"seriesFav\" is missing and does not have an android:defaultValue");
                }
                if (bundle.containsKey("seriesGenre")) {
                    String string11 = bundle.getString("seriesGenre");
                    if (string11 == null) {
                        throw new IllegalArgumentException("Argument \"seriesGenre\" is marked as non-null but was passed a null value.");
                    }
                    if (bundle.containsKey("seriesThumbnail")) {
                        String string12 = bundle.getString("seriesThumbnail");
                        if (string12 == null) {
                            throw new IllegalArgumentException("Argument \"seriesThumbnail\" is marked as non-null but was passed a null value.");
                        }
                        if (bundle.containsKey("seriesSeason")) {
                            String string13 = bundle.getString("seriesSeason");
                            if (string13 == null) {
                                throw new IllegalArgumentException("Argument \"seriesSeason\" is marked as non-null but was passed a null value.");
                            }
                            // Reached only when all ten required keys passed; the two optional
                            // flags go last.
                            return new SeriesDetailsFragmentArgs(string, string2, string3, string4, string9, string10, z, string11, string12, string13, z4, z5);
                        }
                        throw new IllegalArgumentException("Required argument \"seriesSeason\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"seriesThumbnail\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"seriesGenre\" is missing and does not have an android:defaultValue");
            } else {
                throw new IllegalArgumentException("Required argument \"seriesDescription\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue");
        }
    }
}

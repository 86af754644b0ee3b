/*
 * Series home data: a list of packaged category items and a string field named seriesList. Both
 * must be non-null, and equality and hash use both fields. MainViewModelState's default state
 * builds one with an empty list and an empty string.
 */
package series.response;


import java.util.List;

import vod.PackagedCategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesResponse {
    public final List<PackagedCategoryItem> seriesHome;
    public final String seriesList;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesResponse(seriesHome=");
        sb.append(this.seriesHome);
        sb.append(", seriesList=");
        return sb.append(this.seriesList).append(')').toString();
    }

    public SeriesResponse(List<PackagedCategoryItem> seriesHome, String seriesList) {
        Intrinsics.checkNotNullParameter(seriesHome, "seriesHome");
        Intrinsics.checkNotNullParameter(seriesList, "seriesList");
        this.seriesHome = seriesHome;
        this.seriesList = seriesList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesResponse)) {
            return false;
        }
        SeriesResponse seriesResponse = (SeriesResponse) obj;
        if (!Intrinsics.areEqual(this.seriesHome, seriesResponse.seriesHome)) {
            return false;
        }
        return Intrinsics.areEqual(this.seriesList, seriesResponse.seriesList);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the list's hash plus the string's hash. For example, an empty list
        // has List hash 1, so it contributes 31.
        return this.seriesList.hashCode() + (this.seriesHome.hashCode() * 31);
    }
}

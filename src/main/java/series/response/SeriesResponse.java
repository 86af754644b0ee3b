package series.response;

import androidx.lifecycle.u_2;

import java.util.List;

import vod.PackagedCategoryItem;

import uf.i_2;

/**
 * Pairs the home categories with the series list string; both are required to be non-null.
 */
public final class SeriesResponse {
    public final List<PackagedCategoryItem> seriesHome;
    public final String seriesList;

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("SeriesResponse(seriesHome=");
        sb.append(this.seriesHome);
        sb.append(", seriesList=");
        return u_2.a(sb, this.seriesList, ')');
    }

    public SeriesResponse(List<PackagedCategoryItem> seriesHome, String seriesList) {
        i_2.f(seriesHome, "seriesHome");
        i_2.f(seriesList, "seriesList");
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
        if (!i_2.a(this.seriesHome, seriesResponse.seriesHome)) {
            return false;
        }
        return i_2.a(this.seriesList, seriesResponse.seriesList);
    }

    @Override
    public final int hashCode() {
        // Computed as seriesHome hash * 31 + seriesList hash, in the same order that equals
        // compares them.
        return this.seriesList.hashCode() + (this.seriesHome.hashCode() * 31);
    }
}

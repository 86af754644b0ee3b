/*
 * One listing of series: a count, an id, a limit, a name, a next value and the series themselves.
 * Every string and the content list must be non-null. count is the only primitive field, and limit
 * is kept as a string. equals, hashCode and toString cover all six fields in declaration order.
 */
package series.response;


import com.cyleto.domain.model.vod.series.Series;


import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class SeriesListResponse {
    public final int count;
    public final String id;
    public final String limit;
    public final String name;
    public final String next;
    public final List<Series> content;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesListResponse)) {
            return false;
        }
        SeriesListResponse seriesListResponse = (SeriesListResponse) obj;
        // count is an int and is compared with !=. The other fields go through
        // Intrinsics.areEqual, which compares by equals.
        if (this.count != seriesListResponse.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, seriesListResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limit, seriesListResponse.limit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, seriesListResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.next, seriesListResponse.next)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, seriesListResponse.content);
    }

    @Override
    public final int hashCode() {
        // A nested form of the usual fold: start from count, then apply h*31 plus the next field's
        // hash for id, limit, name, next and content in turn. For example, count 2 with every
        // field hash 0 gives 2*31^5 = 57,258,302.
        return this.content.hashCode() + ((this.next).hashCode() + ((this.name).hashCode() + ((this.limit).hashCode() + ((this.id).hashCode() + this.count * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesListResponse(count=");
        sb.append(this.count);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", next=");
        sb.append(this.next);
        sb.append(", content=");
        return sb.append(this.content).append(')').toString();
    }

    /**
     * Every check runs before any field is assigned, so a null argument throws before any field is
     * set.
     */
    public SeriesListResponse(int count, String id, String limit, String name, String next, List<Series> content) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(limit, "limit");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(content, "content");
        this.count = count;
        this.id = id;
        this.limit = limit;
        this.name = name;
        this.next = next;
        this.content = content;
    }
}

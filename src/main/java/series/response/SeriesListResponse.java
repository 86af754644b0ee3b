package series.response;

import androidx.fragment.app.x_2;

import com.cyleto.domain.model.vod.series.Series;

import hashing.HashCodes;

import java.util.List;

import text.StringBuilders;

import uf.i_2;

/**
 * Value type for one page of series; equals, hashCode and toString all cover the same six fields.
 */
public final class SeriesListResponse extends x_2 {
    public final int count;
    public final String id;
    /**
     * Limit and next are kept as strings, not numbers.
     */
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
        if (this.count != seriesListResponse.count) {
            return false;
        }
        if (!i_2.a(this.id, seriesListResponse.id)) {
            return false;
        }
        if (!i_2.a(this.limit, seriesListResponse.limit)) {
            return false;
        }
        if (!i_2.a(this.name, seriesListResponse.name)) {
            return false;
        }
        if (!i_2.a(this.next, seriesListResponse.next)) {
            return false;
        }
        return i_2.a(this.content, seriesListResponse.content);
    }

    @Override
    public final int hashCode() {
        // Reads from the inside out: count * 31, then id, limit, name and next, each combined with
        // factor 31, and content hash added last without a final multiply.
        return this.content.hashCode() + HashCodes.combine(this.next, HashCodes.combine(this.name, HashCodes.combine(this.limit, HashCodes.combine(this.id, this.count * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("SeriesListResponse(count=");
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
        // The content list is appended and closed with ')' in a single call, so the output matches
        // the other fields' format.
        return StringBuilders.appendAndClose(sb, this.content, ')');
    }

    public SeriesListResponse(int count, String id, String limit, String name, String next, List<Series> content) {
        super();
        // Every reference field is null-checked, so the equality and hash code never meet null.
        i_2.f(id, "id");
        i_2.f(limit, "limit");
        i_2.f(name, "name");
        i_2.f(next, "next");
        i_2.f(content, "content");
        this.count = count;
        this.id = id;
        this.limit = limit;
        this.name = name;
        this.next = next;
        this.content = content;
    }
}

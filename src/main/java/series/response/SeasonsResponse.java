/*
 * Wraps a list of seasons. The list is not null-checked.
 */
package series.response;

import java.util.List;

public final class SeasonsResponse {
    public final List<Season> seasons;

    public SeasonsResponse(List<Season> seasons) {
        this.seasons = seasons;
    }
}

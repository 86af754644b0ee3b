/*
 * Turns a subtitle list into JSON with one shared Gson instance.
 */
package subtitle;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleJson {

    public static final SubtitleJson INSTANCE = null;
    public static final Gson gson = new Gson();

    public static final String subtitlesToJson(List subtitleList) {
        String subtitles;
        if(subtitleList != null) {
            subtitles = gson.toJson(subtitleList);
            Intrinsics.checkNotNullExpressionValue(subtitles, "gson.toJson(subtitleList)");
        }else {
            // A null list yields this fixed marker text rather than JSON, so callers parsing the
            // result must check for it first.
            subtitles = "ErrorFetchingData";
        }
        return subtitles;
    }

}

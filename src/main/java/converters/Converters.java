/*
 * Converts string lists to and from JSON with Gson, and URIs to and from strings. Null passes
 * through in every direction except string-list parsing, which gives an empty list instead.
 */
package converters;

import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

public final class Converters {

    public final Gson gson = new Gson();

    public final List<String> parseStringList(String value) {
        List<String> list;

        // Gson returns null for the text "null", and that case, like a null input, ends as an
        // empty list.
        if (value != null)
            list = (List<String>) this.gson.fromJson(value, new StringListTypeToken().getType());
        else
            list = null;

        return list != null ? list : CollectionsKt.emptyList();
    }

    public final String toJson(List<String> value) {
        if (value != null)
            return this.gson.toJson(value);
        else
            return null;
    }

    public final Uri parseUri(String value) {
        return value != null ? Uri.parse(value) : null;
    }

    public final String uriToString(Uri value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Subclassing keeps the generic list type available at runtime, so Gson knows the element
     * type.
     */
    public static final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
    }
}

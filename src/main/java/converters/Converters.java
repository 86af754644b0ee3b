package converters;

import android.net.Uri;

import java.util.List;

import kf.m_2;

import l7.i_2;

public final class Converters {

    public final i_2 gson = new i_2();

    /**
     * Both a null input and a null parse result give m_2.f, never null.
     */
    public final List<String> parseStringList(String value) {
        List<String> list;

        if (value != null)
            list = (List<String>) this.gson.b(value, new StringListTypeToken().b);
        else
            list = null;

        return list != null ? list : m_2.f;
    }

    /**
     * Null passes through as null, and the two Uri converters below follow the same rule.
     */
    public final String toJson(List<String> value) {
        if (value != null)
            return this.gson.h(value);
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
     * Carries the List<? extends String> type argument into parseStringList.
     */
    public static final class StringListTypeToken extends s7.a_2<List<? extends String>> {
    }
}

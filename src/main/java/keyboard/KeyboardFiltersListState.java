package keyboard;

import java.util.List;

import filter.LanguageKeyboardFilter;

import kf.m_2;

import uf.e_2;
import uf.i_2;

public final class KeyboardFiltersListState {
    public final List<LanguageKeyboardFilter> genreList;
    public final List<LanguageKeyboardFilter> languageList;

    /**
     * The lists are stored as given, without null checks; hashCode will throw if either is null.
     */
    public KeyboardFiltersListState(List<LanguageKeyboardFilter> languageList, List<LanguageKeyboardFilter> genreList) {
        this.languageList = languageList;
        this.genreList = genreList;
    }

    /**
     * Synthetic defaults constructor: it ignores both lists and the mask and always uses the
     * shared empty list for both.
     */
    public KeyboardFiltersListState(List list, List list2, int mask, e_2 defaultConstructorMarker) {
        this(m_2.f, m_2.f);
    }

    public KeyboardFiltersListState() {
        this(null, null, 3, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardFiltersListState)) {
            return false;
        }
        KeyboardFiltersListState keyboardFiltersListState = (KeyboardFiltersListState) other;
        if (!i_2.a(this.languageList, keyboardFiltersListState.languageList)) {
            return false;
        }
        if (i_2.a(this.genreList, keyboardFiltersListState.genreList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the language list hash times 31 with the genre list hash, consistent with
        // equals comparing both lists.
        return this.genreList.hashCode() + (this.languageList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("KeyboardFiltersListState(languageList=");
        sb.append(this.languageList);
        sb.append(", genreList=");
        return q1.e_2.c(sb, this.genreList, ')');
    }
}

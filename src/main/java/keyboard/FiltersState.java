/*
 * Immutable value holding search filter settings: a sort flag, a query text, and
 * LanguageKeyboardFilter selections for language and genre. The no-arg constructor supplies the
 * defaults through the synthetic mask constructor: unsorted, an empty query, and
 * KeyboardFilterDefaults.NONE for both filters. copy$default builds a changed copy and takes from
 * the source each field whose mask bit is set. equals, hashCode and toString all use the same four
 * fields.
 */
package keyboard;

import filter.KeyboardFilterDefaults;
import keyboard.model.LanguageKeyboardFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersState {
    public final LanguageKeyboardFilter selectedKeyboardFilterGenre;
    public final LanguageKeyboardFilter selectedKeyboardFilterLanguage;
    public final boolean isSorted;
    public final String query;

    /**
     * Rejects null for the query and both filters. isSorted, being primitive, needs no check.
     */
    public FiltersState(boolean isSorted, String query, LanguageKeyboardFilter selectedKeyboardFilterLanguage, LanguageKeyboardFilter selectedKeyboardFilterGenre) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterLanguage, "selectedKeyboardFilterLanguage");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterGenre, "selectedKeyboardFilterGenre");
        this.isSorted = isSorted;
        this.query = query;
        this.selectedKeyboardFilterLanguage = selectedKeyboardFilterLanguage;
        this.selectedKeyboardFilterGenre = selectedKeyboardFilterGenre;
    }

    /**
     * Ignores every argument, including the mask, and always builds the default state.
     */
    public /* synthetic */ FiltersState(boolean isSorted, String query, LanguageKeyboardFilter selectedKeyboardFilterLanguage, LanguageKeyboardFilter selectedKeyboardFilterGenre, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(false, "", KeyboardFilterDefaults.NONE, KeyboardFilterDefaults.NONE);
    }

    public FiltersState() {
        // Mask 15 sets all four bits, though the synthetic constructor never reads it.
        this(false, null, null, null, 15, null);
    }

    /**
     * Bits follow the constructor order: 1 is isSorted, 2 is query, 4 is language, 8 is genre.
     * Example: mask 13 (1+4+8) keeps the source's sort flag and both filters and takes only the
     * passed query.
     */
    public static /* synthetic */ FiltersState copy$default(FiltersState filtersState, boolean isSorted, String query, LanguageKeyboardFilter keyboardFilterLanguage, LanguageKeyboardFilter keyboardFilterGenre, int mask) {
        if ((mask & 1) != 0) {
            isSorted = filtersState.isSorted;
        }
        if ((mask & 2) != 0) {
            query = filtersState.query;
        }
        if ((mask & 4) != 0) {
            keyboardFilterLanguage = filtersState.selectedKeyboardFilterLanguage;
        }
        if ((mask & 8) != 0) {
            keyboardFilterGenre = filtersState.selectedKeyboardFilterGenre;
        }
        // These checks run after the masked fields are filled in, so a null argument whose bit is
        // set is replaced before it can fail.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(keyboardFilterLanguage, "selectedKeyboardFilterLanguage");
        Intrinsics.checkNotNullParameter(keyboardFilterGenre, "selectedKeyboardFilterGenre");
        return new FiltersState(isSorted, query, keyboardFilterLanguage, keyboardFilterGenre);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersState)) {
            return false;
        }
        FiltersState filtersState = (FiltersState) other;
        if (this.isSorted != filtersState.isSorted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, filtersState.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedKeyboardFilterLanguage, filtersState.selectedKeyboardFilterLanguage)) {
            return false;
        }
        if (Intrinsics.areEqual(this.selectedKeyboardFilterGenre, filtersState.selectedKeyboardFilterGenre)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((s*31 + q)*31 + L)*31 + G, where s is 1 when sorted and 0 otherwise. For
        // example, with q, L and G all 0, a sorted state hashes to 29791 and an unsorted one to 0.
        return this.selectedKeyboardFilterGenre.hashCode() + ((this.selectedKeyboardFilterLanguage.hashCode() + ((this.isSorted ? 1 : 0) * 31 + this.query.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FiltersState(isSorted=");
        sb.append(this.isSorted);
        sb.append(", query=");
        sb.append(this.query);
        sb.append(", selectedKeyboardFilterLanguage=");
        sb.append(this.selectedKeyboardFilterLanguage);
        sb.append(", selectedKeyboardFilterGenre=");
        sb.append(this.selectedKeyboardFilterGenre);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable pair of LanguageKeyboardFilter lists, one for languages and one for genres, compared,
 * hashed and printed by both lists. The no-arg constructor yields two empty lists through the
 * synthetic mask constructor, whose arguments are not read.
 */
package keyboard;

import java.util.List;

import keyboard.model.LanguageKeyboardFilter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardFiltersListState {
    public final List<LanguageKeyboardFilter> genreList;
    public final List<LanguageKeyboardFilter> languageList;

    /**
     * Unlike FiltersState, the lists are not null-checked, so a null list is stored as is and
     * makes hashCode throw a NullPointerException, while equals still compares it.
     */
    public KeyboardFiltersListState(List<LanguageKeyboardFilter> languageList, List<LanguageKeyboardFilter> genreList) {
        this.languageList = languageList;
        this.genreList = genreList;
    }

    /**
     * Ignores both lists and the mask and always uses two empty lists.
     */
    public KeyboardFiltersListState(List list, List list2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList());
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
        if (!Intrinsics.areEqual(this.languageList, keyboardFiltersListState.languageList)) {
            return false;
        }
        if (Intrinsics.areEqual(this.genreList, keyboardFiltersListState.genreList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals the genre hash plus 31 times the language hash. Two empty lists each hash to 1
        // under the List contract, giving 32.
        return this.genreList.hashCode() + (this.languageList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardFiltersListState(languageList=");
        sb.append(this.languageList);
        sb.append(", genreList=");
        return sb.append(this.genreList).append(')').toString();
    }
}

/*
 * Defines the commands a search keyboard can send as one abstract base with final nested
 * subclasses. Data-carrying commands get value equality, hashing and a readable toString. The
 * no-data commands are singletons compared by identity. The layout-switch commands never use their
 * list argument; each loads one fixed key list from KeyboardLayouts, so every instance of such a
 * command equals every other.
 */
package keyboard.action;

import java.util.List;

import app.ui.keyboard.KeyboardLayouts;
import keyboard.model.KeyboardInput;
import keyboard.model.LanguageKeyboardFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each nested class is one command; code that receives a KeyboardAction tells them apart by type,
 * or by identity for the singletons.
 */
public abstract class KeyboardAction {

    /**
     * Singleton command with no data that clears the query; compare it by identity with INSTANCE.
     */
    public static final class Clear extends KeyboardAction {
        public static final Clear INSTANCE = new Clear();

        /**
         * The constructor is public, so calling it makes an object that is not identical to
         * INSTANCE; always reuse INSTANCE instead.
         */
        public Clear() {
            super();
        }
    }

    public static final class OnInput extends KeyboardAction {
        /**
         * hashCode dereferences this field, so input must be non-null even though equals copes
         * with null.
         */
        public final KeyboardInput input;

        public OnInput(KeyboardInput input) {
            super();
            this.input = input;
        }

        public String toString() {
            return "OnInput(input=" + this.input + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnInput)) {
                return false;
            }
            // Intrinsics.areEqual is null-safe, so two OnInput objects with null inputs compare
            // equal.
            return Intrinsics.areEqual(this.input, ((OnInput) obj).input);
        }

        public int hashCode() {
            return this.input.hashCode();
        }
    }

    /**
     * Singleton command with no data that toggles sorting; compare it by identity with INSTANCE.
     */
    public static final class Sort extends KeyboardAction {
        public static final Sort INSTANCE = new Sort();

        public Sort() {
            super();
        }
    }

    public static final class SetFilters extends KeyboardAction {
        public final List<LanguageKeyboardFilter> genreFilters;
        public final List<LanguageKeyboardFilter> languageFilters;

        /**
         * The parameters come language first, genre second, while the fields are declared the
         * other way round; swapping the arguments silently swaps the two filter lists.
         */
        public SetFilters(List<LanguageKeyboardFilter> languageKeyboardFilterList, List<LanguageKeyboardFilter> genreFiltersList) {
            super();
            this.languageFilters = languageKeyboardFilterList;
            this.genreFilters = genreFiltersList;
        }

        public String toString() {
            // The labels name the constructor parameters, not the fields, so log text reads
            // languageKeyboardFilterList and genreFiltersList.
            return "SetFilters(languageKeyboardFilterList=" + this.languageFilters + ", genreFiltersList=" + this.genreFilters + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetFilters)) {
                return false;
            }
            SetFilters setFilters = (SetFilters) obj;
            return Intrinsics.areEqual(this.languageFilters, setFilters.languageFilters) && Intrinsics.areEqual(this.genreFilters, setFilters.genreFilters);
        }

        public int hashCode() {
            // Combines the two list hashes as language*31 + genre; with a language hash of 2 and a
            // genre hash of 5 the result is 67.
            return this.genreFilters.hashCode() + (this.languageFilters.hashCode() * 31);
        }
    }

    public static final class SetSelectedGenreFilter extends KeyboardAction {
        public final LanguageKeyboardFilter genreFilter;

        public SetSelectedGenreFilter(LanguageKeyboardFilter genreKeyboardFilter) {
            super();
            // hashCode reads this field directly, so a null filter makes hashing throw.
            this.genreFilter = genreKeyboardFilter;
        }

        public String toString() {
            return "SetSelectedGenreFilter(genreKeyboardFilter=" + this.genreFilter + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetSelectedGenreFilter) && Intrinsics.areEqual(this.genreFilter, ((SetSelectedGenreFilter) obj).genreFilter);
        }

        public int hashCode() {
            return this.genreFilter.hashCode();
        }
    }

    public static final class SetSelectedLanguageFilter extends KeyboardAction {
        public final LanguageKeyboardFilter languageFilter;

        public SetSelectedLanguageFilter(LanguageKeyboardFilter languageKeyboardFilter) {
            super();
            // As with the genre variant, hashCode needs this filter to be non-null.
            this.languageFilter = languageKeyboardFilter;
        }

        public String toString() {
            return "SetSelectedLanguageFilter(languageKeyboardFilter=" + this.languageFilter + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetSelectedLanguageFilter) && Intrinsics.areEqual(this.languageFilter, ((SetSelectedLanguageFilter) obj).languageFilter);
        }

        public int hashCode() {
            return this.languageFilter.hashCode();
        }
    }

    public static final class SetToArabic extends KeyboardAction {
        public final List<KeyboardInput> arabicInputs;

        public SetToArabic() {
            // Passes null with mask 1, the Kotlin default-argument convention meaning the list
            // parameter takes its default.
            this(null, 1, null);
        }

        /**
         * The list argument is never read; the field always gets KeyboardLayouts.arabicKeys.
         */
        public SetToArabic(List<KeyboardInput> ignored, int mask, DefaultConstructorMarker marker) {
            super();
            KeyboardLayouts keyboardLayouts = KeyboardLayouts.INSTANCE;
            List<KeyboardInput> inputs = KeyboardLayouts.arabicKeys;
            // The field holds the same list object as the layout table, not a copy, so two
            // SetToArabic instances always compare equal.
            this.arabicInputs = inputs;
        }

        public String toString() {
            return "SetToArabic(arabicInputList=" + this.arabicInputs + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetToArabic) && Intrinsics.areEqual(this.arabicInputs, ((SetToArabic) obj).arabicInputs);
        }

        public int hashCode() {
            return this.arabicInputs.hashCode();
        }
    }

    public static final class SetToCapsLock extends KeyboardAction {
        public final List<KeyboardInput> capsInputs;

        public SetToCapsLock() {
            // Delegates with mask 1, so the list parameter falls back to its default.
            this(null, 1, null);
        }

        public SetToCapsLock(List<KeyboardInput> ignored, int mask, DefaultConstructorMarker marker) {
            super();
            KeyboardLayouts keyboardLayouts = KeyboardLayouts.INSTANCE;
            List<KeyboardInput> inputs = KeyboardLayouts.latinUpperKeys;
            // Always the shared upper-case Latin list, whatever list was passed in.
            this.capsInputs = inputs;
        }

        public String toString() {
            return "SetToCapsLock(capsInputList=" + this.capsInputs + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetToCapsLock) && Intrinsics.areEqual(this.capsInputs, ((SetToCapsLock) obj).capsInputs);
        }

        public int hashCode() {
            return this.capsInputs.hashCode();
        }
    }

    public static final class SetToDefaultInputList extends KeyboardAction {
        public final List<KeyboardInput> defaultInputs;

        public SetToDefaultInputList() {
            // Same default-argument delegation as the other layout commands.
            this(null, 1, null);
        }

        public SetToDefaultInputList(List<KeyboardInput> ignored, int mask, DefaultConstructorMarker marker) {
            super();
            KeyboardLayouts keyboardLayouts = KeyboardLayouts.INSTANCE;
            List<KeyboardInput> inputs = KeyboardLayouts.latinLowerKeys;
            // The default layout is the lower-case Latin key list; the argument is ignored.
            this.defaultInputs = inputs;
        }

        public String toString() {
            return "SetToDefaultInputList(defaultInputList=" + this.defaultInputs + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetToDefaultInputList) && Intrinsics.areEqual(this.defaultInputs, ((SetToDefaultInputList) obj).defaultInputs);
        }

        public int hashCode() {
            return this.defaultInputs.hashCode();
        }
    }

    public static final class SetToNumerics extends KeyboardAction {
        public final List<KeyboardInput> numerics;

        public SetToNumerics() {
            // Delegates with mask 1 like the other layout commands.
            this(null, 1, null);
        }

        public SetToNumerics(List<KeyboardInput> ignored, int mask, DefaultConstructorMarker marker) {
            super();
            KeyboardLayouts keyboardLayouts = KeyboardLayouts.INSTANCE;
            List<KeyboardInput> inputs = KeyboardLayouts.digitKeys;
            // Always the shared digit key list, so every SetToNumerics is equal to every other.
            this.numerics = inputs;
        }

        public String toString() {
            return "SetToNumerics(numericsList=" + this.numerics + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetToNumerics) && Intrinsics.areEqual(this.numerics, ((SetToNumerics) obj).numerics);
        }

        public int hashCode() {
            return this.numerics.hashCode();
        }
    }

    /**
     * Singleton command with no data that deletes the last character; compare it by identity with
     * INSTANCE.
     */
    public static final class Delete extends KeyboardAction {
        public static final Delete INSTANCE = new Delete();

        /**
         * Like Clear and Sort, a new instance here fails an identity check against INSTANCE.
         */
        public Delete() {
            super();
        }
    }
}

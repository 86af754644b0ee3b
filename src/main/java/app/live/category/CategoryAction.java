/*
 * Defines the actions the category screen can take: one replaces the category list, one replaces
 * the subcategory list, and one selects a parent category. Each subclass holds a single final
 * field and bases equals, hashCode and toString on that field alone. Two actions with equal
 * payloads therefore compare equal and hash alike.
 */
package app.live.category;

import java.util.List;

import app.model.Category;
import app.model.SubCategory;

import kotlin.jvm.internal.Intrinsics;


public abstract class CategoryAction {
    /**
     * Carries the category list as given; the constructor stores the reference rather than copying
     * it, so later changes to that list show through this action.
     */
    public static final class SetCategories extends CategoryAction {
        public final List<Category> categories;

        public final String toString() {
            return "SetCategories(categories=" + this.categories + ")";
        }

        public SetCategories(List<Category> list) {
            this.categories = list;
        }

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetCategories)) {
                return false;
            }
            SetCategories other = (SetCategories) o;
            // Intrinsics.areEqual handles null and otherwise uses List.equals, so lists with the
            // same elements in the same order match.
            if (!Intrinsics.areEqual(this.categories, other.categories)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.categories.hashCode();
        }


    }

    /**
     * Same shape as SetCategories, but for the subcategory list.
     */
    public static final class SetSubCategories extends CategoryAction {
        public final List<SubCategory> subCategories;

        public final String toString() {
            return "SetSubCategories(subCategories=" + this.subCategories + ")";
        }

        public SetSubCategories(List<SubCategory> list) {
            this.subCategories = list;
        }

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetSubCategories)) {
                return false;
            }
            SetSubCategories other = (SetSubCategories) o;
            if (!Intrinsics.areEqual(this.subCategories, other.subCategories)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.subCategories.hashCode();
        }


    }

    public static final class SetParentCategory extends CategoryAction {
        public final Category category;

        public final String toString() {
            StringBuilder sb = new StringBuilder("SetParentCategory(category=");
            sb.append(this.category);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Rejects a null category with an exception here, so category is never null afterwards and
         * hashCode can call it directly.
         */
        public SetParentCategory(Category category) {
            Intrinsics.checkNotNullParameter(category, "category");
            this.category = category;
        }

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetParentCategory)) {
                return false;
            }
            SetParentCategory other = (SetParentCategory) o;
            if (!Intrinsics.areEqual(this.category, other.category)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.category.hashCode();
        }


    }
}

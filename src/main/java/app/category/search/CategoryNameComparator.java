/*
 * Sorts categories by name using String ordering and puts null names first; two identical
 * references, including two nulls, compare equal.
 */
package app.category.search;

import java.util.Comparator;

import app.model.Category;

public final class CategoryNameComparator<T> implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        Comparable name1 = ((Category) first).name;
        String name2 = ((Category) second).name;
        if (name1 == name2) {
            return 0;
        }
        if (name1 == null) {
            return -1;
        }
        return name2 == null ? 1 : name1.compareTo(name2);
    }
}

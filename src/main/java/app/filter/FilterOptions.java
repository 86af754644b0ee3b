/*
 * Singleton holding category and sort option lists, each starting with one Option("0", "All")
 * entry; both lists are static and mutable.
 */
package app.filter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import options.Option;

public final  class FilterOptions {

    public static final FilterOptions INSTANCE = new FilterOptions();
    public static final ArrayList<Option> categoryOptions = CollectionsKt.arrayListOf(new Option("0", "All"));
    public static final ArrayList<Option> sortOptions = CollectionsKt.arrayListOf(new Option("0", "All"));

}

package app.filter;

import app.media.ViewAnimations;

import java.util.ArrayList;

import options.Option;

public final  class FilterOptions {

    public static final FilterOptions INSTANCE = new FilterOptions();
    /**
     * Both lists start with a single "All" entry keyed "0".
     */
    public static final ArrayList<Option> categoryOptions = (ArrayList) ViewAnimations.arrayListOf(new Option[]{new Option("0", "All")});
    public static final ArrayList<Option> sortOptions = (ArrayList) ViewAnimations.arrayListOf(new Option[]{new Option("0", "All")});

}

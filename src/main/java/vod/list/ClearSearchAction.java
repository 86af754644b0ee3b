package vod.list;

import functions.Function0;

import jvm.Lambda;

import views.SearchBinding;

/**
 * Clears the item's name text; returning false is passed back to whoever invokes it.
 */
public final class ClearSearchAction extends Lambda implements Function0 {
    public final SearchBinding binding;

    public ClearSearchAction(SearchBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        this.binding.vodName.setText("");
        return Boolean.FALSE;
    }
}

package vod.list;

import functions.Function0;

import jvm.Lambda;

import vod.VodItem;

import views.SearchBinding;

/**
 * Shows the item's name in the binding's text view; returns false to whoever invokes it.
 */
public final class SetSearchTextAction extends Lambda implements Function0 {
    public final SearchBinding binding;
    public final VodItem item;

    public SetSearchTextAction(SearchBinding binding, VodItem vodItem) {
        super(0);
        this.binding = binding;
        this.item = vodItem;
    }

    @Override
    public final Object invoke() {
        this.binding.vodName.setText(this.item.name);
        return Boolean.FALSE;
    }
}

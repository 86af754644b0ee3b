/*
 * Callback that writes the bound VOD item's name into the item's name text and returns false.
 * VodAdapter makes a new one on each bind, holding that position's item.
 */
package vod.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import vod.VodItem;

import views.SearchBinding;

public final class SetSearchTextAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final SearchBinding binding;
    public final VodItem item;

    public SetSearchTextAction(SearchBinding binding, VodItem vodItem) {
        super(0);
        this.binding = binding;
        this.item = vodItem;
    }

    @Override
    public final Boolean invoke() {
        this.binding.vodName.setText(this.item.getName());
        return Boolean.FALSE;
    }
}

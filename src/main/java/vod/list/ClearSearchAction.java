/*
 * Callback that blanks the item's name text and returns false; VodAdapter hands it to
 * GlideHelper.withReadyListener along with SetSearchTextAction.
 */
package vod.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import views.SearchBinding;

public final class ClearSearchAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final SearchBinding binding;

    public ClearSearchAction(SearchBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Boolean invoke() {
        this.binding.vodName.setText("");
        return Boolean.FALSE;
    }
}

/*
 * Callback taking a column index: it selects that position in one category row's horizontal grid,
 * then gives the grid focus, returning Unit.
 */
package vod.card;

import androidx.leanback.widget.HorizontalGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusLambda extends Lambda implements Function1 {
    public final VodCategoryAdapter.CategoryViewHolder holder;

    public FocusLambda(VodCategoryAdapter.CategoryViewHolder categoryViewHolder) {
        super(1);
        this.holder = categoryViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Function1 here is raw, so the index arrives boxed; anything other than a Number throws
        // ClassCastException.
        int intValue = ((Number) obj).intValue();
        ((HorizontalGridView) this.holder.binding.content).setSelectedPosition(intValue);
        ((HorizontalGridView) this.holder.binding.content).requestFocus();
        return Unit.INSTANCE;
    }
}

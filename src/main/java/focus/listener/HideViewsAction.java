/*
 * A zero-argument action that hides a card's name label and its bottom poster gradient, then
 * returns false.
 */
package focus.listener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewsAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final VodCardView binding;

    public HideViewsAction(VodCardView vodCardView) {
        super(0);
        this.binding = vodCardView;
    }

    @Override
    public final Boolean invoke() {
        // 8 is View.GONE, so both views also stop taking layout space.
        this.binding.getBinding().vodName.setVisibility(8);
        this.binding.getBinding().vodPosterBottomGradient.setVisibility(8);
        return Boolean.FALSE;
    }
}

/*
 * A zero-argument action that puts an item's name into a card's name label, makes the label
 * visible and returns false.
 */
package focus.listener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vod.VodItem;

public final class ShowTextAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final VodCardView binding;
    public final VodItem text;

    public ShowTextAction(VodCardView vodCardView, VodItem vodItem) {
        super(0);
        this.binding = vodCardView;
        this.text = vodItem;
    }

    @Override
    public final Boolean invoke() {
        this.binding.getBinding().vodName.setText(this.text.getName());
        // 0 is View.VISIBLE. The text is set first, so the label already shows the new name when
        // it appears.
        this.binding.getBinding().vodName.setVisibility(0);
        return Boolean.FALSE;
    }
}

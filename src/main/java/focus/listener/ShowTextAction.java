package focus.listener;

import uf.j_2;

import vod.VodItem;

public final class ShowTextAction extends j_2 implements tf.a_2 {
    public final VodCardView binding;
    public final VodItem text;

    public ShowTextAction(VodCardView vodCardView, VodItem vodItem) {
        super(0);
        this.binding = vodCardView;
        this.text = vodItem;
    }

    /**
     * Sets the title from the item and shows it; 0 is View.VISIBLE. Always returns false.
     */
    @Override
    public final Object d() {
        this.binding.binding.title.setText(this.text.title);
        this.binding.binding.title.setVisibility(0);
        return Boolean.FALSE;
    }
}

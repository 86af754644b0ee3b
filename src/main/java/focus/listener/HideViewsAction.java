package focus.listener;

import uf.j_2;

public final class HideViewsAction extends j_2 implements tf.a_2 {
    public final VodCardView binding;

    public HideViewsAction(VodCardView vodCardView) {
        super(0);
        this.binding = vodCardView;
    }

    /**
     * Hides the title and overlay; 8 is View.GONE. Always returns false.
     */
    @Override
    public final Object d() {
        this.binding.binding.title.setVisibility(8);
        this.binding.binding.overlay.setVisibility(8);
        return Boolean.FALSE;
    }
}

/*
 * Pairs a constraint layout root with the keyboard view it contains and returns that layout as the
 * binding's root; both references are fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class KeyboardLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ZinaKeyboard keyboard;

    public KeyboardLayoutBinding(ConstraintLayout root, ZinaKeyboard zinaKeyboard) {
        this.root = root;
        this.keyboard = zinaKeyboard;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

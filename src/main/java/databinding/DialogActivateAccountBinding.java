/*
 * Holds the four views of the account activation dialog in fields set once by the constructor.
 * Nothing here inflates or looks up views, so whoever builds it passes views already found.
 * getRoot returns the root unchanged.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/dialog_activate_account (the dialog looks its views up itself). */
public final class DialogActivateAccountBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText codeInputEditText;
    public final TextView enterCodeTextView;
    public final ImageButton showKeyboardButton;

    public DialogActivateAccountBinding(ConstraintLayout root, AppCompatEditText codeInputEditText,
            TextView enterCodeTextView, ImageButton showKeyboardButton) {
        this.root = root;
        this.codeInputEditText = codeInputEditText;
        this.enterCodeTextView = enterCodeTextView;
        this.showKeyboardButton = showKeyboardButton;
    }

    /**
     * Returns the stored root and narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

package ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import dg.n0_2;

import extensions.CryptoKeys;

/**
 * Watches the activation code field and submits once the text reaches the full code length.
 */
public final class CodeInputWatcher implements TextWatcher {
    public final ActivateAccountDialogFragment fragment;

    public CodeInputWatcher(ActivateAccountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only at exactly 10 characters; shorter input is ignored and longer text never
        // matches, so each edit reaching 10 launches one submit in the fragment's lifecycle scope.
        if (s != null && s.length() == 10) {
            n0_2.h(CryptoKeys.getLifecycleScope(this.fragment), null, 0, new SubmitCodeBlock(this.fragment, s.toString(), null), 3);
        }
    }
}

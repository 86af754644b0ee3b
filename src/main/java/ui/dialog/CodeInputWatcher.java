/*
 * Text watcher for the activation code field. Whenever the field's text is exactly 10 characters
 * long, it launches a submit coroutine on the dialog fragment's lifecycle scope.
 */
package ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Example: typing the tenth character triggers one launch, and an eleventh does not.
        // Deleting back down to ten triggers another launch. The coroutine is tied to the
        // fragment's lifecycle scope and is cancelled when that lifecycle is destroyed.
        if (s != null && s.length() == 10) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitCodeBlock(this.fragment, s.toString()));
        }
    }
}

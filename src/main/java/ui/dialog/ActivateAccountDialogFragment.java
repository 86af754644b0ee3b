/*
 * Dialog that collects an activation code. onCreateDialog inflates the layout, binds its three
 * required child views, starts a block on the fragment's lifecycle scope, wires a button to show
 * the keyboard, attaches a watcher to the code field and wraps the root view in an AlertDialog.
 * The binding field is set only inside onCreateDialog, so the click listeners and anything else
 * reading binding depend on that method having run first.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import ui.dialog2.BaseDialogFragment;

import com.istar.onlinetv.R;

import databinding.DialogActivateAccountBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import extensions.CryptoKeys;

public final class ActivateAccountDialogFragment extends BaseDialogFragment {
    public DialogActivateAccountBinding binding;
    public final Function1<String, Unit> onCodeChanged;

    public ActivateAccountDialogFragment(Function1<? super String, Unit> onCodeChanged) {
        // The cast narrows the wildcard function type to an exact String parameter; it is
        // unchecked at run time.
        this.onCodeChanged = (Function1<String, Unit>) onCodeChanged;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_activate_account, null, false);
        // i10 tracks the id of the view currently being looked up, so when a lookup returns null,
        // the exception at the end names exactly the view that was missing.
        int i10 = R.id.codeInputEditText;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.codeInputEditText);
        if (appCompatEditText != null) {
            i10 = R.id.enterCodeTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.enterCodeTextView);
            if (textView != null) {
                i10 = R.id.showKeyboardButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.showKeyboardButton);
                if (imageButton != null) {
                    this.binding = new DialogActivateAccountBinding((ConstraintLayout) inflate, appCompatEditText, textView, imageButton);
                    // launchWhenCreated starts the block once the lifecycle is at least CREATED
                    // and suspends it whenever the lifecycle drops below that state.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new DialogLaunchBlock(this));
                    DialogActivateAccountBinding buttonBinding = this.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button opens the soft keyboard for the code field.
                    ((ImageButton) buttonBinding.showKeyboardButton).setOnClickListener(v -> CryptoKeys.showKeyboard(this.binding.codeInputEditText));
                    DialogActivateAccountBinding inputBinding = this.binding;
                    if (inputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView codeInput = (AppCompatEditText) inputBinding.codeInputEditText;
                    Intrinsics.checkNotNullExpressionValue(codeInput, "binding.codeInputEditText");
                    // Every edit in the code field goes to CodeInputWatcher, which acts once the
                    // text length is exactly 10.
                    codeInput.addTextChangedListener(new CodeInputWatcher(this));
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    DialogActivateAccountBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        // The dialog uses the inflated layout as its whole view, with no title or
                        // buttons added by the builder.
                        AlertDialog dialog = builder.setView(rootBinding.getRoot()).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026ot)\n            .create()");
                        return dialog;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the stored id is turned into
        // its full resource name for the error message.
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

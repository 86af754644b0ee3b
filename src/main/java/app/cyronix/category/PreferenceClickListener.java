/*
 * One listener class serves five unrelated click actions. The constructor stores a target object
 * and an integer kind, and onClick casts the target to the type that kind expects before running
 * the matching action. The kind and the target's type must agree; a mismatch shows up only as a
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package app.cyronix.category;

import android.view.View;
import android.widget.EditText;

import app.live.viewmodel.SharedVodPlayerFragment;
import app.media.CryptoKeys;
import app.player.PlayerAction;
import app.ui.binding.EditTextBinding;

import categories.SharedMainVodFragment;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import ui.settings.PreferenceAdapter;

import uf.Intrinsics;

/**
 * Click listener whose action is chosen by {@code kind}.
 */
public final class PreferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PreferenceClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
        case 0:
                // Kind 0 expects an edit-text binding and shows the soft keyboard for its field
                // before giving the field focus.
                final EditTextBinding binding = (EditTextBinding) target;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                EditText editText = binding.editText;

                Intrinsics.checkNotNullExpressionValue(editText, "editText");
                CryptoKeys.showKeyboard(editText);
                binding.editText.requestFocus();
            return;
        case 1:
                // Kind 1 runs the VOD fragment's retry callback, and kind 2 sends an empty player
                // action to the player fragment's view model.
                final SharedMainVodFragment fragment = (SharedMainVodFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getOnRetryAction().invoke();
            return;
        case 2:
                final SharedVodPlayerFragment fragment1 = (SharedVodPlayerFragment) target;
                Intrinsics.checkNotNullParameter(fragment1,
                        "this$0");
                fragment1.getVodViewModel().onAction(PlayerAction.Empty.INSTANCE);
            return;
        case 3:
            ZinaKeyboard.onSortClick((ZinaKeyboard) target);
            return;
        default:
                // Every kind other than 0 to 3, negatives included, lands here and is treated as a
                // preference adapter whose extra-click callback runs.
                final PreferenceAdapter adapter = (PreferenceAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onExtraClick.invoke();
            return;
        }
    }

}

/*
 * Runs when a dialog's confirm button is pressed and opens the adult category's channel list. It
 * reads the current main UI state from the fragment's view model and takes the adult category's
 * download value. It then navigates the fragment's nav controller to a deep link built from that
 * value, and does nothing when the category or the value is absent.
 */
package app.cyronix.category;

import android.content.DialogInterface;
import android.net.Uri;

import com.cyleto.ui.live.category.zina.ZinaCategoryFragment;

import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.NavHostFragment;
import app.model.Category;

import main.state.MainViewModelState;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final ZinaCategoryFragment fragment;

    public DialogConfirmListener(ZinaCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZinaCategoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        MainViewModelState mainViewModelState = fragment.getMainViewModel()
                .getUiState()
                .getValue();
        Category category = mainViewModelState.mainResponse.adultCategory;
        String sourceId =
                category != null ?
                        category.download : null;
        if (sourceId != null) {
            // The value is URI-encoded so that characters such as slashes or spaces stay inside
            // one path segment; the two trailing segments are fixed as 0 and false.
            Uri uri = Uri.parse("zina://channels/Adult/" + Uri.encode(sourceId) + "/0/false");
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            NavHostFragment.findNavController(fragment).navigate(NavDeepLinkRequest.Builder.fromUri(uri).build());
        }
    }
}

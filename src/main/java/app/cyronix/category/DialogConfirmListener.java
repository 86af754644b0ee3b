package app.cyronix.category;

import android.content.DialogInterface;
import android.net.Uri;

import com.cyleto.ui.live.category.zina.ZinaCategoryFragment;

import app.media.FragmentUtils;
import app.model.Category;

import j1.r_2;

import main.state.MainViewModelState;

import uf.Intrinsics;

/**
 * On confirm, this opens the adult channel list for the adult category's download value. It does
 * nothing when the category or that value is null.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final ZinaCategoryFragment fragment;

    public DialogConfirmListener(ZinaCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZinaCategoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        MainViewModelState mainViewModelState = (MainViewModelState) fragment.getMainViewModel()
                .state
                .getValue();
        Category category = mainViewModelState.mainResponse.adultCategory;
        String sourceId =
                category != null ?
                        category.download : null;
        if (sourceId != null) {
            // The value is URI-encoded so a slash or space in it cannot split the path segment.
            Uri uri = Uri.parse("zina://channels/Adult/" + Uri.encode(sourceId) + "/0/false");
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            FragmentUtils.findNavController(fragment).j(new r_2(uri));
        }
    }
}

/*
 * Handles clicks for several screens through one listener class, choosing the behavior by the
 * integer tag given at construction and casting the target to the type that tag expects. Tag 0
 * passes the dialog's movie to its selection callback, 1 runs a plain callback, 2 runs the main
 * fragment's player-error action, and any other tag launches a failure-click job.
 */
package app.ui.base;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import categories.SharedMainVodFragment;

import com.cyleto.zinatv.fail.FailureFragment;

import coroutine.Builders;

import failure.FailureClickJob;

import focus.listener.VodCardView;

import functions.Function0;

import media.VodItem;

import runtime.Intrinsics;

import util.CryptoKeys;

public final class ClickListener implements View.OnClickListener {

    /**
     * The target must match the tag, or the cast in onClick throws a ClassCastException on the
     * first click.
     */
    public ClickListener(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    public final int tag;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                MovieDetailDialog this_onViewCreated = (MovieDetailDialog) target;
                Intrinsics.checkNotNullParameter(this_onViewCreated, "this$0");
                VodItem item = this_onViewCreated.movie;
                // With no movie set, the click is ignored.
                if (item == null) {
                    return;
                }
                this_onViewCreated.onMovieSelected.invoke(item);
                return;
            case 1:
                Function0 onItemClicked = (Function0) target;
                int defaultAction = VodCardView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                onItemClicked.invoke();
                return;
            case 2:
                SharedMainVodFragment this$0 = (SharedMainVodFragment) target;
                final int DEFAULT_MAIN_CATEGORIES_COUNT = SharedMainVodFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getOnPlayerErrorAction().invoke();
                return;
            default:
                FailureFragment this$02 = (FailureFragment) target;
                int DEFAULT_RESTART_PRICE = FailureFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                LifecycleOwner lifecycleOwner = this$02.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                // The job is launched in the scope tied to the fragment's view lifecycle owner,
                // not the fragment itself.
                Builders.launch(CryptoKeys.lifecycleScope(lifecycleOwner), null, 0, new FailureClickJob(this$02, null), 3);
                return;
        }
    }
}

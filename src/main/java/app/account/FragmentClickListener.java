/*
 * Routes one shared click handler to one of several screens, choosing the action from the integer
 * type given at construction and casting the stored target to the class that action needs. Type 0
 * opens the account activation dialog, 1 navigates from the category screen to category search, 2
 * steps the series player back one episode, 3 shows the subtitle dialog, 4 forwards to the
 * keyboard, and any other value shows the failure screen's info. A type paired with a target of
 * another class fails with ClassCastException on click.
 */
package app.account;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ui.dialog2.BaseDialogFragment;
import app.info.AppInfo;
import app.media.Extensions;
import app.navigation.CategorySearchAction;

import com.istar.onlinetv.R;
import com.cyleto.ui.account.AccountFragment;
import com.cyleto.ui.live.category.zina.ZinaCategoryFragment;
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;
import com.cyleto.zinatv.fail.FailureFragment;

import java.util.List;

import app.player.PlayerAction;
import player.subtitle.SubtitleSelection;

import runtime.Intrinsics;

import ui.state.SeriesDetailsState;
import series.event.SeriesEvent;
import series.response.Episode;

import app.live.viewmodel.SharedVodPlayerFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Cases match by value, not by their order here, so default catches every type outside 0
        // to 4.
        switch (this.type) {
            default:
                final FailureFragment failureFragment = (FailureFragment) this.target;
                AppInfo.show(failureFragment.c0());
                return;
            case 2:
                SeriesPlayerFragment seriesPlayerFragment = (SeriesPlayerFragment) this.target;
                // Subtracting one targets the previous episode: with index 3 the player moves to
                // episode 2, while index 0 gives -1 and the click does nothing.
                int curentEpisodeIndex = ((SeriesDetailsState) seriesPlayerFragment.getViewModel().detailsState.getValue()).selectedEpisodeIndex - 1;
                if (curentEpisodeIndex >= 0) {
                    List list = (List) seriesPlayerFragment.getViewModel().episodes.getValue();
                    Episode episode2 = (Episode) list.get(curentEpisodeIndex);
                    // The selection is updated first, then the new episode's subtitles are loaded
                    // and reset to the default choice before its link plays, so playback starts
                    // with that episode's subtitles.
                    seriesPlayerFragment.getViewModel().onEvent(new SeriesEvent.SelectEpisode(curentEpisodeIndex));
                    seriesPlayerFragment.getPlayerViewModel().onAction(new PlayerAction.AddSubtitles(episode2.subtitle));
                    seriesPlayerFragment.getPlayerViewModel().onAction(new PlayerAction.ChangeSubtitle(SubtitleSelection.DEFAULT));
                    seriesPlayerFragment.getPlayerViewModel().onAction(new PlayerAction.Play(episode2.link));
                    return;
                }
                return;
            case 1:
                ZinaCategoryFragment zinaCategoryFragment = (ZinaCategoryFragment) this.target;
                CategorySearchAction keyboardFragment = new CategorySearchAction(R.id.action_categoryFragment_to_categorySearchFragment);
                Extensions.findNavController(zinaCategoryFragment).navigate(keyboardFragment);
                return;
            case 0:
                final AccountFragment accountFragment = (AccountFragment) this.target;
                // The dialog is shown on the activity's fragment manager, not on this fragment's
                // child manager.
                accountFragment.activeCodeHandler.showSafely(accountFragment.requireActivity().getSupportFragmentManager());
                return;
            case 3:
                SharedVodPlayerFragment sharedVodPlayerFragment = (SharedVodPlayerFragment) this.target;
                BaseDialogFragment baseDialogFragment = sharedVodPlayerFragment.subtitleDialog;
                // An unset dialog throws the uninitialized-property error instead of a
                // NullPointerException.
                if (baseDialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subtitleDialog");
                    throw null;
                }
                FragmentManager childFragmentManager = sharedVodPlayerFragment.getChildFragmentManager();
                baseDialogFragment.showSafely(childFragmentManager);
                return;
            case 4:
                ZinaKeyboard.onNumberSymbolsClick((ZinaKeyboard) this.target);
                return;
        }
    }
}

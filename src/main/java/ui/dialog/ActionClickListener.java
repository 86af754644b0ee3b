/*
 * One click handler shared by several screens: the int action chosen at construction picks the
 * branch and fixes which fragment type owner must be. The branches show the keyboard in the
 * activation dialog, navigate from categories to search, toggle a movie or series favorite through
 * its view model, advance the series player to the next episode, finish the activity from the
 * failure screen, or request storage permissions from the splash screen. An owner that does not
 * match its branch fails with a ClassCastException only when the click happens.
 */
package ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.istar.onlinetv.R;
import com.cyleto.ui.live.category.zeeko.ZeekoCategoryFragment;
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel;
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel;
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.zinatv.fail.FailureFragment;
import com.cyleto.zinatv.splash.SplashFragment;

import app.favorite.FavoriteState;
import app.player.PlayerAction;
import app.ui.base.MovieDetailDialog;
import databinding.DialogActivateAccountBinding;
import extensions.CryptoKeys;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import movie.action.MovieDetailAction;
import playback.PlayerViewModel;
import series.action.SeriesAction;
import series.response.Episode;
import ui.state.SeriesDetailsState;

import java.util.List;

import domain.VodItem;
import domain.SubtitleDomain;
import domain.SubtitleDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select specific fragment branches in onClick; any other value falls through to
     * the splash permission request.
     */
    public final int action;
    public final Fragment owner;

    /**
     * Nothing checks at construction that the action and owner type agree; a mismatch surfaces
     * only at the first click.
     */
    public ActionClickListener(Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ActivateAccountDialogFragment dialogFragment = (ActivateAccountDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                DialogActivateAccountBinding dialogBinding = dialogFragment.binding;
                // binding is assigned in onCreateDialog. A click before that assignment reaches
                // the throw below as an uninitialized-property error.
                if (dialogBinding != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) dialogBinding.codeInputEditText;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.codeInputEditText");
                    CryptoKeys.showKeyboard(appCompatEditText);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                ZeekoCategoryFragment categoryFragment = (ZeekoCategoryFragment) this.owner;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                // The action carries no arguments; the navigation graph resource defines where it
                // leads.
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_categoryFragment_to_categorySearchFragment);
                FragmentKt.findNavController(categoryFragment).navigate(directions);
                return;
            }
            case 2: {
                MovieDetailDialog movieDialog = (MovieDetailDialog) this.owner;
                Intrinsics.checkNotNullParameter(movieDialog, "this$0");
                // Reads the current favorite flag so that the click toggles it: a favorite item
                // gets RemoveFavorite, any other item gets AddFavorite. The cast assumes the state
                // value is non-null.
                boolean isFavorite = ((FavoriteState) movieDialog.getViewModel().favoriteState.getValue()).isFavorite;
                // Falls back to the empty string when the dialog has no item or the item has no
                // id, so an action is still sent.
                String itemId = "";
                MovieDetailViewModel movieViewModel;
                MovieDetailAction movieAction;
                if (isFavorite) {
                    movieViewModel = movieDialog.getViewModel();
                    VodItem vodItem = movieDialog.vodItem;
                    if (vodItem != null) {
                        String id = vodItem.id;
                        if (id != null) {
                            itemId = id;
                        }
                    }
                    movieAction = new MovieDetailAction.RemoveFavorite(itemId);
                } else {
                    movieViewModel = movieDialog.getViewModel();
                    VodItem vodItem = movieDialog.vodItem;
                    if (vodItem != null) {
                        String id = vodItem.id;
                        if (id != null) {
                            itemId = id;
                        }
                    }
                    movieAction = new MovieDetailAction.AddFavorite(itemId);
                }
                movieViewModel.onAction(movieAction);
                return;
            }
            case 3: {
                SeriesDetailsFragment detailsFragment = (SeriesDetailsFragment) this.owner;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                SeriesDetailsViewModel seriesViewModel;
                SeriesAction seriesAction;
                // Same toggle as the movie branch, except the series id is read straight from
                // getSeries() with no fallback.
                if (((FavoriteState) detailsFragment.getViewModel().favoriteState.getValue()).isFavorite) {
                    seriesViewModel = detailsFragment.getViewModel();
                    String seriesId = detailsFragment.getSeries().id;
                    seriesAction = new SeriesAction.RemoveFavorite(seriesId);
                } else {
                    seriesViewModel = detailsFragment.getViewModel();
                    String seriesId = detailsFragment.getSeries().id;
                    seriesAction = new SeriesAction.AddFavorite(seriesId);
                }
                seriesViewModel.onAction(seriesAction);
                return;
            }
            case 4: {
                SeriesPlayerFragment playerFragment = (SeriesPlayerFragment) this.owner;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Advance to the next episode if there is one
                int nextIndex = ((SeriesDetailsState) playerFragment.getSeriesViewModel().detailsState.getValue()).selectedEpisodeIndex + 1;
                // Example: with index 2 selected and 4 episodes, nextIndex 3 < 4, so episode 3
                // loads. With index 3 selected, nextIndex 4 fails the check and the click does
                // nothing.
                if (nextIndex < ((List) playerFragment.getSeriesViewModel().episodes.getValue()).size()) {
                    Episode episode = (Episode) ((List) playerFragment.getSeriesViewModel().episodes.getValue()).get(nextIndex);
                    // The series state moves to the new index first. The player then gets the
                    // episode's subtitle list, a reset of the selected subtitle to
                    // SubtitleDefaults.NONE so the previous choice is not applied to the new list,
                    // and finally the new stream URL.
                    playerFragment.getSeriesViewModel().onAction(new SeriesAction.SelectEpisode(nextIndex));
                    PlayerViewModel subtitlesPlayer = playerFragment.getPlayerViewModel();
                    List<SubtitleDomain> subtitles = episode.subtitles;
                    subtitlesPlayer.onAction(new PlayerAction.SetSubtitles(subtitles));
                    PlayerViewModel selectionPlayer = playerFragment.getPlayerViewModel();
                    SubtitleDomain defaultSubtitle = SubtitleDefaults.NONE;
                    selectionPlayer.onAction(new PlayerAction.SelectSubtitle(defaultSubtitle));
                    PlayerViewModel urlPlayer = playerFragment.getPlayerViewModel();
                    String url = episode.url;
                    urlPlayer.onAction(new PlayerAction.SetUrl(url));
                }
                return;
            }
            case 5: {
                Fragment failureFragment = (FailureFragment) this.owner;
                Intrinsics.checkNotNullParameter(failureFragment, "this$0");
                // Finishes the hosting activity, not just this fragment.
                failureFragment.requireActivity().finish();
                return;
            }
            // Any action outside 0 to 5 lands here, casts owner to SplashFragment and requests
            // both external storage permissions in a single launch.
            default:
                ((SplashFragment) this.owner).getPermissionLauncher()
                        .launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
        }
    }
}

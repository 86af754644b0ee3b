/*
 * Binds the fragment_vod_player layout, built around an ExoPlayer PlayerView, to eleven typed view
 * references. bind looks them up in two phases. The first seven are found and passed to the
 * private constructor. The last four are then looked up and written into the non-final fields of
 * the binding already built. A miss in either phase leaves the labeled block and throws with that
 * view's resource name, so bind never returns a binding with an unfilled field.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyleto.ui.vod.R;

public final class FragmentVodPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the snake_case id player_goto, as is playerSubtitle with player_subtitle; the
   * remaining ids match their field names.
   */
  @NonNull
  public final ImageButton playerGoto;

  @NonNull
  public final ImageButton playerSubtitle;

  @NonNull
  public final Group playerTopWidgetsGroup;

  @NonNull
  public final TextView seasonAndEpisode;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final PlayerView vodPlayerView;

  /**
   * Typed as plain View, so any view class carrying the vodTopGradientView id satisfies the
   * lookup.
   */
  @NonNull
  public final View vodTopGradientView;

  /** The movie/series player's views (resize mode; next/previous episode and their group). */
  @NonNull
  public ImageButton playerResizeMode;

  /**
   * Like the other three fields in this second set, it is public, non-final and not set by the
   * constructor. bind assigns it after construction, and callers can later reassign it.
   */
  @NonNull
  public Group seriesItemsGroup;

  @NonNull
  public Button playNextEpisode;

  @NonNull
  public Button playPreviousEpisode;

  /**
   * Takes only the seven views found in the first phase; the four remaining fields are filled in
   * by bind afterwards.
   */
  private FragmentVodPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton playerGoto, @NonNull ImageButton playerSubtitle,
      @NonNull Group playerTopWidgetsGroup, @NonNull TextView seasonAndEpisode,
      @NonNull TextView vodName, @NonNull PlayerView vodPlayerView, @NonNull View vodTopGradientView) {
    this.rootView = rootView;
    this.playerGoto = playerGoto;
    this.playerSubtitle = playerSubtitle;
    this.playerTopWidgetsGroup = playerTopWidgetsGroup;
    this.seasonAndEpisode = seasonAndEpisode;
    this.vodName = vodName;
    this.vodPlayerView = vodPlayerView;
    this.vodTopGradientView = vodTopGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. The explicit addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodPlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // First phase: a miss here happens before any binding exists. For example, if seasonAndEpisode
    // is absent, id stays R.id.seasonAndEpisode and no object is created.
    missingId: {
      id = R.id.player_goto;
      ImageButton playerGoto = ViewBindings.findChildViewById(rootView, id);
      if (playerGoto == null) {
        break missingId;
      }

      id = R.id.player_subtitle;
      ImageButton playerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitle == null) {
        break missingId;
      }

      id = R.id.playerTopWidgetsGroup;
      Group playerTopWidgetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerTopWidgetsGroup == null) {
        break missingId;
      }

      id = R.id.seasonAndEpisode;
      TextView seasonAndEpisode = ViewBindings.findChildViewById(rootView, id);
      if (seasonAndEpisode == null) {
        break missingId;
      }

      id = R.id.vodName;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vodPlayerView;
      PlayerView vodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerView == null) {
        break missingId;
      }

      id = R.id.vodTopGradientView;
      View vodTopGradientView = ViewBindings.findChildViewById(rootView, id);
      if (vodTopGradientView == null) {
        break missingId;
      }

      // The binding exists before the last four lookups. If one of them fails, the break drops
      // this object, so it is never returned with null fields.
      FragmentVodPlayerBinding binding = new FragmentVodPlayerBinding((ConstraintLayout) rootView, playerGoto, playerSubtitle,
          playerTopWidgetsGroup, seasonAndEpisode, vodName, vodPlayerView, vodTopGradientView);
      id = R.id.playerResizeMode;
      // Each second-phase view is stored straight into the field, and the null check then reads
      // the field back.
      binding.playerResizeMode = ViewBindings.findChildViewById(rootView, id);
      if (binding.playerResizeMode == null) {
        break missingId;
      }
      id = R.id.seriesItemsGroup;
      binding.seriesItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (binding.seriesItemsGroup == null) {
        break missingId;
      }
      id = R.id.playNextEpisode;
      binding.playNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (binding.playNextEpisode == null) {
        break missingId;
      }
      id = R.id.playPreviousEpisode;
      binding.playPreviousEpisode = ViewBindings.findChildViewById(rootView, id);
      if (binding.playPreviousEpisode == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded and the root cast did not throw.
      return binding;
    }
    // id names the lookup that broke out, from either phase, and its full resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_info_game_side_spade_team layout to typed fields. inflate builds
 * the layout and passes its root to bind. bind checks each required child by ID, then either
 * throws naming the first one missing or returns an instance whose fields are all non-null. Two
 * fields use ConstraintLayout library classes, a Guideline and a ConstraintLayout container. The
 * layout must hold views of those exact classes under their IDs, or the casts in bind throw.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInfoGameSideSpadeTeamBinding implements ViewBinding {
  /**
   * The same object as flRootDialogStats, since bind takes both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnInGameInfo;

  /**
   * Typed as Guideline, so the view under this ID must be a Guideline or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Guideline centerGuidedLine;

  @NonNull
  public final RelativeLayout flRootDialogStats;

  @NonNull
  public final TextView infoHeading;

  @NonNull
  public final ImageView ivBagsIcon;

  /**
   * A ConstraintLayout, while rlRootDialogStats3 is a RelativeLayout. The declared class of each
   * field has to match what the layout holds under its ID.
   */
  @NonNull
  public final ConstraintLayout rlRootDialogStats2;

  @NonNull
  public final RelativeLayout rlRootDialogStats3;

  /**
   * A plain View, so bind stores it with no cast and any view class under this ID is accepted.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final TextView tvBags;

  @NonNull
  public final TextView tvBagsCaption;

  @NonNull
  public final TextView tvFinalPoints;

  @NonNull
  public final TextView tvFinalPointsCaption;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvGameModeCaption;

  /**
   * Private, so instances exist only through bind, after every argument has passed its null check.
   */
  private DialogInfoGameSideSpadeTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnInGameInfo, @NonNull Guideline centerGuidedLine,
      @NonNull RelativeLayout flRootDialogStats, @NonNull TextView infoHeading,
      @NonNull ImageView ivBagsIcon, @NonNull ConstraintLayout rlRootDialogStats2,
      @NonNull RelativeLayout rlRootDialogStats3, @NonNull View serator, @NonNull TextView tvBags,
      @NonNull TextView tvBagsCaption, @NonNull TextView tvFinalPoints,
      @NonNull TextView tvFinalPointsCaption, @NonNull TextView tvGameMode,
      @NonNull TextView tvGameModeCaption) {
    this.rootView = rootView;
    this.btnInGameInfo = btnInGameInfo;
    this.centerGuidedLine = centerGuidedLine;
    this.flRootDialogStats = flRootDialogStats;
    this.infoHeading = infoHeading;
    this.ivBagsIcon = ivBagsIcon;
    this.rlRootDialogStats2 = rlRootDialogStats2;
    this.rlRootDialogStats3 = rlRootDialogStats3;
    this.serator = serator;
    this.tvBags = tvBags;
    this.tvBagsCaption = tvBagsCaption;
    this.tvFinalPoints = tvFinalPoints;
    this.tvFinalPointsCaption = tvFinalPointsCaption;
    this.tvGameMode = tvGameMode;
    this.tvGameModeCaption = tvGameModeCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoGameSideSpadeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoGameSideSpadeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself instead of parent. parent is used
    // only for layout params, and attaching happens on the next line, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_info_game_side_spade_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoGameSideSpadeTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its ID can be reported.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it for the message
    // below. For example, if tvBags and tvGameMode are both absent, tvBags is checked first and
    // its name is the one reported.
    missingId: {
      id = R.id.btnInGameInfo;
      ImageView btnInGameInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInGameInfo == null) {
        break missingId;
      }

      id = R.id.centerGuidedLine;
      Guideline centerGuidedLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuidedLine == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup or null check. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

      id = R.id.info_heading;
      TextView infoHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoHeading == null) {
        break missingId;
      }

      id = R.id.ivBagsIcon;
      ImageView ivBagsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBagsIcon == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats2;
      ConstraintLayout rlRootDialogStats2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats2 == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats3;
      RelativeLayout rlRootDialogStats3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats3 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.tvBags;
      TextView tvBags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBags == null) {
        break missingId;
      }

      id = R.id.tvBagsCaption;
      TextView tvBagsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBagsCaption == null) {
        break missingId;
      }

      id = R.id.tvFinalPoints;
      TextView tvFinalPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPoints == null) {
        break missingId;
      }

      id = R.id.tvFinalPointsCaption;
      TextView tvFinalPointsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPointsCaption == null) {
        break missingId;
      }

      id = R.id.tvGameMode;
      TextView tvGameMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tvGameModeCaption;
      TextView tvGameModeCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameModeCaption == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups above returned views.
      return new DialogInfoGameSideSpadeTeamBinding((RelativeLayout) rootView, btnInGameInfo,
          centerGuidedLine, flRootDialogStats, infoHeading, ivBagsIcon, rlRootDialogStats2,
          rlRootDialogStats3, serator, tvBags, tvBagsCaption, tvFinalPoints, tvFinalPointsCaption,
          tvGameMode, tvGameModeCaption);
    }
    // Builds the message from the resource name of the last ID tried. getResourceName throws
    // Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the layout_player_bottom_team layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds every required child by ID and passes the results to the private constructor.
 * If any child is absent, bind throws instead of returning a partial object, so every public field
 * is non-null once an instance exists. The root is held as a ConstraintLayout, so the layout's top
 * view must be of that type.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ProgressPieView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerBottomTeamBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRoundPlayer;

  @NonNull
  public final CheckBox checkboxAutoBot;

  @NonNull
  public final RelativeLayout flParentImgAvatar;

  @NonNull
  public final ImageView glowForBottomPlayer;

  @NonNull
  public final ImageView imgAutoPointer;

  @NonNull
  public final ImageView imgPlayerProfile;

  /**
   * Typed as the app's own ProgressPieView, so the cast in bind needs that class or a subclass at
   * progress_user_bid.
   */
  @NonNull
  public final ProgressPieView progressUserBid;

  @NonNull
  public final ProgressBar progressUserTurn;

  @NonNull
  public final ImageView specialBadge;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final FrameLayout starImageParent;

  @NonNull
  public final ImageView turnGlow;

  @NonNull
  public final TextView txtAuto;

  @NonNull
  public final TextView txtCurrentBid;

  @NonNull
  public final TextView txtUserLevelPlayers;

  @NonNull
  public final RelativeLayout uiAutoPlay;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked here.
   */
  private LayoutPlayerBottomTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgRoundPlayer, @NonNull CheckBox checkboxAutoBot,
      @NonNull RelativeLayout flParentImgAvatar, @NonNull ImageView glowForBottomPlayer,
      @NonNull ImageView imgAutoPointer, @NonNull ImageView imgPlayerProfile,
      @NonNull ProgressPieView progressUserBid, @NonNull ProgressBar progressUserTurn,
      @NonNull ImageView specialBadge, @NonNull ImageView starImage,
      @NonNull FrameLayout starImageParent, @NonNull ImageView turnGlow, @NonNull TextView txtAuto,
      @NonNull TextView txtCurrentBid, @NonNull TextView txtUserLevelPlayers,
      @NonNull RelativeLayout uiAutoPlay) {
    this.rootView = rootView;
    this.bgRoundPlayer = bgRoundPlayer;
    this.checkboxAutoBot = checkboxAutoBot;
    this.flParentImgAvatar = flParentImgAvatar;
    this.glowForBottomPlayer = glowForBottomPlayer;
    this.imgAutoPointer = imgAutoPointer;
    this.imgPlayerProfile = imgPlayerProfile;
    this.progressUserBid = progressUserBid;
    this.progressUserTurn = progressUserTurn;
    this.specialBadge = specialBadge;
    this.starImage = starImage;
    this.starImageParent = starImageParent;
    this.turnGlow = turnGlow;
    this.txtAuto = txtAuto;
    this.txtCurrentBid = txtCurrentBid;
    this.txtUserLevelPlayers = txtUserLevelPlayers;
    this.uiAutoPlay = uiAutoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutPlayerBottomTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBottomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never asking the inflater to attach lets it build layout params for
    // parent without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_player_bottom_team, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all sixteen IDs, including one inflated elsewhere. Each
   * cast throws ClassCastException if a view with the right ID has another type.
   */
  @NonNull
  public static LayoutPlayerBottomTeamBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the first missing view for the
    // error message.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw below.
    missingId: {
      id = R.id.bg_round_player;
      // Lookups run in a fixed order; for example, if both specialBadge and txtAuto are absent,
      // the exception names specialBadge because its check comes first.
      ImageView bgRoundPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgRoundPlayer == null) {
        break missingId;
      }

      id = R.id.checkbox_auto_bot;
      CheckBox checkboxAutoBot = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoBot == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      RelativeLayout flParentImgAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.glowForBottomPlayer;
      ImageView glowForBottomPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glowForBottomPlayer == null) {
        break missingId;
      }

      id = R.id.img_auto_pointer;
      ImageView imgAutoPointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAutoPointer == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.progress_user_bid;
      ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, id);
      if (progressUserBid == null) {
        break missingId;
      }

      id = R.id.progress_user_turn;
      ProgressBar progressUserTurn = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressUserTurn == null) {
        break missingId;
      }

      id = R.id.specialBadge;
      ImageView specialBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (specialBadge == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.starImage_parent;
      FrameLayout starImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (starImageParent == null) {
        break missingId;
      }

      id = R.id.turn_glow;
      ImageView turnGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (turnGlow == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      TextView txtAuto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txt_current_bid;
      TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBid == null) {
        break missingId;
      }

      id = R.id.txt_user_level_players;
      TextView txtUserLevelPlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevelPlayers == null) {
        break missingId;
      }

      id = R.id.uiAutoPlay;
      RelativeLayout uiAutoPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uiAutoPlay == null) {
        break missingId;
      }

      // This cast requires rootView to be a ConstraintLayout; any other root fails here with
      // ClassCastException even when all children were found.
      return new LayoutPlayerBottomTeamBinding((ConstraintLayout) rootView, bgRoundPlayer,
          checkboxAutoBot, flParentImgAvatar, glowForBottomPlayer, imgAutoPointer, imgPlayerProfile,
          progressUserBid, progressUserTurn, specialBadge, starImage, starImageParent, turnGlow,
          txtAuto, txtCurrentBid, txtUserLevelPlayers, uiAutoPlay);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full
    // package:id/name form, such as one ending in id/turn_glow, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_indigg_leaderboard_content layout: a list, an error text, a play button and a
 * row showing the user's rank, score, name and picture. inflate creates the tree and delegates to
 * bind. bind resolves eleven child views by id in declaration order and builds the binding only if
 * every one exists. The first absent id is reported in a NullPointerException. Fields are fixed at
 * construction and are read directly by callers; bind sets no adapter, text or listener.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IncludeIndiggLeaderboardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIconLeaderboard;

  @NonNull
  public final TextView leaderBoardErrorTxtId;

  /**
   * Only the view is looked up here; bind attaches no adapter or layout manager, so the caller
   * must set both before the list shows rows.
   */
  @NonNull
  public final RecyclerView leaderBoardListId;

  @NonNull
  public final Button playMoreMatchesId;

  @NonNull
  public final TextView rankTextId;

  @NonNull
  public final TextView rankTextValueId;

  @NonNull
  public final TextView scoreTextId;

  @NonNull
  public final TextView scoreTextValueId;

  @NonNull
  public final ImageView userLeaderBoardProfileImageId;

  @NonNull
  public final TextView userNameTxtLeaderBoardId;

  /**
   * Found through the resource id user_parent, so an error for this view names user_parent rather
   * than the field's name.
   */
  @NonNull
  public final LinearLayoutCompat userParent;

  /**
   * Reached only from bind after all eleven lookups succeed, so no field can be null.
   */
  private IncludeIndiggLeaderboardContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoIconLeaderboard, @NonNull TextView leaderBoardErrorTxtId,
      @NonNull RecyclerView leaderBoardListId, @NonNull Button playMoreMatchesId,
      @NonNull TextView rankTextId, @NonNull TextView rankTextValueId,
      @NonNull TextView scoreTextId, @NonNull TextView scoreTextValueId,
      @NonNull ImageView userLeaderBoardProfileImageId, @NonNull TextView userNameTxtLeaderBoardId,
      @NonNull LinearLayoutCompat userParent) {
    this.rootView = rootView;
    this.infoIconLeaderboard = infoIconLeaderboard;
    this.leaderBoardErrorTxtId = leaderBoardErrorTxtId;
    this.leaderBoardListId = leaderBoardListId;
    this.playMoreMatchesId = playMoreMatchesId;
    this.rankTextId = rankTextId;
    this.rankTextValueId = rankTextValueId;
    this.scoreTextId = scoreTextId;
    this.scoreTextValueId = scoreTextValueId;
    this.userLeaderBoardProfileImageId = userLeaderBoardProfileImageId;
    this.userNameTxtLeaderBoardId = userNameTxtLeaderBoardId;
    this.userParent = userParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIndiggLeaderboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching is a separate addView,
   * which throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static IncludeIndiggLeaderboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_indigg_leaderboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order. For a root missing both scoreTextId and user_parent, only
   * scoreTextId is reported, because the block is left at the first miss.
   */
  @NonNull
  public static IncludeIndiggLeaderboardContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break anywhere inside skips the return and falls to the error code after the block, with
    // id still holding the failing lookup.
    missingId: {
      id = R.id.infoIconLeaderboard;
      ImageView infoIconLeaderboard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.infoIconLeaderboard);
      if (infoIconLeaderboard == null) {
        break missingId;
      }

      id = R.id.leaderBoardErrorTxtId;
      TextView leaderBoardErrorTxtId = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderBoardErrorTxtId);
      if (leaderBoardErrorTxtId == null) {
        break missingId;
      }

      id = R.id.leaderBoardListId;
      RecyclerView leaderBoardListId = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.leaderBoardListId);
      if (leaderBoardListId == null) {
        break missingId;
      }

      id = R.id.playMoreMatchesId;
      Button playMoreMatchesId = (Button) ViewBindings.findChildViewById(rootView, R.id.playMoreMatchesId);
      if (playMoreMatchesId == null) {
        break missingId;
      }

      id = R.id.rankTextId;
      TextView rankTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankTextId);
      if (rankTextId == null) {
        break missingId;
      }

      id = R.id.rankTextValueId;
      TextView rankTextValueId = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankTextValueId);
      if (rankTextValueId == null) {
        break missingId;
      }

      id = R.id.scoreTextId;
      TextView scoreTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.scoreTextId);
      if (scoreTextId == null) {
        break missingId;
      }

      id = R.id.scoreTextValueId;
      TextView scoreTextValueId = (TextView) ViewBindings.findChildViewById(rootView, R.id.scoreTextValueId);
      if (scoreTextValueId == null) {
        break missingId;
      }

      id = R.id.userLeaderBoardProfileImageId;
      ImageView userLeaderBoardProfileImageId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.userLeaderBoardProfileImageId);
      if (userLeaderBoardProfileImageId == null) {
        break missingId;
      }

      id = R.id.userNameTxtLeaderBoardId;
      TextView userNameTxtLeaderBoardId = (TextView) ViewBindings.findChildViewById(rootView, R.id.userNameTxtLeaderBoardId);
      if (userNameTxtLeaderBoardId == null) {
        break missingId;
      }

      // The only lookup whose id is in snake case; a rename of user_parent in the layout must be
      // matched here.
      id = R.id.user_parent;
      LinearLayoutCompat userParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.user_parent);
      if (userParent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws a ClassCastException even after
      // every child lookup has passed.
      return new IncludeIndiggLeaderboardContentBinding((LinearLayout) rootView, infoIconLeaderboard,
          leaderBoardErrorTxtId, leaderBoardListId, playMoreMatchesId, rankTextId, rankTextValueId,
          scoreTextId, scoreTextValueId, userLeaderBoardProfileImageId, userNameTxtLeaderBoardId,
          userParent);
    }
    // Example: with user_parent absent, id equals R.id.user_parent, so the message ends in that
    // resource's package:id/user_parent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

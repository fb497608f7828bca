/*
 * Gives typed references to the views of one leaderboard row: the root LinearLayout plus six
 * children looked up by id. The inflate overloads build the tree from
 * R.layout.indigg_leaderboard_item and pass it to bind, which returns a binding only when all six
 * children are present. homeItemBackgroundId is not looked up; it is the root itself, so it and
 * getRoot return the same object.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout homeItemBackgroundId;

  @NonNull
  public final TextView leaderBoardRewardId;

  @NonNull
  public final TextView leaderBoardUserNameId;

  @NonNull
  public final ImageView leaderboardUserImageId;

  @NonNull
  public final ImageView leaderboardUserRankBadgeId;

  @NonNull
  public final TextView leaderboardUserRankNumberId;

  /**
   * Held as a plain View, so bind performs no cast for it and any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View view;

  private IndiggLeaderboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeItemBackgroundId, @NonNull TextView leaderBoardRewardId,
      @NonNull TextView leaderBoardUserNameId, @NonNull ImageView leaderboardUserImageId,
      @NonNull ImageView leaderboardUserRankBadgeId, @NonNull TextView leaderboardUserRankNumberId,
      @NonNull View view) {
    this.rootView = rootView;
    this.homeItemBackgroundId = homeItemBackgroundId;
    this.leaderBoardRewardId = leaderBoardRewardId;
    this.leaderBoardUserNameId = leaderBoardUserNameId;
    this.leaderboardUserImageId = leaderboardUserImageId;
    this.leaderboardUserRankBadgeId = leaderboardUserRankBadgeId;
    this.leaderboardUserRankNumberId = leaderboardUserRankNumberId;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.indigg_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order written and stops at the first missing one, whose resource
   * name goes into the exception. For example, if both the image and the badge are absent, only
   * leaderboardUserImageId is reported.
   */
  @NonNull
  public static IndiggLeaderboardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked. The root's own id is never checked.
      LinearLayout homeItemBackgroundId = (LinearLayout) rootView;

      id = R.id.leaderBoardRewardId;
      TextView leaderBoardRewardId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardRewardId == null) {
        break missingId;
      }

      id = R.id.leaderBoardUserNameId;
      TextView leaderBoardUserNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardUserNameId == null) {
        break missingId;
      }

      id = R.id.leaderboardUserImageId;
      ImageView leaderboardUserImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUserImageId == null) {
        break missingId;
      }

      id = R.id.leaderboardUserRankBadgeId;
      ImageView leaderboardUserRankBadgeId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUserRankBadgeId == null) {
        break missingId;
      }

      id = R.id.leaderboardUserRankNumberId;
      TextView leaderboardUserRankNumberId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUserRankNumberId == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied, so only the absence of this id can fail the bind here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new IndiggLeaderboardItemBinding((LinearLayout) rootView, homeItemBackgroundId,
          leaderBoardRewardId, leaderBoardUserNameId, leaderboardUserImageId,
          leaderboardUserRankBadgeId, leaderboardUserRankNumberId, view);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

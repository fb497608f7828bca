/*
 * Binds the leaderboard row layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which finds six required children by ID and passes them, with the root,
 * to the private constructor. Each public field is final and set once, so one binding stays tied
 * to one view tree.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LeaderboardRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lbItemAvtar;

  @NonNull
  public final ImageView lbItemCoin;

  @NonNull
  public final TextView lbItemCoinCount;

  @NonNull
  public final ImageView lbItemRankImage;

  @NonNull
  public final TextView lbItemRankNo;

  @NonNull
  public final TextView lbItemUserName;

  private LeaderboardRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lbItemAvtar, @NonNull ImageView lbItemCoin,
      @NonNull TextView lbItemCoinCount, @NonNull ImageView lbItemRankImage,
      @NonNull TextView lbItemRankNo, @NonNull TextView lbItemUserName) {
    this.rootView = rootView;
    this.lbItemAvtar = lbItemAvtar;
    this.lbItemCoin = lbItemCoin;
    this.lbItemCoinCount = lbItemCoinCount;
    this.lbItemRankImage = lbItemRankImage;
    this.lbItemRankNo = lbItemRankNo;
    this.lbItemUserName = lbItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching is done below by hand, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.leaderboard_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so when a lookup fails and breaks out of
      // the block, id names exactly the missing view. Only the first missing view in this order is
      // reported.
      id = R.id.lb_item_avtar;
      ImageView lbItemAvtar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemAvtar == null) {
        break missingId;
      }

      id = R.id.lb_item_coin;
      ImageView lbItemCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemCoin == null) {
        break missingId;
      }

      id = R.id.lb_item_coin_count;
      TextView lbItemCoinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemCoinCount == null) {
        break missingId;
      }

      id = R.id.lb_item_rank_image;
      ImageView lbItemRankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemRankImage == null) {
        break missingId;
      }

      id = R.id.lb_item_rank_no;
      TextView lbItemRankNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemRankNo == null) {
        break missingId;
      }

      id = R.id.lb_item_user_name;
      TextView lbItemUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbItemUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new LeaderboardRvItemBinding((ConstraintLayout) rootView, lbItemAvtar, lbItemCoin,
          lbItemCoinCount, lbItemRankImage, lbItemRankNo, lbItemUserName);
    }
    // Converts the numeric ID into its resource name so the exception message says which layout
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

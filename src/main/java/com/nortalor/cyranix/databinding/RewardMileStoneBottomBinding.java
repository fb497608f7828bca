/*
 * Gives typed access to the views of the reward_mile_stone_bottom layout: an arrow, a coin icon, a
 * coin amount text, a tick and the bottomItem container. inflate builds the layout and passes its
 * root to bind, and bind can also be called on a view tree the caller already has. bind looks up
 * the five children in a fixed order and throws at the first absent one, so a returned binding
 * never holds a null field. The root is cast to ConstraintLayout, so that layout must have a
 * ConstraintLayout at its top.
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

public final class RewardMileStoneBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ConstraintLayout bottomItem;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final ImageView coins;

  @NonNull
  public final ImageView tick;

  private RewardMileStoneBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow4, @NonNull ConstraintLayout bottomItem,
      @NonNull TextView coinAmount, @NonNull ImageView coins, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.arrow4 = arrow4;
    this.bottomItem = bottomItem;
    this.coinAmount = coinAmount;
    this.coins = coins;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardMileStoneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardMileStoneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; when attachToParent
    // is true, the next step adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_mile_stone_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardMileStoneBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // which skips construction and goes to the throw.
    missingId: {
      id = R.id.arrow4;
      ImageView arrow4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow4);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.bottomItem;
      ConstraintLayout bottomItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomItem);
      if (bottomItem == null) {
        break missingId;
      }

      id = R.id.coin_amount;
      TextView coinAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.coin_amount);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.coins;
      ImageView coins = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coins);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tick);
      if (tick == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RewardMileStoneBottomBinding((ConstraintLayout) rootView, arrow4, bottomItem,
          coinAmount, coins, tick);
    }
    // Converts the last assigned ID into its resource name for the exception message. Only the
    // first missing view is named, because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the reward_mile_stone_top layout: an arrow, a coin icon, a
 * coin amount text, a tick and the topItem container. inflate builds the layout and hands its root
 * to bind, and callers with an existing view tree can call bind directly. bind resolves the five
 * children by ID in a fixed order and throws at the first one it cannot find, so a returned
 * binding never holds a null field. The root is cast to ConstraintLayout, so the layout must have
 * a ConstraintLayout at its top.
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

public final class RewardMileStoneTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final ImageView coins;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final ConstraintLayout topItem;

  private RewardMileStoneTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow4,
      @NonNull TextView coinAmount, @NonNull ImageView coins, @NonNull ImageView tick,
      @NonNull ConstraintLayout topItem) {
    this.rootView = rootView;
    this.arrow4 = arrow4;
    this.coinAmount = coinAmount;
    this.coins = coins;
    this.tick = tick;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardMileStoneTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardMileStoneTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters, and attachment is handled by the next step;
    // with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.reward_mile_stone_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardMileStoneTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this labeled block,
    // so the code after it knows which view was missing.
    missingId: {
      id = R.id.arrow4;
      ImageView arrow4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow4);
      if (arrow4 == null) {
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

      id = R.id.topItem;
      ConstraintLayout topItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.topItem);
      if (topItem == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RewardMileStoneTopBinding((ConstraintLayout) rootView, arrow4, coinAmount, coins,
          tick, topItem);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message; views
    // later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

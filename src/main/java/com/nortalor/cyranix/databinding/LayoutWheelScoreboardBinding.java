/*
 * Binds the wheel scoreboard layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * guideline, a coin image, a container for the total and ten text views for bonuses, captions and
 * the total. inflate creates the root. bind resolves all fourteen children before the holder is
 * built, so every public field is non-null once an instance exists. The first child that cannot be
 * found ends bind with a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutWheelScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by its own id among the root's descendants. It is a different
   * view from the root, which is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Checked like the visible children: bind fails if the guideline is absent, even though callers
   * may never touch it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout layoutTotalContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDailyBonus;

  @NonNull
  public final TextView tvDailyBonusCaption;

  @NonNull
  public final TextView tvDailyBonusCaption2;

  @NonNull
  public final TextView tvDailyBonusCaption3;

  @NonNull
  public final TextView tvFriendBonus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWheelBonus;

  /**
   * Arguments are positional and eleven of them are TextViews, so a swapped pair would compile yet
   * bind the wrong text. Keep this order matched to the call in bind.
   */
  private LayoutWheelScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2,
      @NonNull ImageView ivCoin, @NonNull LinearLayout layoutTotalContainer,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView tvDailyBonus, @NonNull TextView tvDailyBonusCaption,
      @NonNull TextView tvDailyBonusCaption2, @NonNull TextView tvDailyBonusCaption3,
      @NonNull TextView tvFriendBonus, @NonNull TextView tvTotal, @NonNull TextView tvWheelBonus) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline2 = guideline2;
    this.ivCoin = ivCoin;
    this.layoutTotalContainer = layoutTotalContainer;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvDailyBonus = tvDailyBonus;
    this.tvDailyBonusCaption = tvDailyBonusCaption;
    this.tvDailyBonusCaption2 = tvDailyBonusCaption2;
    this.tvDailyBonusCaption3 = tvDailyBonusCaption3;
    this.tvFriendBonus = tvFriendBonus;
    this.tvTotal = tvTotal;
    this.tvWheelBonus = tvWheelBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheelScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWheelScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the scoreboard root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_wheel_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWheelScoreboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label marks the whole lookup sequence. Any break jumps past the return to the error
    // code, and id then names the child that failed.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Throws ClassCastException if the view with this id is not a Guideline, which is a
      // different failure from the missing-view error.
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoin);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.layoutTotalContainer;
      LinearLayout layoutTotalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTotalContainer);
      if (layoutTotalContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      // The four daily bonus views are found in name order: tvDailyBonus, then Caption, Caption2,
      // Caption3. If both tvDailyBonus and tvDailyBonusCaption2 are absent, tvDailyBonus is
      // reported.
      id = R.id.tvDailyBonus;
      TextView tvDailyBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDailyBonus);
      if (tvDailyBonus == null) {
        break missingId;
      }

      id = R.id.tvDailyBonusCaption;
      TextView tvDailyBonusCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDailyBonusCaption);
      if (tvDailyBonusCaption == null) {
        break missingId;
      }

      id = R.id.tvDailyBonusCaption2;
      TextView tvDailyBonusCaption2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDailyBonusCaption2);
      if (tvDailyBonusCaption2 == null) {
        break missingId;
      }

      id = R.id.tvDailyBonusCaption3;
      TextView tvDailyBonusCaption3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDailyBonusCaption3);
      if (tvDailyBonusCaption3 == null) {
        break missingId;
      }

      id = R.id.tvFriendBonus;
      TextView tvFriendBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFriendBonus);
      if (tvFriendBonus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotal);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWheelBonus;
      TextView tvWheelBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWheelBonus);
      if (tvWheelBonus == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutWheelScoreboardBinding((ConstraintLayout) rootView, constraintLayout,
          guideline2, ivCoin, layoutTotalContainer, textView, textView3, textView6, tvDailyBonus,
          tvDailyBonusCaption, tvDailyBonusCaption2, tvDailyBonusCaption3, tvFriendBonus, tvTotal,
          tvWheelBonus);
    }
    // id holds the last id tried, so the message names the missing view. For example, if only
    // tvWheelBonus is absent, all thirteen earlier checks pass and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the small_bet_item layout to typed references: a LinearLayout root holding one ImageView
 * and one TextView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated view to bind directly. bind checks that each
 * required child exists before the private constructor stores it, so every public field refers to
 * a real view once an instance exists.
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

public final class SmallBetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinViewSmallBetItem;

  @NonNull
  public final TextView feeTextSmallBetItem;

  private SmallBetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coinViewSmallBetItem, @NonNull TextView feeTextSmallBetItem) {
    this.rootView = rootView;
    this.coinViewSmallBetItem = coinViewSmallBetItem;
    this.feeTextSmallBetItem = feeTextSmallBetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters; the explicit addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.small_bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallBetItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.coinView_smallBetItem;
      ImageView coinViewSmallBetItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinView_smallBetItem);
      if (coinViewSmallBetItem == null) {
        break missingId;
      }

      id = R.id.feeText_smallBetItem;
      TextView feeTextSmallBetItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.feeText_smallBetItem);
      if (feeTextSmallBetItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SmallBetItemBinding((LinearLayout) rootView, coinViewSmallBetItem,
          feeTextSmallBetItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

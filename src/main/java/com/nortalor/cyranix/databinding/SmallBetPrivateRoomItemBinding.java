/*
 * Binds the small_bet_private_room_item layout, a LinearLayout root with a single required
 * TextView, along the same inflate-then-bind path: each inflate overload calls bind, and bind
 * stores the view only after finding it.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SmallBetPrivateRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feeTextSmallBetItem;

  private SmallBetPrivateRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feeTextSmallBetItem) {
    this.rootView = rootView;
    this.feeTextSmallBetItem = feeTextSmallBetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallBetPrivateRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallBetPrivateRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_bet_private_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallBetPrivateRoomItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.feeText_smallBetItem;
      // findChildViewById searches inside rootView's children, so the text view must be a
      // descendant of the root, not the root itself.
      TextView feeTextSmallBetItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.feeText_smallBetItem);
      if (feeTextSmallBetItem == null) {
        break missingId;
      }

      return new SmallBetPrivateRoomItemBinding((LinearLayout) rootView, feeTextSmallBetItem);
    }
    // Turns the numeric id into its resource name for the message, for example one ending in
    // id/feeText_smallBetItem when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

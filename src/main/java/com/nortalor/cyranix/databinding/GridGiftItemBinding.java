/*
 * Binds the grid_gift_item layout, whose root is a RelativeLayout, to four typed child references.
 * inflate builds the tree, and bind checks coinIcon, giftImage, giftImagePrice and giftP in that
 * order, throwing with the name of the first one absent.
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

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GridGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftImagePrice;

  @NonNull
  public final RelativeLayout giftP;

  private GridGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinIcon,
      @NonNull ImageView giftImage, @NonNull TextView giftImagePrice, @NonNull RelativeLayout giftP) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.giftImage = giftImage;
    this.giftImagePrice = giftImagePrice;
    this.giftP = giftP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object given to bind, not a copy, so it is the parent of the views held in the
    // fields.
    return rootView;
  }

  @NonNull
  public static GridGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards only if
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.grid_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path below can name the exact view that
      // returned null.
      id = R.id.coinIcon;
      // The cast means a view with this id but another class makes bind throw ClassCastException
      // rather than return a binding.
      ImageView coinIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinIcon);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.giftImage);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftImagePrice;
      TextView giftImagePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.giftImagePrice);
      if (giftImagePrice == null) {
        break missingId;
      }

      id = R.id.gift_p;
      RelativeLayout giftP = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.gift_p);
      if (giftP == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout and is reached only after all four
      // lookups succeed.
      return new GridGiftItemBinding((RelativeLayout) rootView, coinIcon, giftImage, giftImagePrice,
          giftP);
    }
    // Only a break reaches here; getResourceName turns the failing int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

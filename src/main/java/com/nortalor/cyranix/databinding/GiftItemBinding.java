/*
 * Holds typed references to the five views of a gift_item layout under its RelativeLayout root.
 * inflate produces the root and passes it to bind, which looks each id up in turn and throws on
 * the first one that is absent, so a built instance has no null field.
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

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftImagePrice;

  @NonNull
  public final RelativeLayout giftP;

  private GiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinIcon,
      @NonNull View emptyView, @NonNull ImageView giftImage, @NonNull TextView giftImagePrice,
      @NonNull RelativeLayout giftP) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.emptyView = emptyView;
    this.giftImage = giftImage;
    this.giftImagePrice = giftImagePrice;
    this.giftP = giftP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the item root, not parent, while parent
    // still supplies layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coinIcon;
      ImageView coinIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinIcon);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // No cast here because emptyView is typed as plain View, so any view class under empty_view
      // is accepted.
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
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

      // giftP is looked up as a descendant, so it is a separate RelativeLayout from the root
      // returned by getRoot, even though both share the type.
      id = R.id.gift_p;
      RelativeLayout giftP = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.gift_p);
      if (giftP == null) {
        break missingId;
      }

      return new GiftItemBinding((RelativeLayout) rootView, coinIcon, emptyView, giftImage,
          giftImagePrice, giftP);
    }
    // id still holds the last id tried; a missing giftImagePrice, for example, is reported by name
    // even though coinIcon, empty_view and giftImage were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shop_item layout, a ConstraintLayout root with ten children: text views, images, tag
 * containers and an inner card layout. The inflate overloads produce the tree and pass it to bind.
 * bind looks up each id in alphabetical field order and then either builds the binding or throws,
 * naming the first id that is missing. All fields are final and set once, so a binding always
 * refers to a single inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under buy_btn and cast to TextView; a layout that declares a non-TextView there fails
   * bind with ClassCastException.
   */
  @NonNull
  public final TextView buyBtn;

  /**
   * An inner ConstraintLayout separate from the root; the root itself is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clMainCard;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivTagIcon;

  /**
   * rlDiscountTag and rlTagView are two distinct RelativeLayouts; both ids must be present even if
   * one of them is never shown.
   */
  @NonNull
  public final RelativeLayout rlDiscountTag;

  @NonNull
  public final RelativeLayout rlTagView;

  @NonNull
  public final TextView secText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDisplayQuantity;

  /**
   * Private; ten child views plus the root arrive already checked for null by bind.
   */
  private ShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyBtn,
      @NonNull ConstraintLayout clMainCard, @NonNull ImageView ivDisplay,
      @NonNull ImageView ivTagIcon, @NonNull RelativeLayout rlDiscountTag,
      @NonNull RelativeLayout rlTagView, @NonNull TextView secText, @NonNull TextView tagText,
      @NonNull TextView tvDiscount, @NonNull TextView tvDisplayQuantity) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.clMainCard = clMainCard;
    this.ivDisplay = ivDisplay;
    this.ivTagIcon = ivTagIcon;
    this.rlDiscountTag = rlDiscountTag;
    this.rlTagView = rlTagView;
    this.secText = secText;
    this.tagText = tagText;
    this.tvDiscount = tvDiscount;
    this.tvDisplayQuantity = tvDisplayQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; a caller adding it to a list or grid
    // gets that container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is handled in the next step, and
    // attachToParent set to true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Order of checks: buy_btn, cl_main_card, iv_display, iv_tag_icon, rl_discount_tag,
    // rl_tag_view, sec_text, tag_text, tv_discount, tv_display_quantity. Example: with tag_text
    // and tv_discount both absent, the exception names tag_text.
    missingId: {
      id = R.id.buy_btn;
      TextView buyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cl_main_card;
      ConstraintLayout clMainCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainCard == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.rl_discount_tag;
      RelativeLayout rlDiscountTag = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountTag == null) {
        break missingId;
      }

      id = R.id.rl_tag_view;
      RelativeLayout rlTagView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTagView == null) {
        break missingId;
      }

      id = R.id.sec_text;
      TextView secText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_display_quantity;
      TextView tvDisplayQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayQuantity == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a wrong root type surfaces only after all
      // ten children resolve.
      return new ShopItemBinding((ConstraintLayout) rootView, buyBtn, clMainCard, ivDisplay,
          ivTagIcon, rlDiscountTag, rlTagView, secText, tagText, tvDiscount, tvDisplayQuantity);
    }
    // Resolves the numeric id left in id to its package:id/entry name, so the message reads as a
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the gifts_dialog layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up every required child in a fixed order and hands them all to the
 * private constructor at once. An instance exists only when all nineteen children were found;
 * otherwise bind throws before any object is created. Every reference is final, so a binding stays
 * tied to the one tree it was bound to.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allTimeGifts;

  @NonNull
  public final RelativeLayout cBoxP;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CheckBox checkboxSendToAll;

  @NonNull
  public final ConstraintLayout giftP;

  @NonNull
  public final ImageView ivNewBadge;

  @NonNull
  public final RecyclerView popularGifts;

  @NonNull
  public final RelativeLayout popularGiftsP;

  @NonNull
  public final TextView popularGiftsTxt;

  @NonNull
  public final RecyclerView premiumGifts;

  @NonNull
  public final RelativeLayout premiumGiftsP;

  @NonNull
  public final TextView premiumGiftsTxt;

  @NonNull
  public final TextView sendToAllTxt;

  /**
   * serator1 to serator6 are typed as plain View, so bind performs no cast on them and accepts a
   * view of any class that carries those ids.
   */
  @NonNull
  public final View serator1;

  @NonNull
  public final View serator2;

  @NonNull
  public final View serator3;

  @NonNull
  public final View serator4;

  @NonNull
  public final View serator5;

  @NonNull
  public final View serator6;

  /**
   * Private, so bind, called directly or through inflate, is the only way to get an instance, and
   * bind has already rejected every null before calling here.
   */
  private GiftsDialogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView allTimeGifts,
      @NonNull RelativeLayout cBoxP, @NonNull ImageView cancelButton,
      @NonNull CheckBox checkboxSendToAll, @NonNull ConstraintLayout giftP,
      @NonNull ImageView ivNewBadge, @NonNull RecyclerView popularGifts,
      @NonNull RelativeLayout popularGiftsP, @NonNull TextView popularGiftsTxt,
      @NonNull RecyclerView premiumGifts, @NonNull RelativeLayout premiumGiftsP,
      @NonNull TextView premiumGiftsTxt, @NonNull TextView sendToAllTxt, @NonNull View serator1,
      @NonNull View serator2, @NonNull View serator3, @NonNull View serator4,
      @NonNull View serator5, @NonNull View serator6) {
    this.rootView = rootView;
    this.allTimeGifts = allTimeGifts;
    this.cBoxP = cBoxP;
    this.cancelButton = cancelButton;
    this.checkboxSendToAll = checkboxSendToAll;
    this.giftP = giftP;
    this.ivNewBadge = ivNewBadge;
    this.popularGifts = popularGifts;
    this.popularGiftsP = popularGiftsP;
    this.popularGiftsTxt = popularGiftsTxt;
    this.premiumGifts = premiumGifts;
    this.premiumGiftsP = premiumGiftsP;
    this.premiumGiftsTxt = premiumGiftsTxt;
    this.sendToAllTxt = sendToAllTxt;
    this.serator1 = serator1;
    this.serator2 = serator2;
    this.serator3 = serator3;
    this.serator4 = serator4;
    this.serator5 = serator5;
    this.serator6 = serator6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the inflated root as the value
    // handed to bind, while a non-null parent still supplies layout params for it. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.gifts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. Control
    // leaves the block normally only through the return at its end, so the throw below runs only
    // after a break.
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null it still holds the id of
      // the missing view for the error message. Reordering these pairs would make the message name
      // the wrong view.
      id = R.id.all_time_gifts;
      // The cast to each field type means a view with a matching id but a different class makes
      // bind throw ClassCastException instead of returning.
      RecyclerView allTimeGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.all_time_gifts);
      if (allTimeGifts == null) {
        break missingId;
      }

      id = R.id.c_box_p;
      RelativeLayout cBoxP = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.c_box_p);
      if (cBoxP == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkbox_send_to_all;
      CheckBox checkboxSendToAll = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_send_to_all);
      if (checkboxSendToAll == null) {
        break missingId;
      }

      id = R.id.gift_p;
      ConstraintLayout giftP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.gift_p);
      if (giftP == null) {
        break missingId;
      }

      id = R.id.ivNewBadge;
      ImageView ivNewBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNewBadge);
      if (ivNewBadge == null) {
        break missingId;
      }

      id = R.id.popular_gifts;
      RecyclerView popularGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.popular_gifts);
      if (popularGifts == null) {
        break missingId;
      }

      id = R.id.popular_gifts_p;
      RelativeLayout popularGiftsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.popular_gifts_p);
      if (popularGiftsP == null) {
        break missingId;
      }

      id = R.id.popular_gifts_txt;
      TextView popularGiftsTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.popular_gifts_txt);
      if (popularGiftsTxt == null) {
        break missingId;
      }

      id = R.id.premium_gifts;
      RecyclerView premiumGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.premium_gifts);
      if (premiumGifts == null) {
        break missingId;
      }

      id = R.id.premium_gifts_p;
      RelativeLayout premiumGiftsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.premium_gifts_p);
      if (premiumGiftsP == null) {
        break missingId;
      }

      id = R.id.premium_gifts_txt;
      TextView premiumGiftsTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.premium_gifts_txt);
      if (premiumGiftsTxt == null) {
        break missingId;
      }

      id = R.id.send_to_all_txt;
      TextView sendToAllTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.send_to_all_txt);
      if (sendToAllTxt == null) {
        break missingId;
      }

      id = R.id.serator1;
      View serator1 = ViewBindings.findChildViewById(rootView, R.id.serator1);
      if (serator1 == null) {
        break missingId;
      }

      id = R.id.serator2;
      View serator2 = ViewBindings.findChildViewById(rootView, R.id.serator2);
      if (serator2 == null) {
        break missingId;
      }

      id = R.id.serator3;
      View serator3 = ViewBindings.findChildViewById(rootView, R.id.serator3);
      if (serator3 == null) {
        break missingId;
      }

      id = R.id.serator4;
      View serator4 = ViewBindings.findChildViewById(rootView, R.id.serator4);
      if (serator4 == null) {
        break missingId;
      }

      id = R.id.serator5;
      View serator5 = ViewBindings.findChildViewById(rootView, R.id.serator5);
      if (serator5 == null) {
        break missingId;
      }

      id = R.id.serator6;
      View serator6 = ViewBindings.findChildViewById(rootView, R.id.serator6);
      if (serator6 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; this cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new GiftsDialogBinding((RelativeLayout) rootView, allTimeGifts, cBoxP, cancelButton,
          checkboxSendToAll, giftP, ivNewBadge, popularGifts, popularGiftsP, popularGiftsTxt,
          premiumGifts, premiumGiftsP, premiumGiftsTxt, sendToAllTxt, serator1, serator2, serator3,
          serator4, serator5, serator6);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing
    // popular_gifts view is reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

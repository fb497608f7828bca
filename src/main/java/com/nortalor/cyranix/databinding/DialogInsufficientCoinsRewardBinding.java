/*
 * Binds the views of the dialog_insufficient_coins_reward layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the layout and passes its root to bind. bind
 * checks each of the eight child views by ID, then either returns an instance holding them all or
 * throws naming the first one missing.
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

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInsufficientCoinsRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final LinearLayout coinsContainer;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView message;

  /**
   * Looked up by ID like the other children rather than taken from the root. The layout must
   * therefore contain a ConstraintLayout under this ID in addition to its root.
   */
  @NonNull
  public final ConstraintLayout rootDialog;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout watchVideoButton;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private DialogInsufficientCoinsRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView coinAmount,
      @NonNull LinearLayout coinsContainer, @NonNull TextView freeCoinsText,
      @NonNull TextView message, @NonNull ConstraintLayout rootDialog, @NonNull TextView title,
      @NonNull LinearLayout watchVideoButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coinAmount = coinAmount;
    this.coinsContainer = coinsContainer;
    this.freeCoinsText = freeCoinsText;
    this.message = message;
    this.rootDialog = rootDialog;
    this.title = title;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientCoinsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientCoinsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_insufficient_coins_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientCoinsRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its ID can be reported.
    int id;
    // id tracks the lookup in progress, and a break leaves it at the one that came back null. For
    // example, with coin_amount and message both absent, coin_amount is checked first and is the
    // one named.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_amount;
      TextView coinAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.coins_container;
      LinearLayout coinsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinsContainer == null) {
        break missingId;
      }

      id = R.id.free_coins_text;
      TextView freeCoinsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.root_dialog;
      ConstraintLayout rootDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootDialog == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_video_button;
      LinearLayout watchVideoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new DialogInsufficientCoinsRewardBinding((ConstraintLayout) rootView, closeButton,
          coinAmount, coinsContainer, freeCoinsText, message, rootDialog, title, watchVideoButton);
    }
    // Converts the failing ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the special_table layout, a ConstraintLayout root holding four repeated player groups
 * (image, info container, name text and sit text), plus bet, prize, round and info views and a
 * background image. inflate builds the view tree and hands it to bind. bind looks up twenty-four
 * children one at a time in a fixed order and calls the private constructor only when all are
 * found, so a partly matching layout never yields an instance. The root itself is stored twice, as
 * rootView and as rootLayout.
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

public final class SpecialTableBinding implements ViewBinding {
  /**
   * Private and final; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final ImageView firstPlayerImage;

  @NonNull
  public final ConstraintLayout firstPlayerInfo;

  @NonNull
  public final TextView firstPlayerName;

  @NonNull
  public final TextView firstPlayerSit;

  @NonNull
  public final ImageView fourthPlayerImage;

  @NonNull
  public final ConstraintLayout fourthPlayerInfo;

  @NonNull
  public final TextView fourthPlayerName;

  @NonNull
  public final TextView fourthPlayerSit;

  @NonNull
  public final ConstraintLayout infoParent;

  @NonNull
  public final TextView numOfRounds;

  @NonNull
  public final TextView prizeText;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root instead of
   * searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout roundsParent;

  @NonNull
  public final ImageView secondPlayerImage;

  @NonNull
  public final ConstraintLayout secondPlayerInfo;

  @NonNull
  public final TextView secondPlayerName;

  @NonNull
  public final TextView secondPlayerSit;

  @NonNull
  public final ImageView tableBg;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final ImageView thirdPlayerImage;

  @NonNull
  public final ConstraintLayout thirdPlayerInfo;

  @NonNull
  public final TextView thirdPlayerName;

  @NonNull
  public final TextView thirdPlayerSit;

  /**
   * Parameter order matches the field declarations, which are sorted by name; the single call in
   * bind must keep the same order, since many arguments share a type and a swap would still
   * compile.
   */
  private SpecialTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView betAmount,
      @NonNull ImageView coinImg, @NonNull ImageView firstPlayerImage,
      @NonNull ConstraintLayout firstPlayerInfo, @NonNull TextView firstPlayerName,
      @NonNull TextView firstPlayerSit, @NonNull ImageView fourthPlayerImage,
      @NonNull ConstraintLayout fourthPlayerInfo, @NonNull TextView fourthPlayerName,
      @NonNull TextView fourthPlayerSit, @NonNull ConstraintLayout infoParent,
      @NonNull TextView numOfRounds, @NonNull TextView prizeText,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout roundsParent,
      @NonNull ImageView secondPlayerImage, @NonNull ConstraintLayout secondPlayerInfo,
      @NonNull TextView secondPlayerName, @NonNull TextView secondPlayerSit,
      @NonNull ImageView tableBg, @NonNull TextView textInfo, @NonNull ImageView thirdPlayerImage,
      @NonNull ConstraintLayout thirdPlayerInfo, @NonNull TextView thirdPlayerName,
      @NonNull TextView thirdPlayerSit) {
    // The assignments only copy references; the constructor does no checks of its own and relies
    // on bind to pass views it has already found.
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.coinImg = coinImg;
    this.firstPlayerImage = firstPlayerImage;
    this.firstPlayerInfo = firstPlayerInfo;
    this.firstPlayerName = firstPlayerName;
    this.firstPlayerSit = firstPlayerSit;
    this.fourthPlayerImage = fourthPlayerImage;
    this.fourthPlayerInfo = fourthPlayerInfo;
    this.fourthPlayerName = fourthPlayerName;
    this.fourthPlayerSit = fourthPlayerSit;
    this.infoParent = infoParent;
    this.numOfRounds = numOfRounds;
    this.prizeText = prizeText;
    this.rootLayout = rootLayout;
    this.roundsParent = roundsParent;
    this.secondPlayerImage = secondPlayerImage;
    this.secondPlayerInfo = secondPlayerInfo;
    this.secondPlayerName = secondPlayerName;
    this.secondPlayerSit = secondPlayerSit;
    this.tableBg = tableBg;
    this.textInfo = textInfo;
    this.thirdPlayerImage = thirdPlayerImage;
    this.thirdPlayerInfo = thirdPlayerInfo;
    this.thirdPlayerName = thirdPlayerName;
    this.thirdPlayerSit = thirdPlayerSit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout; it is the same object as the public rootLayout
    // field.
    return rootView;
  }

  /**
   * Shortcut for a binding with no parent: the root gets no layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static SpecialTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the inflater build layout
    // parameters for that parent without adding the view; addView below attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.special_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialTableBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first absent child; if both bet_amount and
      // tableBg are missing, only bet_amount is named in the exception.
      id = R.id.bet_amount;
      // Each cast assumes the layout declares that id with a matching widget type; a different
      // type throws ClassCastException instead of the missing-view error.
      TextView betAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.bet_amount);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.coinImg;
      ImageView coinImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinImg);
      if (coinImg == null) {
        break missingId;
      }

      // Each player group takes four lookups (image, info, name, sit); the first and fourth groups
      // come before info_parent because checks follow alphabetical field order, not seat order,
      // while the second and third groups follow rounds_parent.
      id = R.id.first_player_image;
      ImageView firstPlayerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_player_image);
      if (firstPlayerImage == null) {
        break missingId;
      }

      id = R.id.first_player_info;
      // Info groups are cast to ConstraintLayout, so each player's info container in the layout
      // must be that class or a subclass.
      ConstraintLayout firstPlayerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.first_player_info);
      if (firstPlayerInfo == null) {
        break missingId;
      }

      id = R.id.first_player_name;
      TextView firstPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_player_name);
      if (firstPlayerName == null) {
        break missingId;
      }

      id = R.id.first_player_sit;
      TextView firstPlayerSit = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_player_sit);
      if (firstPlayerSit == null) {
        break missingId;
      }

      id = R.id.fourth_player_image;
      ImageView fourthPlayerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fourth_player_image);
      if (fourthPlayerImage == null) {
        break missingId;
      }

      id = R.id.fourth_player_info;
      ConstraintLayout fourthPlayerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fourth_player_info);
      if (fourthPlayerInfo == null) {
        break missingId;
      }

      id = R.id.fourth_player_name;
      TextView fourthPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.fourth_player_name);
      if (fourthPlayerName == null) {
        break missingId;
      }

      id = R.id.fourth_player_sit;
      TextView fourthPlayerSit = (TextView) ViewBindings.findChildViewById(rootView, R.id.fourth_player_sit);
      if (fourthPlayerSit == null) {
        break missingId;
      }

      id = R.id.info_parent;
      ConstraintLayout infoParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.info_parent);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.num_of_rounds;
      TextView numOfRounds = (TextView) ViewBindings.findChildViewById(rootView, R.id.num_of_rounds);
      if (numOfRounds == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.prize_text);
      if (prizeText == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated here; a failure on
      // the next check still reports rounds_parent because id is set just before it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rounds_parent;
      ConstraintLayout roundsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rounds_parent);
      if (roundsParent == null) {
        break missingId;
      }

      id = R.id.second_player_image;
      ImageView secondPlayerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_player_image);
      if (secondPlayerImage == null) {
        break missingId;
      }

      id = R.id.second_player_info;
      ConstraintLayout secondPlayerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.second_player_info);
      if (secondPlayerInfo == null) {
        break missingId;
      }

      id = R.id.second_player_name;
      TextView secondPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_player_name);
      if (secondPlayerName == null) {
        break missingId;
      }

      id = R.id.second_player_sit;
      TextView secondPlayerSit = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_player_sit);
      if (secondPlayerSit == null) {
        break missingId;
      }

      // Only the first missing id is reported per call; after adding one absent view to the
      // layout, a second run may still fail on a later id such as text_info.
      id = R.id.tableBg;
      ImageView tableBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tableBg);
      if (tableBg == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_info);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.third_player_image;
      ImageView thirdPlayerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_player_image);
      if (thirdPlayerImage == null) {
        break missingId;
      }

      id = R.id.third_player_info;
      ConstraintLayout thirdPlayerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.third_player_info);
      if (thirdPlayerInfo == null) {
        break missingId;
      }

      id = R.id.third_player_name;
      TextView thirdPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.third_player_name);
      if (thirdPlayerName == null) {
        break missingId;
      }

      id = R.id.third_player_sit;
      TextView thirdPlayerSit = (TextView) ViewBindings.findChildViewById(rootView, R.id.third_player_sit);
      if (thirdPlayerSit == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what lets the fields carry @NonNull; the
      // first cast and rootLayout refer to the same view.
      return new SpecialTableBinding((ConstraintLayout) rootView, betAmount, coinImg,
          firstPlayerImage, firstPlayerInfo, firstPlayerName, firstPlayerSit, fourthPlayerImage,
          fourthPlayerInfo, fourthPlayerName, fourthPlayerSit, infoParent, numOfRounds, prizeText,
          rootLayout, roundsParent, secondPlayerImage, secondPlayerInfo, secondPlayerName,
          secondPlayerSit, tableBg, textInfo, thirdPlayerImage, thirdPlayerInfo, thirdPlayerName,
          thirdPlayerSit);
    }
    // id still holds the last value set before the break. For example, if prize_text is absent, id
    // is R.id.prize_text and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is always reported by this exception, never by returning null or a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

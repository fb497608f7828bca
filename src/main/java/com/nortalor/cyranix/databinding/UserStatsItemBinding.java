/*
 * Binds the user_stats_item layout, a ConstraintLayout row, to typed fields: a deal-cards
 * container, five deal text views, an icon, and name and value text views. The inflate overloads
 * create the tree from that layout and hand the root to bind. bind searches nine child ids in
 * order and aborts at the first one absent. The root is not searched; it is cast to
 * ConstraintLayout and kept as both rootView and statsRowPView, so the two fields hold the same
 * object.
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

public final class UserStatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDealCards;

  @NonNull
  public final TextView deal1Card;

  @NonNull
  public final TextView deal2Card;

  @NonNull
  public final TextView deal3Card;

  @NonNull
  public final TextView deal4Card;

  @NonNull
  public final TextView deal5Card;

  @NonNull
  public final ImageView iconGameStat;

  @NonNull
  public final ConstraintLayout statsRowPView;

  @NonNull
  public final TextView txtGameStatName;

  @NonNull
  public final TextView txtGameStatValue;

  private UserStatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDealCards, @NonNull TextView deal1Card,
      @NonNull TextView deal2Card, @NonNull TextView deal3Card, @NonNull TextView deal4Card,
      @NonNull TextView deal5Card, @NonNull ImageView iconGameStat,
      @NonNull ConstraintLayout statsRowPView, @NonNull TextView txtGameStatName,
      @NonNull TextView txtGameStatValue) {
    this.rootView = rootView;
    this.clDealCards = clDealCards;
    this.deal1Card = deal1Card;
    this.deal2Card = deal2Card;
    this.deal3Card = deal3Card;
    this.deal4Card = deal4Card;
    this.deal5Card = deal5Card;
    this.iconGameStat = iconGameStat;
    this.statsRowPView = statsRowPView;
    this.txtGameStatName = txtGameStatName;
    this.txtGameStatValue = txtGameStatValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row is inflated without container layout params and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below runs just for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStatsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The search order below fixes which id is reported when several are absent: the earliest
      // one in this sequence wins.
      id = R.id.cl_deal_cards;
      ConstraintLayout clDealCards = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDealCards == null) {
        break missingId;
      }

      // The five deal views are looked up one by one. Example: if deal3_card is absent,
      // cl_deal_cards, deal1_card and deal2_card resolve, id becomes R.id.deal3_card, the block
      // breaks, and deal4_card onward are never searched.
      id = R.id.deal1_card;
      TextView deal1Card = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deal1Card == null) {
        break missingId;
      }

      id = R.id.deal2_card;
      TextView deal2Card = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deal2Card == null) {
        break missingId;
      }

      id = R.id.deal3_card;
      TextView deal3Card = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deal3Card == null) {
        break missingId;
      }

      id = R.id.deal4_card;
      TextView deal4Card = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deal4Card == null) {
        break missingId;
      }

      id = R.id.deal5_card;
      TextView deal5Card = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deal5Card == null) {
        break missingId;
      }

      id = R.id.icon_game_stat;
      ImageView iconGameStat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconGameStat == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot trigger the missing-view error. A root of
      // another type throws ClassCastException here, after the first seven lookups have passed.
      ConstraintLayout statsRowPView = (ConstraintLayout) rootView;

      id = R.id.txt_game_stat_name;
      TextView txtGameStatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatName == null) {
        break missingId;
      }

      id = R.id.txt_game_stat_value;
      TextView txtGameStatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatValue == null) {
        break missingId;
      }

      // Built only when all nine lookups returned views. The root cast here repeats the one above
      // and cannot fail by this point.
      return new UserStatsItemBinding((ConstraintLayout) rootView, clDealCards, deal1Card,
          deal2Card, deal3Card, deal4Card, deal5Card, iconGameStat, statsRowPView,
          txtGameStatName, txtGameStatValue);
    }
    // Resolves the stored id to its resource name, such as package:id/deal3_card from the example,
    // so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

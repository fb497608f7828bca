/*
 * Binds the views of the fragment_in_app_shop layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either use one of the inflate methods, which inflate the
 * layout and pass its root to bind, or call bind directly on a root that is already inflated. bind
 * resolves every required id beneath that root, binds the included see-cards hint layout as a
 * nested binding, and hands everything to the private constructor. A returned binding therefore
 * has every field set, while any absent id ends construction with a NullPointerException naming
 * that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentInAppShopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnKnowMore;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final TextView btnWatchAds;

  @NonNull
  public final ImageView cardsCallout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout coinP;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this id without a
   * cast.
   */
  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView ivBgCoins;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * passes it to LayoutSeeCardsHintBinding.bind.
   */
  @NonNull
  public final LayoutSeeCardsHintBinding layoutSeeCardsHint;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llWatchVideo;

  @NonNull
  public final CardView powerUpCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView seeCardsCircle;

  @NonNull
  public final TextView subscribePerMonth;

  @NonNull
  public final ConstraintLayout subscriptionParent;

  @NonNull
  public final TextView thenPrice;

  @NonNull
  public final TextView tvSeeCards;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView txtCoinsLobby;

  @NonNull
  public final View viewShopOverlay;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; the
   * constructor itself only stores references and does no checks.
   */
  private FragmentInAppShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnKnowMore, @NonNull LinearLayout btnSubscribe,
      @NonNull TextView btnWatchAds, @NonNull ImageView cardsCallout,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout coinP,
      @NonNull View coinPlusBtn, @NonNull ImageView imgCoinsLobby, @NonNull ImageView ivBgCoins,
      @NonNull LayoutSeeCardsHintBinding layoutSeeCardsHint, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llTabs, @NonNull LinearLayout llWatchVideo,
      @NonNull CardView powerUpCard, @NonNull RecyclerView recyclerView,
      @NonNull ImageView seeCardsCircle, @NonNull TextView subscribePerMonth,
      @NonNull ConstraintLayout subscriptionParent, @NonNull TextView thenPrice,
      @NonNull TextView tvSeeCards, @NonNull TextView tvSubText, @NonNull TextView txtCoinsLobby,
      @NonNull View viewShopOverlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnKnowMore = btnKnowMore;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchAds = btnWatchAds;
    this.cardsCallout = cardsCallout;
    this.clHeader = clHeader;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.imgCoinsLobby = imgCoinsLobby;
    this.ivBgCoins = ivBgCoins;
    this.layoutSeeCardsHint = layoutSeeCardsHint;
    this.linearLayout2 = linearLayout2;
    this.llTabs = llTabs;
    this.llWatchVideo = llWatchVideo;
    this.powerUpCard = powerUpCard;
    this.recyclerView = recyclerView;
    this.seeCardsCircle = seeCardsCircle;
    this.subscribePerMonth = subscribePerMonth;
    this.subscriptionParent = subscriptionParent;
    this.thenPrice = thenPrice;
    this.tvSeeCards = tvSeeCards;
    this.tvSubText = tvSubText;
    this.txtCoinsLobby = txtCoinsLobby;
    this.viewShopOverlay = viewShopOverlay;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout, which narrows the return type of
   * the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, because LayoutInflater would otherwise return the parent
    // instead of the new root; passing parent still lets the root receive layout params generated
    // by that parent.
    View root = inflater.inflate(R.layout.fragment_in_app_shop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id checks, so a layout missing a required view throws here after inflation
    // and, if attached, after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInAppShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below; only a
    // complete set of views reaches the return statement inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both btnBack and cardsCallout
      // were absent, only btnBack's name would appear in the exception.
      id = R.id.btnBack;
      // findChildViewById gives null when the id is absent under rootView; if the view exists with
      // an incompatible class, the cast throws ClassCastException instead.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnKnowMore;
      LinearLayout btnKnowMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnKnowMore);
      if (btnKnowMore == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      LinearLayout btnSubscribe = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnSubscribe);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_watch_ads;
      TextView btnWatchAds = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_watch_ads);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.cardsCallout;
      ImageView cardsCallout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardsCallout);
      if (cardsCallout == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coin_p);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      // No cast here, so any View subclass under coin_plus_btn is accepted.
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coins_lobby);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.ivBgCoins;
      ImageView ivBgCoins = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBgCoins);
      if (ivBgCoins == null) {
        break missingId;
      }

      id = R.id.layoutSeeCardsHint;
      // Found as a plain View because it is the root of an included layout; its own child views
      // are resolved by the nested bind call below, after this null check.
      View layoutSeeCardsHint = ViewBindings.findChildViewById(rootView, R.id.layoutSeeCardsHint);
      if (layoutSeeCardsHint == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // views such as linearLayout2 are checked.
      LayoutSeeCardsHintBinding binding_layoutSeeCardsHint = LayoutSeeCardsHintBinding.bind(layoutSeeCardsHint);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_tabs);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.ll_watch_video;
      LinearLayout llWatchVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_watch_video);
      if (llWatchVideo == null) {
        break missingId;
      }

      id = R.id.power_up_card;
      CardView powerUpCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.power_up_card);
      if (powerUpCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seeCardsCircle;
      ImageView seeCardsCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.seeCardsCircle);
      if (seeCardsCircle == null) {
        break missingId;
      }

      id = R.id.subscribe_per_month;
      TextView subscribePerMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_per_month);
      if (subscribePerMonth == null) {
        break missingId;
      }

      id = R.id.subscription_parent;
      ConstraintLayout subscriptionParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.subscription_parent);
      if (subscriptionParent == null) {
        break missingId;
      }

      id = R.id.thenPrice;
      TextView thenPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.thenPrice);
      if (thenPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_cards;
      TextView tvSeeCards = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_see_cards);
      if (tvSeeCards == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_text);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_coins_lobby);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      id = R.id.viewShopOverlay;
      // Plain View like coinPlusBtn, taken without a cast.
      View viewShopOverlay = ViewBindings.findChildViewById(rootView, R.id.viewShopOverlay);
      if (viewShopOverlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException here rather than a missing-view error.
      return new FragmentInAppShopBinding((ConstraintLayout) rootView, btnBack, btnKnowMore,
          btnSubscribe, btnWatchAds, cardsCallout, clHeader, coinP, coinPlusBtn, imgCoinsLobby,
          ivBgCoins, binding_layoutSeeCardsHint, linearLayout2, llTabs, llWatchVideo, powerUpCard,
          recyclerView, seeCardsCircle, subscribePerMonth, subscriptionParent, thenPrice, tvSeeCards,
          tvSubText, txtCoinsLobby, viewShopOverlay);
    }
    // Reached only through break, with id holding the last lookup attempted, which is the one that
    // came back null; getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

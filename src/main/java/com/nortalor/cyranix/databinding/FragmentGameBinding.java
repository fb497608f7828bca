/*
 * Binds the views of the fragment_game layout to typed final fields, so callers get each required
 * child once instead of searching for it again. Both inflate methods inflate the layout and then
 * pass its root to bind; a caller that already has an inflated root can call bind directly. bind
 * looks up each required id under that root in a fixed order and casts each result to its field's
 * type. Only when every lookup succeeds does it call the private constructor, which copies the
 * views into the fields. The first id that is not found stops binding with a NullPointerException
 * naming that resource, so no instance with a null field is ever built. An instance holds no other
 * state, and getRoot returns the ConstraintLayout that bind was given.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a final reference to every required view in R.layout.fragment_game. Each field is named
 * after its view id in camel case, so ace_img becomes aceImg. Renaming an id in the layout means
 * renaming the matching R.id reference in bind, or compilation fails.
 */
public final class FragmentGameBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and read only through getRoot. bind fills it by casting the
   * view it received, so the top-level element of the layout must be a ConstraintLayout or a
   * subclass of one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this from R.id.ace_img with a cast to ImageView. The view found there must be an
   * ImageView or a subclass. A view of any other class makes bind throw ClassCastException instead
   * of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView aceImg;

  @NonNull
  public final TextView aceTxt;

  @NonNull
  public final TextView adTag1;

  @NonNull
  public final TextView adTag2;

  /**
   * Typed as plain View because bind stores the result of the R.id.adViewClone lookup without a
   * cast. Any view class under that id is accepted, and callers must cast it themselves to reach
   * subclass methods.
   */
  @NonNull
  public final View adViewClone;

  @NonNull
  public final LinearLayout adaptiveAdContainer;

  @NonNull
  public final RelativeLayout allCardsParent;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bigArrowImg;

  @NonNull
  public final TextView bigTxt;

  @NonNull
  public final LinearLayout bottomCardParent;

  @NonNull
  public final LinearLayout bottomCards;

  /**
   * A LottieAnimationView from the Lottie library. bind casts to this class, so putting a
   * different view class under R.id.bottomLottieView in the layout breaks binding at runtime, not
   * at compile time.
   */
  @NonNull
  public final LottieAnimationView bottomLottieView;

  @NonNull
  public final ImageView bottomPlayerGift;

  @NonNull
  public final TextView centerInvisibleView;

  @NonNull
  public final TextView changeTableGameFrag;

  /**
   * Also plain View with no cast in bind, like adViewClone. Its layout element can change class
   * without breaking binding, but code that needs a narrower type has to cast.
   */
  @NonNull
  public final View chatBadge;

  /**
   * A ConstraintLayout Guideline, which positions other views through constraints and draws
   * nothing itself. bind still requires it under R.id.chat_divider like every other field, so
   * removing the guideline from the layout fails binding.
   */
  @NonNull
  public final Guideline chatDivider;

  @NonNull
  public final FrameLayout chatEmojiParent;

  /**
   * Cast to CheckBox in bind, so the CompoundButton checked-state methods can be called on it
   * without a further cast. The layout element under R.id.checkbox_auto_bot must be a CheckBox or
   * a subclass.
   */
  @NonNull
  public final CheckBox checkboxAutoBot;

  @NonNull
  public final ConstraintLayout clUnsubscribed;

  /**
   * The field spelling matches the id R.id.coinDesuctionParent. Both have to change together.
   */
  @NonNull
  public final RelativeLayout coinDesuctionParent;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final FrameLayout flLayerPlayers;

  @NonNull
  public final FrameLayout flMainView;

  @NonNull
  public final FrameLayout flParentBgShadow;

  @NonNull
  public final RelativeLayout gamePBg;

  @NonNull
  public final RelativeLayout gamePLayout;

  @NonNull
  public final FrameLayout imgBtnChat;

  @NonNull
  public final FrameLayout imgBtnEmoji;

  @NonNull
  public final ImageView internetUnavailable;

  @NonNull
  public final RelativeLayout introAutoPlayRootView;

  @NonNull
  public final ImageView ivInGameClub;

  @NonNull
  public final ImageView ivInGameDiamond;

  @NonNull
  public final ImageView ivInGameHeart;

  @NonNull
  public final ImageView ivInGameSpades;

  @NonNull
  public final RelativeLayout layMiddleStrip;

  @NonNull
  public final ImageView leftCard;

  /**
   * Bound from R.id.leftLottieView. The lottieViewLeft field below comes from a different id,
   * R.id.lottieViewLeft. The two fields therefore refer to separate views, and both must exist in
   * the layout.
   */
  @NonNull
  public final LottieAnimationView leftLottieView;

  @NonNull
  public final ImageView leftPlayerGift;

  /**
   * Bound from R.id.lottieViewLeft and distinct from leftLottieView above. The same split holds
   * for lottieViewRight and rightLottieView, so check the R.id constant in bind before swapping
   * one field for the other.
   */
  @NonNull
  public final LottieAnimationView lottieViewLeft;

  @NonNull
  public final LottieAnimationView lottieViewRight;

  @NonNull
  public final RelativeLayout middleStrip;

  @NonNull
  public final RelativeLayout newGiftCalloutLeft;

  @NonNull
  public final TextView newGiftCalloutLeftText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView noOfCoinsDeducted;

  @NonNull
  public final TextView noTurn;

  /**
   * The id R.id.progressbar is all lower case with no underscore, so the field keeps the same
   * spelling with no inner capital. bind casts it to ProgressBar.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FrameLayout purchaseLoaderParent;

  @NonNull
  public final ImageView rankOfCardsImg;

  @NonNull
  public final TextView rankOfCardsTxt;

  @NonNull
  public final ConstraintLayout rankParent;

  @NonNull
  public final ConstraintLayout rankRoot;

  @NonNull
  public final ImageView rightCard;

  @NonNull
  public final LottieAnimationView rightLottieView;

  @NonNull
  public final ImageView rightPlayerGift;

  @NonNull
  public final TextView roundNo;

  /**
   * The only Button-typed field. bind casts the view under R.id.showGiftsCallOut to Button, so a
   * subclass of Button passes, while a plain TextView under that id fails with ClassCastException.
   */
  @NonNull
  public final Button showGiftsCallOut;

  @NonNull
  public final TextView smallTxt;

  @NonNull
  public final LottieAnimationView spadeBreakLottieView;

  @NonNull
  public final ImageView spadeImg;

  @NonNull
  public final TextView spadeTxt;

  @NonNull
  public final ConstraintLayout subBacP;

  @NonNull
  public final TextView subDaysMsg;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final ConstraintLayout subscriptionBackground;

  @NonNull
  public final TextView subscriptionDays;

  @NonNull
  public final ConstraintLayout subscriptionParent;

  @NonNull
  public final ImageView subscriptionPowerup;

  @NonNull
  public final ConstraintLayout subscriptionPowerupParent;

  @NonNull
  public final LottieAnimationView tcImg;

  @NonNull
  public final TextView tcTimer;

  @NonNull
  public final TextView textAutoPlayDesc;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final ImageView topCard;

  @NonNull
  public final LottieAnimationView topLottieView;

  @NonNull
  public final ImageView topPlayerGift;

  /**
   * Typed EditText, so the element under R.id.totalScoreValue must be an EditText or a subclass. A
   * plain TextView there would make the cast in bind throw, even though many other text fields
   * here are TextView.
   */
  @NonNull
  public final EditText totalScoreValue;

  @NonNull
  public final RelativeLayout triggeredAdViewParent1;

  @NonNull
  public final RelativeLayout triggeredAdViewParent2;

  @NonNull
  public final ImageView triggeredImageView1;

  @NonNull
  public final ImageView triggeredImageView2;

  @NonNull
  public final ImageView tutorialBtnOk;

  @NonNull
  public final LinearLayout tutorialLayoutParent;

  @NonNull
  public final TextView tutorialTextHint;

  @NonNull
  public final TextView tvInGameClub;

  @NonNull
  public final TextView tvInGameDiamond;

  @NonNull
  public final TextView tvInGameHeart;

  @NonNull
  public final TextView tvInGameSpades;

  @NonNull
  public final TextView tvInfoGame;

  @NonNull
  public final TextView tvNextRoundIn;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUsedClub;

  @NonNull
  public final TextView tvUsedDiamond;

  @NonNull
  public final TextView tvUsedHeart;

  @NonNull
  public final TextView tvUsedSpades;

  @NonNull
  public final TextView txtAuto;

  @NonNull
  public final RelativeLayout uiAutoPlay;

  @NonNull
  public final TextView yourTurnTag;

  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aceImg,
      @NonNull TextView aceTxt, @NonNull TextView adTag1, @NonNull TextView adTag2,
      @NonNull View adViewClone, @NonNull LinearLayout adaptiveAdContainer,
      @NonNull RelativeLayout allCardsParent, @NonNull ImageView arrow,
      @NonNull ImageView bigArrowImg, @NonNull TextView bigTxt,
      @NonNull LinearLayout bottomCardParent, @NonNull LinearLayout bottomCards,
      @NonNull LottieAnimationView bottomLottieView, @NonNull ImageView bottomPlayerGift,
      @NonNull TextView centerInvisibleView, @NonNull TextView changeTableGameFrag,
      @NonNull View chatBadge, @NonNull Guideline chatDivider,
      @NonNull FrameLayout chatEmojiParent, @NonNull CheckBox checkboxAutoBot,
      @NonNull ConstraintLayout clUnsubscribed, @NonNull RelativeLayout coinDesuctionParent,
      @NonNull ImageView coinImg, @NonNull FrameLayout flLayerPlayers,
      @NonNull FrameLayout flMainView, @NonNull FrameLayout flParentBgShadow,
      @NonNull RelativeLayout gamePBg, @NonNull RelativeLayout gamePLayout,
      @NonNull FrameLayout imgBtnChat, @NonNull FrameLayout imgBtnEmoji,
      @NonNull ImageView internetUnavailable, @NonNull RelativeLayout introAutoPlayRootView,
      @NonNull ImageView ivInGameClub, @NonNull ImageView ivInGameDiamond,
      @NonNull ImageView ivInGameHeart, @NonNull ImageView ivInGameSpades,
      @NonNull RelativeLayout layMiddleStrip, @NonNull ImageView leftCard,
      @NonNull LottieAnimationView leftLottieView, @NonNull ImageView leftPlayerGift,
      @NonNull LottieAnimationView lottieViewLeft, @NonNull LottieAnimationView lottieViewRight,
      @NonNull RelativeLayout middleStrip, @NonNull RelativeLayout newGiftCalloutLeft,
      @NonNull TextView newGiftCalloutLeftText, @NonNull TextView nextButton,
      @NonNull TextView noOfCoinsDeducted, @NonNull TextView noTurn,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout purchaseLoaderParent,
      @NonNull ImageView rankOfCardsImg, @NonNull TextView rankOfCardsTxt,
      @NonNull ConstraintLayout rankParent, @NonNull ConstraintLayout rankRoot,
      @NonNull ImageView rightCard, @NonNull LottieAnimationView rightLottieView,
      @NonNull ImageView rightPlayerGift, @NonNull TextView roundNo,
      @NonNull Button showGiftsCallOut, @NonNull TextView smallTxt,
      @NonNull LottieAnimationView spadeBreakLottieView, @NonNull ImageView spadeImg,
      @NonNull TextView spadeTxt, @NonNull ConstraintLayout subBacP, @NonNull TextView subDaysMsg,
      @NonNull TextView subscribeBtn, @NonNull ConstraintLayout subscriptionBackground,
      @NonNull TextView subscriptionDays, @NonNull ConstraintLayout subscriptionParent,
      @NonNull ImageView subscriptionPowerup, @NonNull ConstraintLayout subscriptionPowerupParent,
      @NonNull LottieAnimationView tcImg, @NonNull TextView tcTimer,
      @NonNull TextView textAutoPlayDesc, @NonNull TextView textViewTips,
      @NonNull ImageView topCard, @NonNull LottieAnimationView topLottieView,
      @NonNull ImageView topPlayerGift, @NonNull EditText totalScoreValue,
      @NonNull RelativeLayout triggeredAdViewParent1,
      @NonNull RelativeLayout triggeredAdViewParent2, @NonNull ImageView triggeredImageView1,
      @NonNull ImageView triggeredImageView2, @NonNull ImageView tutorialBtnOk,
      @NonNull LinearLayout tutorialLayoutParent, @NonNull TextView tutorialTextHint,
      @NonNull TextView tvInGameClub, @NonNull TextView tvInGameDiamond,
      @NonNull TextView tvInGameHeart, @NonNull TextView tvInGameSpades,
      @NonNull TextView tvInfoGame, @NonNull TextView tvNextRoundIn, @NonNull TextView tvTimer,
      @NonNull TextView tvUsedClub, @NonNull TextView tvUsedDiamond, @NonNull TextView tvUsedHeart,
      @NonNull TextView tvUsedSpades, @NonNull TextView txtAuto, @NonNull RelativeLayout uiAutoPlay,
      @NonNull TextView yourTurnTag) {
    // Plain one-to-one copies with no checks of their own. The non-null guarantee rests entirely
    // on the null checks bind performs before this constructor is called.
    this.rootView = rootView;
    this.aceImg = aceImg;
    this.aceTxt = aceTxt;
    this.adTag1 = adTag1;
    this.adTag2 = adTag2;
    this.adViewClone = adViewClone;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.allCardsParent = allCardsParent;
    this.arrow = arrow;
    this.bigArrowImg = bigArrowImg;
    this.bigTxt = bigTxt;
    this.bottomCardParent = bottomCardParent;
    this.bottomCards = bottomCards;
    this.bottomLottieView = bottomLottieView;
    this.bottomPlayerGift = bottomPlayerGift;
    this.centerInvisibleView = centerInvisibleView;
    this.changeTableGameFrag = changeTableGameFrag;
    this.chatBadge = chatBadge;
    this.chatDivider = chatDivider;
    this.chatEmojiParent = chatEmojiParent;
    this.checkboxAutoBot = checkboxAutoBot;
    this.clUnsubscribed = clUnsubscribed;
    this.coinDesuctionParent = coinDesuctionParent;
    this.coinImg = coinImg;
    this.flLayerPlayers = flLayerPlayers;
    this.flMainView = flMainView;
    this.flParentBgShadow = flParentBgShadow;
    this.gamePBg = gamePBg;
    this.gamePLayout = gamePLayout;
    this.imgBtnChat = imgBtnChat;
    this.imgBtnEmoji = imgBtnEmoji;
    this.internetUnavailable = internetUnavailable;
    this.introAutoPlayRootView = introAutoPlayRootView;
    this.ivInGameClub = ivInGameClub;
    this.ivInGameDiamond = ivInGameDiamond;
    this.ivInGameHeart = ivInGameHeart;
    this.ivInGameSpades = ivInGameSpades;
    this.layMiddleStrip = layMiddleStrip;
    this.leftCard = leftCard;
    this.leftLottieView = leftLottieView;
    this.leftPlayerGift = leftPlayerGift;
    this.lottieViewLeft = lottieViewLeft;
    this.lottieViewRight = lottieViewRight;
    this.middleStrip = middleStrip;
    this.newGiftCalloutLeft = newGiftCalloutLeft;
    this.newGiftCalloutLeftText = newGiftCalloutLeftText;
    this.nextButton = nextButton;
    this.noOfCoinsDeducted = noOfCoinsDeducted;
    this.noTurn = noTurn;
    this.progressbar = progressbar;
    this.purchaseLoaderParent = purchaseLoaderParent;
    this.rankOfCardsImg = rankOfCardsImg;
    this.rankOfCardsTxt = rankOfCardsTxt;
    this.rankParent = rankParent;
    this.rankRoot = rankRoot;
    this.rightCard = rightCard;
    this.rightLottieView = rightLottieView;
    this.rightPlayerGift = rightPlayerGift;
    this.roundNo = roundNo;
    this.showGiftsCallOut = showGiftsCallOut;
    this.smallTxt = smallTxt;
    this.spadeBreakLottieView = spadeBreakLottieView;
    this.spadeImg = spadeImg;
    this.spadeTxt = spadeTxt;
    this.subBacP = subBacP;
    this.subDaysMsg = subDaysMsg;
    this.subscribeBtn = subscribeBtn;
    this.subscriptionBackground = subscriptionBackground;
    this.subscriptionDays = subscriptionDays;
    this.subscriptionParent = subscriptionParent;
    this.subscriptionPowerup = subscriptionPowerup;
    this.subscriptionPowerupParent = subscriptionPowerupParent;
    this.tcImg = tcImg;
    this.tcTimer = tcTimer;
    this.textAutoPlayDesc = textAutoPlayDesc;
    this.textViewTips = textViewTips;
    this.topCard = topCard;
    this.topLottieView = topLottieView;
    this.topPlayerGift = topPlayerGift;
    this.totalScoreValue = totalScoreValue;
    this.triggeredAdViewParent1 = triggeredAdViewParent1;
    this.triggeredAdViewParent2 = triggeredAdViewParent2;
    this.triggeredImageView1 = triggeredImageView1;
    this.triggeredImageView2 = triggeredImageView2;
    this.tutorialBtnOk = tutorialBtnOk;
    this.tutorialLayoutParent = tutorialLayoutParent;
    this.tutorialTextHint = tutorialTextHint;
    this.tvInGameClub = tvInGameClub;
    this.tvInGameDiamond = tvInGameDiamond;
    this.tvInGameHeart = tvInGameHeart;
    this.tvInGameSpades = tvInGameSpades;
    this.tvInfoGame = tvInfoGame;
    this.tvNextRoundIn = tvNextRoundIn;
    this.tvTimer = tvTimer;
    this.tvUsedClub = tvUsedClub;
    this.tvUsedDiamond = tvUsedDiamond;
    this.tvUsedHeart = tvUsedHeart;
    this.tvUsedSpades = tvUsedSpades;
    this.txtAuto = txtAuto;
    this.uiAutoPlay = uiAutoPlay;
    this.yourTurnTag = yourTurnTag;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast. Every call returns the same final field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent the inflater creates no layout
   * params from the root element's layout attributes, so the container that later adds the root
   * supplies its own default params.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * parent directly. With a non-null parent and attachToParent false, the root gets params built
   * for that parent but is left unattached.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from the parent's type,
    // but always with attachToRoot false. With true, the inflater would return the parent instead
    // of the layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view,
    // whichever value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception propagates with
    // the root already added to parent, and the caller gets no binding.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. It searches only under rootView and inflates
   * nothing. Lookups run in the ASCII order of the field names, so a missing view late in that
   * order is reached only after every earlier one passes.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // A labeled block lets any failed lookup jump past the constructor call to the error code with
    // a single break. The return at the end of the block is reached only when all lookups found a
    // view, so the code after the block runs only on failure.
    missingId: {
      // Each step stores the id first and looks it up second. When a lookup returns null, the
      // break leaves id holding exactly that id, which the error path turns into a name. For
      // example, if ace_img and ace_txt exist but ad_tag1 does not, id equals R.id.ad_tag1 at the
      // break and the message names ad_tag1.
      id = R.id.ace_img;
      // findChildViewById returns null when no view with this id exists under rootView. The cast
      // is applied to whatever comes back, so a view of the wrong class throws ClassCastException
      // here, before the null check.
      ImageView aceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // The null check comes after the cast because casting null succeeds in Java. Only a view
      // that is present but of another class throws at the cast.
      if (aceImg == null) {
        break missingId;
      }

      id = R.id.ace_txt;
      TextView aceTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aceTxt == null) {
        break missingId;
      }

      id = R.id.ad_tag1;
      TextView adTag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTag1 == null) {
        break missingId;
      }

      id = R.id.ad_tag2;
      TextView adTag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTag2 == null) {
        break missingId;
      }

      id = R.id.adViewClone;
      // No cast here, since the field type is View. Any view class under R.id.adViewClone passes,
      // and only its absence stops binding.
      View adViewClone = ViewBindings.findChildViewById(rootView, id);
      if (adViewClone == null) {
        break missingId;
      }

      id = R.id.adaptive_ad_container;
      LinearLayout adaptiveAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdContainer == null) {
        break missingId;
      }

      // The id has no underscores, so the field name matches it exactly. Elsewhere, ids like
      // ace_img gain capitals after each underscore.
      id = R.id.allCardsParent;
      RelativeLayout allCardsParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (allCardsParent == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.big_arrow_img;
      ImageView bigArrowImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigArrowImg == null) {
        break missingId;
      }

      id = R.id.big_txt;
      TextView bigTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigTxt == null) {
        break missingId;
      }

      id = R.id.bottomCardParent;
      LinearLayout bottomCardParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCardParent == null) {
        break missingId;
      }

      id = R.id.bottomCards;
      LinearLayout bottomCards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCards == null) {
        break missingId;
      }

      id = R.id.bottomLottieView;
      LottieAnimationView bottomLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLottieView == null) {
        break missingId;
      }

      id = R.id.bottomPlayerGift;
      ImageView bottomPlayerGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerGift == null) {
        break missingId;
      }

      id = R.id.center_invisible_view;
      TextView centerInvisibleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerInvisibleView == null) {
        break missingId;
      }

      id = R.id.changeTableGameFrag;
      TextView changeTableGameFrag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTableGameFrag == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      View chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_divider;
      // The cast needs the androidx ConstraintLayout Guideline class under R.id.chat_divider. A
      // plain View with that id would pass the null check only after failing the cast.
      Guideline chatDivider = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (chatDivider == null) {
        break missingId;
      }

      id = R.id.chat_emoji_parent;
      FrameLayout chatEmojiParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiParent == null) {
        break missingId;
      }

      id = R.id.checkbox_auto_bot;
      CheckBox checkboxAutoBot = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoBot == null) {
        break missingId;
      }

      id = R.id.cl_unsubscribed;
      ConstraintLayout clUnsubscribed = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUnsubscribed == null) {
        break missingId;
      }

      id = R.id.coinDesuctionParent;
      RelativeLayout coinDesuctionParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinDesuctionParent == null) {
        break missingId;
      }

      id = R.id.coinImg;
      ImageView coinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.fl_layer_players;
      FrameLayout flLayerPlayers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayerPlayers == null) {
        break missingId;
      }

      id = R.id.fl_main_view;
      FrameLayout flMainView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMainView == null) {
        break missingId;
      }

      id = R.id.fl_parent_bg_shadow;
      FrameLayout flParentBgShadow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flParentBgShadow == null) {
        break missingId;
      }

      // Shows the conversion for single-letter segments: game_p_bg becomes gamePBg, and sub_bac_p
      // later becomes subBacP. Each letter after an underscore is capitalised, however short the
      // segment.
      id = R.id.game_p_bg;
      RelativeLayout gamePBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamePBg == null) {
        break missingId;
      }

      id = R.id.game_p_layout;
      RelativeLayout gamePLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamePLayout == null) {
        break missingId;
      }

      id = R.id.img_btn_chat;
      FrameLayout imgBtnChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnChat == null) {
        break missingId;
      }

      id = R.id.img_btn_emoji;
      FrameLayout imgBtnEmoji = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEmoji == null) {
        break missingId;
      }

      id = R.id.internetUnavailable;
      ImageView internetUnavailable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (internetUnavailable == null) {
        break missingId;
      }

      id = R.id.introAutoPlayRootView;
      RelativeLayout introAutoPlayRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (introAutoPlayRootView == null) {
        break missingId;
      }

      id = R.id.ivInGameClub;
      ImageView ivInGameClub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInGameClub == null) {
        break missingId;
      }

      id = R.id.ivInGameDiamond;
      ImageView ivInGameDiamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInGameDiamond == null) {
        break missingId;
      }

      id = R.id.ivInGameHeart;
      ImageView ivInGameHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInGameHeart == null) {
        break missingId;
      }

      id = R.id.ivInGameSpades;
      ImageView ivInGameSpades = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInGameSpades == null) {
        break missingId;
      }

      id = R.id.layMiddleStrip;
      RelativeLayout layMiddleStrip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMiddleStrip == null) {
        break missingId;
      }

      id = R.id.left_card;
      ImageView leftCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.leftLottieView;
      // Looks up R.id.leftLottieView. The lookup for R.id.lottieViewLeft a few steps later is a
      // separate required view, so removing either id from the layout fails binding.
      LottieAnimationView leftLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (leftLottieView == null) {
        break missingId;
      }

      id = R.id.leftPlayerGift;
      ImageView leftPlayerGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerGift == null) {
        break missingId;
      }

      id = R.id.lottieViewLeft;
      LottieAnimationView lottieViewLeft = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieViewLeft == null) {
        break missingId;
      }

      id = R.id.lottieViewRight;
      LottieAnimationView lottieViewRight = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieViewRight == null) {
        break missingId;
      }

      id = R.id.middleStrip;
      RelativeLayout middleStrip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleStrip == null) {
        break missingId;
      }

      id = R.id.new_gift_callout_left;
      RelativeLayout newGiftCalloutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newGiftCalloutLeft == null) {
        break missingId;
      }

      id = R.id.new_gift_callout_left_text;
      TextView newGiftCalloutLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newGiftCalloutLeftText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noOfCoinsDeducted;
      TextView noOfCoinsDeducted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noOfCoinsDeducted == null) {
        break missingId;
      }

      id = R.id.no_turn;
      TextView noTurn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTurn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // Cast to ProgressBar. The element under R.id.progressbar must be a ProgressBar or a
      // subclass for binding to succeed.
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.purchaseLoaderParent;
      FrameLayout purchaseLoaderParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (purchaseLoaderParent == null) {
        break missingId;
      }

      id = R.id.rank_of_cards_img;
      ImageView rankOfCardsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankOfCardsImg == null) {
        break missingId;
      }

      id = R.id.rank_of_cards_txt;
      TextView rankOfCardsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankOfCardsTxt == null) {
        break missingId;
      }

      id = R.id.rank_parent;
      ConstraintLayout rankParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankParent == null) {
        break missingId;
      }

      id = R.id.rank_root;
      ConstraintLayout rankRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankRoot == null) {
        break missingId;
      }

      id = R.id.right_card;
      ImageView rightCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.rightLottieView;
      LottieAnimationView rightLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (rightLottieView == null) {
        break missingId;
      }

      id = R.id.rightPlayerGift;
      ImageView rightPlayerGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerGift == null) {
        break missingId;
      }

      id = R.id.round_no;
      TextView roundNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundNo == null) {
        break missingId;
      }

      id = R.id.showGiftsCallOut;
      // The only Button cast in bind. The find-cast-check pattern is the same as for every other
      // lookup.
      Button showGiftsCallOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showGiftsCallOut == null) {
        break missingId;
      }

      id = R.id.small_txt;
      TextView smallTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallTxt == null) {
        break missingId;
      }

      id = R.id.spadeBreakLottieView;
      LottieAnimationView spadeBreakLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (spadeBreakLottieView == null) {
        break missingId;
      }

      id = R.id.spade_img;
      ImageView spadeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spadeImg == null) {
        break missingId;
      }

      id = R.id.spade_txt;
      TextView spadeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spadeTxt == null) {
        break missingId;
      }

      id = R.id.sub_bac_p;
      ConstraintLayout subBacP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subBacP == null) {
        break missingId;
      }

      id = R.id.sub_days_msg;
      TextView subDaysMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subDaysMsg == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscription_background;
      ConstraintLayout subscriptionBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBackground == null) {
        break missingId;
      }

      id = R.id.subscription_days;
      TextView subscriptionDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDays == null) {
        break missingId;
      }

      id = R.id.subscription_parent;
      ConstraintLayout subscriptionParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionParent == null) {
        break missingId;
      }

      id = R.id.subscription_powerup;
      ImageView subscriptionPowerup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPowerup == null) {
        break missingId;
      }

      id = R.id.subscription_powerup_parent;
      ConstraintLayout subscriptionPowerupParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPowerupParent == null) {
        break missingId;
      }

      id = R.id.tc_img;
      LottieAnimationView tcImg = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tcImg == null) {
        break missingId;
      }

      id = R.id.tc_timer;
      TextView tcTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tcTimer == null) {
        break missingId;
      }

      id = R.id.textAutoPlayDesc;
      TextView textAutoPlayDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlayDesc == null) {
        break missingId;
      }

      id = R.id.textViewTips;
      TextView textViewTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.top_card;
      ImageView topCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.topLottieView;
      LottieAnimationView topLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (topLottieView == null) {
        break missingId;
      }

      id = R.id.topPlayerGift;
      ImageView topPlayerGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topPlayerGift == null) {
        break missingId;
      }

      id = R.id.totalScoreValue;
      // Cast to EditText rather than TextView, so this is the one lookup here that needs an
      // editable text element in the layout.
      EditText totalScoreValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (totalScoreValue == null) {
        break missingId;
      }

      id = R.id.triggeredAdViewParent1;
      RelativeLayout triggeredAdViewParent1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (triggeredAdViewParent1 == null) {
        break missingId;
      }

      id = R.id.triggeredAdViewParent2;
      RelativeLayout triggeredAdViewParent2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (triggeredAdViewParent2 == null) {
        break missingId;
      }

      id = R.id.triggeredImageView1;
      ImageView triggeredImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triggeredImageView1 == null) {
        break missingId;
      }

      id = R.id.triggeredImageView2;
      ImageView triggeredImageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triggeredImageView2 == null) {
        break missingId;
      }

      id = R.id.tutorialBtnOk;
      ImageView tutorialBtnOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialBtnOk == null) {
        break missingId;
      }

      id = R.id.tutorialLayoutParent;
      LinearLayout tutorialLayoutParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayoutParent == null) {
        break missingId;
      }

      id = R.id.tutorialTextHint;
      TextView tutorialTextHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTextHint == null) {
        break missingId;
      }

      id = R.id.tvInGameClub;
      TextView tvInGameClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInGameClub == null) {
        break missingId;
      }

      id = R.id.tvInGameDiamond;
      TextView tvInGameDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInGameDiamond == null) {
        break missingId;
      }

      id = R.id.tvInGameHeart;
      TextView tvInGameHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInGameHeart == null) {
        break missingId;
      }

      id = R.id.tvInGameSpades;
      TextView tvInGameSpades = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInGameSpades == null) {
        break missingId;
      }

      // Ids in this layout mix snake case (tv_info_game) and camel case (tvNextRoundIn,
      // tvInGameClub), while the field names are camel case throughout. The R.id constant, not the
      // field name, gives the exact id spelling to use in the layout.
      id = R.id.tv_info_game;
      TextView tvInfoGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoGame == null) {
        break missingId;
      }

      id = R.id.tvNextRoundIn;
      TextView tvNextRoundIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextRoundIn == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUsedClub;
      TextView tvUsedClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedClub == null) {
        break missingId;
      }

      id = R.id.tvUsedDiamond;
      TextView tvUsedDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDiamond == null) {
        break missingId;
      }

      id = R.id.tvUsedHeart;
      TextView tvUsedHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedHeart == null) {
        break missingId;
      }

      id = R.id.tvUsedSpades;
      TextView tvUsedSpades = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSpades == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      TextView txtAuto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.uiAutoPlay;
      RelativeLayout uiAutoPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uiAutoPlay == null) {
        break missingId;
      }

      id = R.id.your_turn_tag;
      // The last lookup. Passing this check means every required id was found. A layout missing
      // only your_turn_tag still runs every earlier lookup before failing here.
      TextView yourTurnTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourTurnTag == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all children were found. A
      // root of another class is therefore reported as ClassCastException here, never as a missing
      // view. Arguments must stay in the constructor's parameter order.
      return new FragmentGameBinding((ConstraintLayout) rootView, aceImg, aceTxt, adTag1, adTag2,
          adViewClone, adaptiveAdContainer, allCardsParent, arrow, bigArrowImg, bigTxt,
          bottomCardParent, bottomCards, bottomLottieView, bottomPlayerGift, centerInvisibleView,
          changeTableGameFrag, chatBadge, chatDivider, chatEmojiParent, checkboxAutoBot,
          clUnsubscribed, coinDesuctionParent, coinImg, flLayerPlayers, flMainView,
          flParentBgShadow, gamePBg, gamePLayout, imgBtnChat, imgBtnEmoji, internetUnavailable,
          introAutoPlayRootView, ivInGameClub, ivInGameDiamond, ivInGameHeart, ivInGameSpades,
          layMiddleStrip, leftCard, leftLottieView, leftPlayerGift, lottieViewLeft, lottieViewRight,
          middleStrip, newGiftCalloutLeft, newGiftCalloutLeftText, nextButton, noOfCoinsDeducted,
          noTurn, progressbar, purchaseLoaderParent, rankOfCardsImg, rankOfCardsTxt, rankParent,
          rankRoot, rightCard, rightLottieView, rightPlayerGift, roundNo, showGiftsCallOut,
          smallTxt, spadeBreakLottieView, spadeImg, spadeTxt, subBacP, subDaysMsg, subscribeBtn,
          subscriptionBackground, subscriptionDays, subscriptionParent, subscriptionPowerup,
          subscriptionPowerupParent, tcImg, tcTimer, textAutoPlayDesc, textViewTips, topCard,
          topLottieView, topPlayerGift, totalScoreValue, triggeredAdViewParent1,
          triggeredAdViewParent2, triggeredImageView1, triggeredImageView2, tutorialBtnOk,
          tutorialLayoutParent, tutorialTextHint, tvInGameClub, tvInGameDiamond, tvInGameHeart,
          tvInGameSpades, tvInfoGame, tvNextRoundIn, tvTimer, tvUsedClub, tvUsedDiamond,
          tvUsedHeart, tvUsedSpades, txtAuto, uiAutoPlay, yourTurnTag);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into a name of the form package:id/entry. For example, R.id.arrow yields a name
    // ending in :id/arrow. Later ids are never checked, so a layout missing several views reports
    // them one at a time, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though no null was dereferenced, so callers that
    // want to handle a missing view must catch that type. The message is the fixed prefix followed
    // by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

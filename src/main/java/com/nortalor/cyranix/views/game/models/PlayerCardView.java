/*
 * Builds and drives one player's seat panel on the game table. inflate2 picks a layout from the
 * seat position and team mode and looks up its child views into public fields, any of which may be
 * null, so every method checks before use. It then loads drawables, wires click and toggle
 * handlers and binds profile data from info through bindPlayerInfo. After that the game code
 * steers the card: updateDeals merges deal results and repaints the markers and bid text,
 * setActive highlights the seat and prepares either the pie or the bar timer, updateTurnProgress
 * advances that timer and the thinking dots, and resetProgress clears every turn indicator.
 * inflate2 must run first, because until then the view fields are null and the other methods
 * change nothing on screen.
 */
package com.nortalor.cyranix.views.game.models;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.ProgressPieView;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.widget.WheelView;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PlayerCardView {
    public ImageView flagImage;
    public TextView nameText, coinsText;
    public WheelView avatarWheel;
    public RelativeLayout bidLayout, avatarParent;
    public LinearLayout coinsParent;
    public ProgressPieView progressPie;
    public ProgressBar turnProgress;
    public ViewGroup chatContainer;
    public View rootView, shadowView, autoPointer, bidParent;
    public TextView bidText, levelText, bidValue, autoText;
    public TextView thinkingText;
    public ImageView turnGlow;
    public FrameLayout starParent;
    public ImageView starImage;
    public ImageView avatarImage, giftImage, addFriendButton, specialBadge;
    public ImageView giftHolder;
    /**
     * Drawables assigned in inflate2. The win and lose deal drawables are loaded only for
     * non-bottom seats, so on the bottom seat they stay null and updateDeals would set a null
     * background.
     */
    public Drawable backgroundDrawable, highlightDrawable, winDealDrawable, loseDealDrawable;
    public String thinkingLabel;
    public ObjectAnimator starAnimator;
    public UserPreferences prefs;
    public View dealCard1, dealCard2, dealCard3, dealCard4, dealCard5;
    /**
     * Progress value at which the current countdown was started. Zero or below means no countdown
     * is running, so the next updateTurnProgress call starts one.
     */
    public int bidProgress;
    public Animation alphaAnimation;
    public RelativeLayout autoPlayLayout;
    public CheckBox autoCheckBox;
    public final boolean teamMode;

    public final PlayerSelectedListener listener;
    public final PlayerCardInfo info;

    /**
     * Gift landing point. Both stay at -1 unless code outside this class assigns them, because
     * nothing here writes them.
     */
    public float startX = -1f, startY = -1f;
    /**
     * When this is set and differs from info.playerPosition, updateTurnProgress resets the timers
     * instead of advancing them.
     */
    public Player.PlayerPosition startPosition = null;

    // Where a gift flying to this seat lands; the tutorial screen reads it under these names.
    public final float getGiftX() {
        return startX;
    }

    public final float getGiftY() {
        return startY;
    }
    /**
     * Step of the thinking-dots cycle: 0, 1, 2, then back to 0.
     */
    public int count = 0;
    public final GameData.MatchType matchType;

    /**
     * Only stores its arguments. No views exist until inflate2 runs.
     */
    public PlayerCardView(GameData.MatchType matchType, PlayerCardInfo info, PlayerSelectedListener listener, RevealCards dispatcher, boolean teamMode) {
        this.info = info;
        this.listener = listener;
        this.matchType = matchType;
        this.teamMode = teamMode;
    }

    /**
     * Merges the deal into info.cards by deal number, repaints the first five deal markers and
     * refreshes the bid text. Every entry with a matching number is updated, and the deal is
     * appended only when none matched, so list order decides which marker a deal paints.
     */
    public final void updateDeals(Deal deal, boolean zeroBid) {
        // Set when at least one stored deal shares the incoming deal number, which stops the
        // append below.
        boolean isDealNumberAvail = false;
        ArrayList<Deal> list = info.cards;
        for (Deal d : list) {
            if (d.getDealNumber() == deal.getDealNumber()) {
                d.setHandsWon(deal.getHandsWon());
                d.setBidMade(deal.getBidMade());
                d.setDealCompleted(deal.isDealCompleted());
                isDealNumberAvail = true;
            }
        }
        if (!isDealNumberAvail) {
            list.add(deal);
        }
        // Only completed deals repaint a marker, and only the first five list positions have
        // markers, so a sixth deal or an unfinished one leaves the existing backgrounds as they
        // are.
        for (int i = 0; i < list.size(); i++) {
            Deal d = list.get(i);
            if (!d.isDealCompleted()) {
                continue;
            }
            if (i == 0 && dealCard1 != null) {
                if (d.isDealWon()) {
                    dealCard1.setBackground(winDealDrawable);
                } else {
                    dealCard1.setBackground(loseDealDrawable);
                }
            } else if (i == 1 && dealCard2 != null) {
                if (d.isDealWon()) {
                    dealCard2.setBackground(winDealDrawable);
                } else {
                    dealCard2.setBackground(loseDealDrawable);
                }
            } else if (i == 2 && dealCard3 != null) {
                if (d.isDealWon()) {
                    dealCard3.setBackground(winDealDrawable);
                } else {
                    dealCard3.setBackground(loseDealDrawable);
                }
            } else if (i == 3 && dealCard4 != null) {
                if (d.isDealWon()) {
                    dealCard4.setBackground(winDealDrawable);
                } else {
                    dealCard4.setBackground(loseDealDrawable);
                }
            } else if (i == 4 && dealCard5 != null) {
                if (d.isDealWon()) {
                    dealCard5.setBackground(winDealDrawable);
                } else {
                    dealCard5.setBackground(loseDealDrawable);
                }
            }
        }

        if (list == null || list.size() == 0) {
            return;
        }
        String text;
        // the current bid text reflects the latest deal
        Deal deal1 = (Deal) list.get(list.size() - 1);
        // With zeroBid the bid half is always written as "00". For example, three hands won gives
        // "3/00". Otherwise it is hands won over bid made, so 3 won on a bid of 4 gives "3/4".
        if (zeroBid) {
            text = deal1.getHandsWon() + "/" + "00";
        } else {
            text = deal1.getHandsWon() + "/" + deal1.getBidMade();
        }
        if (bidText != null) {
            // Nothing won on a zero bid: team mode keeps a numeric "0/0", while solo play shows a
            // dash.
            if (text.equals("0/0")) {
                if (teamMode) {
                    if (zeroBid)
                        bidText.setText("00");
                    else
                        bidText.setText("0/0");
                } else {
                    bidText.setText("-");
                }
            } else if (text.equals("0/-2")) {
                bidText.setText("-");
            } else {
                bidText.setText(text);
            }
        }
    }


    public final void resetProgress() {
        // Zeroing this lets the next updateTurnProgress treat its value as a fresh countdown.
        bidProgress = 0;
        if (progressPie != null) {
            progressPie.setProgress(100);
            if (progressPie.progressAnimator != null) {
                progressPie.progressAnimator.cancel();
                progressPie.progressAnimator = null;
            }
            progressPie.setVisibility(View.INVISIBLE);
        }
        if (turnProgress != null) {
            turnProgress.setProgress(100);
            turnProgress.setVisibility(View.INVISIBLE);
        }
        if (starParent != null) {
            starParent.setVisibility(View.INVISIBLE);
            // The animator is nulled after it stops so updateTurnProgress builds a new one, since
            // it creates the star rotation only while this field is null.
            if (starAnimator != null) {
                starAnimator.cancel();
                starAnimator.end();
                starAnimator = null;
            }
        }
        if (thinkingText != null) {
            thinkingText.setVisibility(View.INVISIBLE);
        }
        if (turnGlow != null) {
            turnGlow.clearAnimation();
            turnGlow.setVisibility(View.INVISIBLE);
            // Cancelling and resetting lets the same alpha animation be restarted from its
            // beginning on the next turn.
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
                alphaAnimation.reset();
            }
        }
    }


    /**
     * Shows the won/bid text and hides the bid-value box; showBidValue does the reverse.
     */
    public final void showBidText() {
        if (bidParent != null) {
            bidParent.setVisibility(View.GONE);
        }
        if (bidText != null) {
            bidText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every step sits inside one try block that swallows exceptions, so a failure partway leaves
     * the remaining fields null and the card partly built.
     */
    public final void inflate2(Context context, ViewGroup rootView) {
        PlayerCardInfo bean = info;
        try {
            // Loaded up front so the turn glow can pulse once updateTurnProgress shows it.
            alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_repeate);
            prefs = UserPreferences.getInstance(context);
            View inflateView = null;
            Player.PlayerPosition playerPosition = bean.playerPosition;
            switch (playerPosition) {
                // Only the bottom seat gets the auto-play pointer, label, checkbox and layout, and
                // the checkbox toggle listener is created with index 0.
                case PLAYER_BOTTOM:
                    inflateView = LayoutInflater.from(context).inflate(teamMode ? R.layout.layout_player_bottom_team : R.layout.layout_player_bottom, rootView, true);
                    autoPointer = inflateView.findViewById(R.id.img_auto_pointer);
                    autoText = inflateView.findViewById(R.id.txt_auto);
                    autoCheckBox = inflateView.findViewById(R.id.checkbox_auto_bot);
                    autoPlayLayout = inflateView.findViewById(R.id.uiAutoPlay);
                    if (autoCheckBox != null) {
                        autoCheckBox.setOnCheckedChangeListener(new ToggleListener(this, 0));
                    }
                    break;
                case PLAYER_LEFT:
                    // The left and top seats share the same non-team layout, while the right seat
                    // has a layout of its own.
                    inflateView = LayoutInflater.from(context).inflate(teamMode ? R.layout.layout_player_left_team : R.layout.layout_player_view, rootView, true);
                    break;
                case PLAYER_RIGHT:
                    inflateView = LayoutInflater.from(context).inflate(teamMode ? R.layout.layout_player_right_team : R.layout.layout_player_view_right, rootView, true);
                    break;
                case PLAYER_TOP:
                    inflateView = LayoutInflater.from(context).inflate(teamMode ? R.layout.layout_player_top_team : R.layout.layout_player_view, rootView, true);
                    break;
            }
            // No layout was inflated for an unmatched position, so the card stays empty.
            if (inflateView == null) {
                return;
            }
            bidLayout = inflateView.findViewById(R.id.bidLayout);
            avatarParent = inflateView.findViewById(R.id.fl_parent_img_avatar);
            coinsText = inflateView.findViewById(R.id.playerCoins);
            coinsParent = inflateView.findViewById(R.id.playerCoinsParent);
            // Coins start hidden in tutorial and offline matches. In other matches they are hidden
            // when the stored visibility setting is 0 or the match type is MATCH_WIFI_CYRANIX.
            // bindPlayerInfo decides visibility again with the same rules once coin data is known.
            if (matchType != GameData.MatchType.MATCH_TUTORIAL && matchType != GameData.MatchType.MATCH_OFFLINE) {
                SharedPreferences coinPrefs = BuildTypePrefrences.getInstance().preferences;
                int usersCoinsVis = coinPrefs != null ? coinPrefs.getInt("preferences_usersCoinsVis", 0) : 0;
                if (usersCoinsVis == 0 || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
                    if (coinsParent != null) {
                        coinsParent.setVisibility(View.GONE);
                    }
                }
            } else {
                if (coinsParent != null) {
                    coinsParent.setVisibility(View.GONE);
                }
            }
            bidText = inflateView.findViewById(R.id.txt_current_bid);
            levelText = inflateView.findViewById(R.id.txt_user_level_players);
            giftImage = (ImageView) inflateView.findViewById(R.id.img_gift_player);
            giftHolder = (ImageView) inflateView.findViewById(R.id.ivGiftHolder);
            addFriendButton = (ImageView) inflateView.findViewById(R.id.add_friend_button);
            specialBadge = inflateView.findViewById(R.id.specialBadge);
            nameText = (TextView) inflateView.findViewById(R.id.txt_player_name);
            avatarImage = (ImageView) inflateView.findViewById(R.id.img_player_profile);
            flagImage = (ImageView) inflateView.findViewById(R.id.flag);
            thinkingText = (TextView) inflateView.findViewById(R.id.thinking_txt);
            turnGlow = (ImageView) inflateView.findViewById(R.id.turn_glow);
            avatarWheel = (WheelView) inflateView.findViewById(R.id.img_player_profile_wheel);
            this.rootView = inflateView.findViewById(R.id.rl_root_player_card);
            progressPie = (ProgressPieView) inflateView.findViewById(R.id.progress_user_bid);
            turnProgress = (ProgressBar) inflateView.findViewById(R.id.progress_user_turn);
            // Called after the name, avatar, flag, badge and coin views are found, because it
            // fills those views. Deal markers and star views are looked up afterwards and are not
            // used by it.
            bindPlayerInfo(context);
            Resources resources = context.getResources();
            if (resources != null) {
                // The bottom seat uses a circular avatar border for highlight and background;
                // other seats use card backgrounds and also get the deal-result drawables.
                if (playerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
                    highlightDrawable = resources.getDrawable(R.drawable.drawable_bg_circle_yellow);
                    backgroundDrawable = resources.getDrawable(R.drawable.avatar_border);
                } else {
                    highlightDrawable = resources.getDrawable(R.drawable.card_player_bg_highlighted);
                    backgroundDrawable = resources.getDrawable(R.drawable.card_player_bg);
                    winDealDrawable = resources.getDrawable(R.drawable.card_win_deal);
                    loseDealDrawable = resources.getDrawable(R.drawable.card_lose_deal);
                }
            }
            dealCard1 = inflateView.findViewById(R.id.view_deal_card1);
            dealCard2 = inflateView.findViewById(R.id.view_deal_card2);
            dealCard3 = inflateView.findViewById(R.id.view_deal_card3);
            dealCard4 = inflateView.findViewById(R.id.view_deal_card4);
            dealCard5 = inflateView.findViewById(R.id.view_deal_card5);
            starParent = inflateView.findViewById(R.id.starImage_parent);
            starImage = inflateView.findViewById(R.id.starImage);
            shadowView = inflateView.findViewById(R.id.fl_bg_shadow_player_card);
            bidParent = inflateView.findViewById(R.id.bid_parent);
            bidValue = inflateView.findViewById(R.id.bid_value);
            // The bid box starts hidden so the bid text shows until showBidValue is called.
            if (bidParent != null) {
                bidParent.setVisibility(View.GONE);
            }
            thinkingLabel = context.getResources().getString(R.string.thinking);
            // The avatar, gift and add-friend views each get the same listener type with indexes
            // 0, 1 and 2.
            if (this.avatarParent != null) {
                this.avatarParent.setOnClickListener(new PlayerCardClickListener(this, 0));
            }
            if (this.giftImage != null) {
                giftImage.setOnClickListener(new PlayerCardClickListener(this, 1));
            }
            if (this.addFriendButton != null) {
                addFriendButton.setOnClickListener(new PlayerCardClickListener(this, 2));
            }
            if (this.avatarImage != null) {
                // Posted to the avatar view's message queue, so the dispatch with index 3 runs
                // later on the UI thread instead of during inflation.
                this.avatarImage.post(new Runnable() {
                    @Override
                    public void run() {
                        new com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable(PlayerCardView.this, 3).run();
                    }
                });
            }
            // When avatar equals "pr_add", the bid text shows the invite string instead of a bid.
            if (this.bidText != null && info.avatar != null && info.avatar.equals("pr_add")) {
                bidText.setText(bidText.getContext().getString(R.string.invite));
            }

            Drawable giftDrawable = null;
            try {
                // Indexed by the seat's ordinal. A missing array or short array throws, which is
                // swallowed here and simply means no gift is shown.
                giftDrawable = GameFragment.cardDrawables[playerPosition.ordinal()];
            } catch (Exception giftEx) {

            }
            if (giftDrawable != null && giftHolder != null) {
                animateGift(giftDrawable);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Refreshes name, badge, avatar, coins and flag from info. It does nothing when context is
     * null.
     */
    public final void bindPlayerInfo(Context context) {
        if (context != null) {
            PlayerCardInfo info = this.info;
            if (this.nameText != null) {
                this.nameText.setText(info.playerName);
            }
            // The badge is handled only while an arena battle is on; otherwise its visibility is
            // left as it was.
            if (specialBadge != null && Storage.getInstance().getArenaBattleIsOn() != 0) {
                // Score is a 1-based index into the arena data, so a score of 3 reads entry 2.
                // Only the upper bound is checked, and the positive score guards the lower one.
                if (info.score > 0) {
                    specialBadge.setVisibility(View.VISIBLE);
                    if (ArenaData.getInstance() != null && info.score - 1 < ArenaData.getInstance().length) {
                        // A badge that getBadgeExist reports is loaded through loadIfExist;
                        // otherwise a non-empty badge string is loaded directly.
                        if (ArenaData.getBadgeExist(ArenaData.getInstance()[info.score - 1].getBadge())) {
                            Utilities.loadImage(specialBadge.getContext(), ArenaData.loadIfExist(ArenaData.getInstance()[info.score - 1].getBadge()), specialBadge);
                        } else if (ArenaData.getInstance()[info.score - 1].getBadge() != null && ArenaData.getInstance()[info.score - 1].getBadge().length() > 0) {
                            Utilities.loadImage(specialBadge.getContext(), ArenaData.getInstance()[info.score - 1].getBadge(), specialBadge);
                        }
                    }
                    // When this seat matches the stored user's avatar and name, the log-once flag
                    // is cleared after its first true read.
                    if (info.avatar != null && info.avatar.equals(Storage.getUserAvatar()) && info.playerName != null && info.playerName.equals(Storage.getUserName())) {
                        if (Storage.getInstance().canLogBadgeOnce()) {
                            Storage.getInstance().setLogBadgeOnce(false);
                        }
                    }
                } else {
                    specialBadge.setVisibility(View.INVISIBLE);
                }

            }
            if (this.avatarImage != null) {
                String uid = info.uId;
                String db = info.avatar;
                // The avatar is cleared only when both uId and avatar are empty. Otherwise the
                // avatar value is what gets loaded.
                if ((uid == null || uid.isEmpty()) && (db == null || db.isEmpty())) {
                    this.avatarImage.setImageDrawable(null);
                } else {
                    Utilities.showCircularUserAvatar(context, this.avatarImage, db);
                }
            }
            // The coin count lives in info.timestamp, as updatePlayer sets it from the player's
            // coin total. A value of -1 or a null uId hides the coins.
            if (this.coinsText != null && info.timestamp != -1 && info.uId != null) {
                // The formatted count has its spaces removed so it fits the narrow coin label.
                this.coinsText.setText(Utilities.getCoinCountText(info.timestamp, 10000).replace(" ", ""));
                boolean canShow = false;
                if (matchType == GameData.MatchType.MATCH_TUTORIAL || matchType == GameData.MatchType.MATCH_OFFLINE) {
                    canShow = false;
                } else {
                    SharedPreferences coinPrefs = BuildTypePrefrences.getInstance().preferences;
                    int usersCoinsVis = coinPrefs != null ? coinPrefs.getInt("preferences_usersCoinsVis", 0) : 0;
                    // Same visibility rule as in inflate2: a setting of 0 or a Wi-Fi match hides
                    // coins even when a count is present.
                    if (usersCoinsVis == 0 || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
                        canShow = false;
                    } else {
                        canShow = true;
                    }
                }
                if (coinsParent != null) {
                    coinsParent.setVisibility(canShow ? View.VISIBLE : View.GONE);
                }
            } else {
                if (coinsParent != null) {
                    coinsParent.setVisibility(View.GONE);
                }
            }
            if (this.flagImage != null) {
                // A non-empty country always makes the flag visible, even when no drawable matches
                // and the image is cleared.
                if (info.country != null && info.country.length() > 0) {
                    flagImage.setVisibility(View.VISIBLE);
                    int drawable = DrawableResources.getDrawableId(context, info.country);
                    // A resource id of 0 or below means no matching drawable, so the image is
                    // cleared instead.
                    if (drawable > 0) {
                        try {
                            this.flagImage.setImageResource(drawable);
                        } catch (Exception e) {
                            // A failed image set is logged with the country code for diagnosis and
                            // does not stop the binding.
                            FirebaseCrashlytics.getInstance().log("Flag Code: " + info.country);
                            CommonUtil.logException(e);
                        }
                    } else {
                        flagImage.setImageDrawable(null);
                    }
                } else {
                    flagImage.setVisibility(View.INVISIBLE);
                    flagImage.setImageDrawable(null);
                }

            }
        }
    }

    /**
     * Copies the player's fields into info as assigned below, then rebinds the views.
     */
    public final void updatePlayer(Context context, Player player) {
        // uId and score are not touched here, so badge and avatar-clearing decisions still use
        // their earlier values.
        info.avatar = player.getAvatar();
        info.playerName = player.getName();
        info.country = player.getCountry();
        info.timestamp = player.getNoOfCoins();
        bindPlayerInfo(context);
    }

    public final void updateTurnProgress(int progress, int timeUsed, boolean isRTS) {
        // Real-time scoring uses the pie timer and hides the bar; otherwise the bar is shown from
        // zero and the pie is hidden.
        if (isRTS) {
            if (progressPie != null) {
                progressPie.setVisibility(View.VISIBLE);
            }
            if (turnProgress != null) {
                turnProgress.setProgress(100);
                turnProgress.setVisibility(View.GONE);
            }
        } else {
            if (progressPie != null) {
                progressPie.setVisibility(View.GONE);
            }
            if (turnProgress != null) {
                turnProgress.setProgress(0);
                turnProgress.setVisibility(View.VISIBLE);
            }
        }
        // At 99 or above the turn is treated as over. A start position that belongs to another
        // seat also stops this card's timer.
        if (progress >= 99 || (startPosition != null && startPosition != info.playerPosition)) {
            resetProgress();
            return;
        }
        // The countdown restarts only when progress drops below the stored value or none is
        // stored. For example, with 40 stored, 60 is ignored and 20 restarts it.
        if (bidProgress > progress || bidProgress <= 0) {
            bidProgress = progress;
            if (progressPie != null) {
                // The pie gets the progress scaled by 16, so 5 becomes 80. The countdown length is
                // the rest of a 30-second turn, so 12 seconds used gives 18000 ms.
                progressPie.setProgress(progress * 16);
                progressPie.startCountdown(bidProgress, (30 - timeUsed) * 1000, this);
                // The star makes one full turn every 16 seconds and repeats endlessly. It is
                // created only once per turn, until resetProgress nulls it.
                if (starImage != null && starAnimator == null) {
                    starAnimator = ObjectAnimator.ofFloat(starImage, "rotation", 0f, 360f);
                    starAnimator.setDuration(16 * 1000);
                    starAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    starAnimator.start();
                }
                if (thinkingText != null) {
                    thinkingText.setVisibility(View.VISIBLE);
                }
                if (turnGlow != null) {
                    turnGlow.setVisibility(View.VISIBLE);
                    if (alphaAnimation != null) {
                        turnGlow.startAnimation(alphaAnimation);
                    }
                }
            }
        }
        // Each call advances the dots one step, giving one, two and then three dots, so the speed
        // of the cycle follows the call rate.
        if (thinkingText != null && thinkingLabel != null && !thinkingLabel.isEmpty()) {
            if (count == 0) {
                thinkingText.setText(thinkingLabel + ".");
                count++;
            } else if (count == 1) {
                thinkingText.setText(thinkingLabel + "..");
                count++;
            } else if (count == 2) {
                thinkingText.setText(thinkingLabel + "...");
                count = 0;
            }
        }
        // The bar always takes the raw progress value, including after it was set to 0 above.
        if (turnProgress != null) {
            turnProgress.setProgress(progress);
        }
    }


    /**
     * active highlights the seat and hides its shadow. setProgress chooses between preparing a
     * timer and clearing all of them. isRealTimeScore picks the pie or the bar, the same split
     * that updateTurnProgress uses.
     */
    public final void setActive(boolean active, boolean setProgress, boolean isRealTimeScore) {
        if (active) {
            if (rootView != null) {
                rootView.setBackground(highlightDrawable);
            }
            if (shadowView != null) {
                shadowView.setVisibility(View.INVISIBLE);
            }
            if (setProgress) {
                // Clearing this makes the first updateTurnProgress call of the turn start a
                // countdown.
                bidProgress = 0;
                if (isRealTimeScore) {
                    if (progressPie != null) {
                        progressPie.setProgress(0);
                        progressPie.setVisibility(View.VISIBLE);
                        // The star is reset to upright and shown only when the pie exists.
                        if (starParent != null) {
                            starParent.setRotation(0);
                            starParent.setVisibility(View.VISIBLE);
                        }
                    }
                    if (turnProgress != null) {
                        turnProgress.setProgress(100);
                        turnProgress.setVisibility(View.GONE);
                    }
                } else {
                    if (turnProgress != null) {
                        turnProgress.setProgress(0);
                        turnProgress.setVisibility(View.VISIBLE);
                    }
                    if (progressPie != null) {
                        progressPie.setProgress(100);
                        progressPie.setVisibility(View.GONE);
                    }
                }
            } else {
                resetProgress();
            }
        } else {
            // An inactive seat gets its normal background and shadow back and loses every turn
            // indicator.
            if (rootView != null) {
                rootView.setBackground(backgroundDrawable);
            }
            if (shadowView != null) {
                shadowView.setVisibility(View.VISIBLE);
            }
            resetProgress();
        }
    }


    public final void setLevel(int level) {
        // The level shows only when it is positive and the seat has a uId. The text is still
        // written while hidden, so a later visibility change shows the current value.
        if (level > 0 && info.uId != null) {
            if (levelText != null) {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(level + "");
            }
        } else {
            if (levelText != null) {
                levelText.setVisibility(View.INVISIBLE);
                levelText.setText(level + "");
            }
        }
    }

    /**
     * Marker type passed to the constructor; it declares no methods.
     */
    public interface RevealCards {

    }

    /**
     * Seat events, each identified by the seat's PlayerPosition.
     */
    public interface PlayerSelectedListener {
        void onPlayerTapped(Player.PlayerPosition position);

        void onPlayerLongPressed(Player.PlayerPosition position);

        void onPlayerNamed(Player.PlayerPosition position, String factsAbout);

        void onPlayerAvatarSet(Player.PlayerPosition position, String avtar);

    }

    /**
     * Shows the bid's magnitude in the bid box in place of the bid text; a value of -3 displays as
     * "3". Without a bid-value view nothing changes.
     */
    public final void showBidValue(int bidValue1) {
        if (this.bidValue != null) {
            this.bidValue.setText("" + (bidValue1 < 0 ? bidValue1 * -1 : bidValue1));
            if (this.bidParent != null) {
                this.bidParent.setVisibility(View.VISIBLE);
            }
            if (this.bidText != null) {
                this.bidText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the given drawable in the gift holder and plays a short scale pulse on it. It does
     * nothing without a holder view.
     */
    public final void animateGift(Drawable giftDrawable) {
        if (giftHolder == null) {
            return;
        }
        if (giftImage != null) {
            // Resource 0 clears the regular gift icon while the holder shows the gift.
            giftImage.setImageResource(0);
        }
        giftHolder.setVisibility(View.VISIBLE);
        giftHolder.setImageDrawable(giftDrawable);
        // Both axes use the same keyframes 1, 1.3, 0.8, 1 spread evenly over 500 ms, so each step
        // takes about 167 ms.
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 0.8f, 1);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 0.8f, 1);
        if (giftHolder != null) {
            // Existing animations on the holder are cleared before the new scale animator starts.
            Utilities.clearAnimation(giftHolder);
            ObjectAnimator planeAnimator = ObjectAnimator.ofPropertyValuesHolder(giftHolder, holderX, holderY);
            planeAnimator.setDuration(500);
            planeAnimator.start();
        }
    }


}

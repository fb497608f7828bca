/*
 * Keeps the four seat cards of a card table (bottom, left, top, right) together with the
 * table-wide widgets for chat, emoji, bids, team scores and buttons, and routes each per-seat
 * update to the card whose info position matches. The constructor builds cards from the player
 * infos and fills any missing seat with an empty placeholder, so all four card fields are set
 * afterwards. inflateView must run next: it inflates the layout, lets each card inflate into its
 * container, looks up the widget fields, wires GameClickListener codes and creates uiHandler. Card
 * gestures and the delayed auto-hide are forwarded to the callback fragment as a
 * GameLayerCallback.
 */
package com.nortalor.cyranix.views.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.models.ConfigResponse;
import com.nortalor.cyranix.utils.ResourcesUtils;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.adapters.AbstractWheelAdapter;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.PlayerCardInfo;
import com.nortalor.cyranix.views.game.models.PlayerCardView;
import com.nortalor.cyranix.views.game.utils.GameHelper;
import com.nortalor.cyranix.views.widget.WheelView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class GameViewLayer {

    /**
     * Posted by setControlsVisibility to run one second later on uiHandler. It reads matchType and
     * callbackFragment when it runs, not when it is created, so declaring it above those fields is
     * fine. It asks the callback for game info only in match types that GameHelper counts as
     * multiplayer; in any other mode it does nothing.
     */
    public final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (GameHelper.isMultiPlayerMatch(matchType)) {
                if (callbackFragment != null) {
                    ((GameLayerCallback) callbackFragment).onGameInfoRequested();
                }
            }
        }
    };
    /**
     * Decides whether the leaderboard button is shown, whether add-friend buttons appear next to
     * gift icons, and whether the auto-hide runnable does anything.
     */
    public final GameData.MatchType matchType;
    /**
     * One card per seat; the constructor guarantees all four are non-null, which is why most
     * routing methods dereference them without checks.
     */
    public PlayerCardView rightCard;
    public PlayerCardView topCard;
    public PlayerCardView leftCard;
    public PlayerCardView bottomCard;

    /**
     * In team mode the team score panel is shown and the scoreboard and leaderboard buttons are
     * hidden.
     */
    public final boolean teamMode;
    /**
     * Created on the main looper in inflateView and null until then, so setControlsVisibility must
     * not be called before inflateView.
     */
    public Handler uiHandler;
    /**
     * Stored as a Fragment but cast to GameLayerCallback at every use; each forwarding path skips
     * the call while this is null.
     */
    public Fragment callbackFragment;
    /**
     * The four team score texts are looked up only in team mode when the score panel exists;
     * otherwise they stay null and setTeamScores skips them.
     */
    public TextView team2PointsText;
    public TextView team1PointsText;
    public TextView team2BagsText;
    public TextView team1BagsText;
    public View spadeTeamScoreParent;
    public View adContainer;
    /**
     * Returned by getChatContainer for the bottom seat in place of that card's own chat container.
     */
    public ViewGroup bottomPlayerContainer;
    public View scoreboardButton;
    public View btnMenu;
    public View btnLeaderboard;
    /** The lobby table's start button (game mode 3); it stays hidden until the lobby shows it. */
    public View startButton;
    public TextView rightChatText;
    public TextView leftChatText;
    public TextView topChatText;
    public TextView bottomChatText;
    public ImageView emoji1Image;
    public ImageView emoji2Image;
    public ImageView emoji3Image;
    public ImageView emoji4Image;
    /**
     * The bid parents also act as the speech bubble for chat and emoji: showEmojiOrMessage hides
     * one and pops it back in with a scale animation.
     */
    public View bottomBidParent;
    public View leftBidParent;
    public View topBidParent;
    public View rightBidParent;
    /**
     * The message texts and emoji images numbered 1 to 4 belong to bottom, left, top and right in
     * that order, the same numbering the layout ids use for the seat containers.
     */
    public TextView chatMsg1Text;
    public TextView chatMsg2Text;
    public TextView chatMsg3Text;
    public TextView chatMsg4Text;

    /**
     * Callout shown next to a seat's gift icon; its text is set by showGiftCallout and it is
     * hidden by hideGiftCallout.
     */
    public View giftCallout;
    public TextView giftCalloutText;

    /**
     * The callback is passed in as an interface but kept as a Fragment, so it must be a Fragment
     * subclass or the final cast throws ClassCastException.
     */
    public GameViewLayer(GameData.MatchType matchType, ArrayList<PlayerCardInfo> playersInfo,
                          GameLayerCallback callback, PlayerCardView.RevealCards revealCards,
                          boolean teamMode) {
        this.matchType = matchType;
        this.teamMode = teamMode;

        // A null entry or an entry with a null position is skipped.
        for (PlayerCardInfo playerCardInfo : playersInfo) {
            if (playerCardInfo == null) {
                continue;
            }
            if (playerCardInfo.playerPosition == null) continue;
            // If two infos name the same seat, the later one replaces the card built for the
            // earlier one.
            switch (playerCardInfo.playerPosition) {
                case PLAYER_BOTTOM:
                    bottomCard = createPlayerCard(matchType, playerCardInfo, revealCards);
                    break;
                case PLAYER_LEFT:
                    leftCard = createPlayerCard(matchType, playerCardInfo, revealCards);
                    break;
                case PLAYER_TOP:
                    topCard = createPlayerCard(matchType, playerCardInfo, revealCards);
                    break;
                case PLAYER_RIGHT:
                    rightCard = createPlayerCard(matchType, playerCardInfo, revealCards);
                    break;
                default:
                    //do nothing
                    break;
            }
        }

        // Each seat left empty gets a placeholder card with an empty name and a null third
        // argument, so later per-seat lookups such as bottomCard.info.playerPosition never meet a
        // null card.
        if (bottomCard == null) {
            PlayerCardInfo playerCardInfo = new PlayerCardInfo(Player.PlayerPosition.PLAYER_BOTTOM, "", null);
            bottomCard = createPlayerCard(matchType, playerCardInfo, revealCards);
        }
        if (leftCard == null) {
            PlayerCardInfo playerCardInfo = new PlayerCardInfo(Player.PlayerPosition.PLAYER_LEFT, "", null);
            leftCard = createPlayerCard(matchType, playerCardInfo, revealCards);
        }
        if (topCard == null) {
            PlayerCardInfo playerCardInfo = new PlayerCardInfo(Player.PlayerPosition.PLAYER_TOP, "", null);
            topCard = createPlayerCard(matchType, playerCardInfo, revealCards);
        }
        if (rightCard == null) {
            PlayerCardInfo playerCardInfo = new PlayerCardInfo(Player.PlayerPosition.PLAYER_RIGHT, "", null);
            rightCard = createPlayerCard(matchType, playerCardInfo, revealCards);
        }

        // Assigned after the cards are built; this still works because each card listener reads
        // the field at call time, not at creation.
        this.callbackFragment = (Fragment) callback;
    }

    /**
     * Detaches any animation set on the view; a null view is ignored.
     */
    public static void clearAnimation(View turnProgress) {
        if (turnProgress != null) {
            turnProgress.setAnimation(null);
        }
    }

    /**
     * Stops the wheel's scroller where it is, then removes the wheel from layout with GONE; a null
     * wheel is ignored.
     */
    public static void stopWheel(WheelView stopClock) {
        if (stopClock != null) {
            stopClock.wheelScroller.scroller.forceFinished(true);
            stopClock.setVisibility(View.GONE);
        }
    }

    /**
     * Cards are checked in the order bottom, left, top, right and only the first whose position
     * equals the given one gets the deal; if none matches nothing changes. The context must be
     * non-null, since its resources are read first.
     */
    public final void updateDeal(Context context, Player.PlayerPosition position, Deal deal, boolean playerCardsChanged) {
        context.getResources();
        if (bottomCard.info.playerPosition == position) {
            bottomCard.updateDeals(deal, playerCardsChanged);
        } else if (leftCard.info.playerPosition == position) {
            leftCard.updateDeals(deal, playerCardsChanged);
        } else if (topCard.info.playerPosition == position) {
            topCard.updateDeals(deal, playerCardsChanged);
        } else if (rightCard.info.playerPosition == position) {
            rightCard.updateDeals(deal, playerCardsChanged);
        }
    }

    /**
     * The work is posted to the bubble's own queue 10 ms later. It resets visibility and
     * animation, brings the bubble to the front and scales it from 10% to full size over 250 ms
     * about a pivot given as fractions of its own size; for example x 0.0 and y 0.5 grow it out of
     * the middle of its left edge. A null bubble or position returns at once.
     */
    public final void popBubble(final View invisibleBubble, final Player.PlayerPosition position, final float x, final float y) {
        if (invisibleBubble == null) return;
        if (position == null) return;
        invisibleBubble.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (invisibleBubble == null) return;
                invisibleBubble.setVisibility(View.INVISIBLE);
                invisibleBubble.setAnimation(null);
                invisibleBubble.setVisibility(View.VISIBLE);
                invisibleBubble.bringToFront();
                Animation scale = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
                scale.setDuration(250);
                invisibleBubble.startAnimation(scale);
            }
        }, 10);
    }

    /**
     * Each card gesture is forwarded to the callback fragment: a tap turns auto-play off for that
     * seat, a long press opens the gift dialog, a name event invites a user and an avatar event
     * reports the seat as selected. All four are ignored while callbackFragment is null.
     */
    public final PlayerCardView createPlayerCard(GameData.MatchType matchType, PlayerCardInfo playerCardInfo,
                                                 PlayerCardView.RevealCards revealCards) {
        return new PlayerCardView(matchType, playerCardInfo, new PlayerCardView.PlayerSelectedListener() {
            @Override
            public void onPlayerTapped(Player.PlayerPosition position) {
                if (callbackFragment != null) {
                    ((GameLayerCallback) callbackFragment).onAutoPlayToggled(position, false);
                }
            }

            @Override
            public void onPlayerLongPressed(Player.PlayerPosition position) {
                if (callbackFragment != null) {
                    ((GameLayerCallback) callbackFragment).showGiftDialog(position);
                }
            }

            @Override
            public void onPlayerNamed(Player.PlayerPosition position, String pName) {
                if (callbackFragment != null) {
                    ((GameLayerCallback) callbackFragment).onInviteUser(position, pName);
                }
            }

            @Override
            public void onPlayerAvatarSet(Player.PlayerPosition position, String newAvatarUrl) {
                if (callbackFragment != null) {
                    ((GameLayerCallback) callbackFragment).onPlayerSelected(position, newAvatarUrl);
                }
            }
        }, revealCards, teamMode);
    }

    /**
     * Only the first card whose position matches gets a dash as its bid text; a card without a bid
     * text view is left alone.
     */
    public final void showDashBid(Player.PlayerPosition playerPos) {
        if (bottomCard.info.playerPosition == playerPos) {
            if (bottomCard.bidText != null) {
                bottomCard.bidText.setText("-");
            }
        } else if (leftCard.info.playerPosition == playerPos) {
            if (leftCard.bidText != null) {
                leftCard.bidText.setText("-");
            }
        } else if (topCard.info.playerPosition == playerPos) {
            if (topCard.bidText != null) {
                topCard.bidText.setText("-");
            }
        } else if (rightCard.info.playerPosition == playerPos) {
            if (rightCard.bidText != null) {
                rightCard.bidText.setText("-");
            }
        }
    }

    /**
     * The bottom seat uses the layer's bottomPlayerContainer, which is null before inflateView;
     * the other seats use their card's chat container. A null position gives null.
     */
    public final ViewGroup getChatContainer(Player.PlayerPosition position) {
        if (position != null) {
            switch (position) {
                case PLAYER_BOTTOM:
                    return bottomPlayerContainer;
                case PLAYER_LEFT:
                    return leftCard.chatContainer;
                case PLAYER_TOP:
                    return topCard.chatContainer;
                case PLAYER_RIGHT:
                    return rightCard.chatContainer;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Bottom and any other seat do nothing here; only the three other seats show a bid text. A
     * null position throws NullPointerException from the enum switch.
     */
    public final void showBidTextFor(Player.PlayerPosition playerPos) {
        switch (playerPos) {
            case PLAYER_LEFT:
                leftCard.showBidText();
                break;
            case PLAYER_TOP:
                topCard.showBidText();
                break;
            case PLAYER_RIGHT:
                rightCard.showBidText();
                break;
            case PLAYER_BOTTOM:
            default:
        }
    }

    /**
     * INVISIBLE keeps the bubble's layout space so it can pop back in place; a seat whose bid
     * parent was not found is skipped. A null position throws from the switch.
     */
    public final void hideBidParent(Player.PlayerPosition playerPos) {
        switch (playerPos) {
            case PLAYER_BOTTOM:
                if (bottomBidParent != null) {
                    bottomBidParent.setVisibility(View.INVISIBLE);
                }
                break;
            case PLAYER_LEFT:
                if (leftBidParent != null) {
                    leftBidParent.setVisibility(View.INVISIBLE);
                }
                break;
            case PLAYER_TOP:
                if (topBidParent != null) {
                    topBidParent.setVisibility(View.INVISIBLE);
                }
                break;
            case PLAYER_RIGHT:
                if (rightBidParent != null) {
                    rightBidParent.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The callout is only hidden when a context is given; GONE also drops its layout space.
     */
    public final void hideGiftCallout(Context context) {
        if (context != null && giftCallout != null) {
            giftCallout.setVisibility(View.GONE);
        }
    }

    /**
     * The chat text fields are used without null checks, so this needs inflateView to have run and
     * the layout to contain all four views.
     */
    public final void hideChatText(Player.PlayerPosition chatPos) {
        switch (chatPos) {
            case PLAYER_BOTTOM:
                bottomChatText.setVisibility(View.GONE);
                break;
            case PLAYER_LEFT:
                leftChatText.setVisibility(View.GONE);
                break;
            case PLAYER_TOP:
                topChatText.setVisibility(View.GONE);
                break;
            case PLAYER_RIGHT:
                rightChatText.setVisibility(View.GONE);
                break;
            default:
                //nothing
                break;
        }
    }

    /**
     * Inflated with no parent, so the returned view is not attached; the caller adds it. All
     * widget fields and uiHandler are filled in here, which is why most methods must wait until
     * this has run.
     */
    public final View inflateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.game_view_layer_2, null, false);

        // Looked up but not otherwise used in this class; the field is public.
        adContainer = view.findViewById(R.id.ad_container_parent1);

        bottomPlayerContainer = (ViewGroup) view.findViewById(R.id.fl_parent_p1);
        // Layout containers p1 to p4 hold the bottom, left, top and right cards; each card builds
        // its own views inside.
        if (bottomCard != null) {
            bottomCard.inflate2(context, bottomPlayerContainer);
        }

        ViewGroup flLeftPlayer = (ViewGroup) view.findViewById(R.id.fl_parent_p2);
        if (leftCard != null) {
            leftCard.inflate2(context, flLeftPlayer);
        }

        ViewGroup flTopPlayer = (ViewGroup) view.findViewById(R.id.fl_parent_p3);
        if (topCard != null) {
            topCard.inflate2(context, flTopPlayer);
        }

        ViewGroup flRightPlayer = (ViewGroup) view.findViewById(R.id.fl_parent_p4);
        if (rightCard != null) {
            rightCard.inflate2(context, flRightPlayer);
        }

        chatMsg1Text = view.findViewById(R.id.txt_chat_msg1);
        chatMsg2Text = view.findViewById(R.id.txt_chat_msg2);
        chatMsg3Text = view.findViewById(R.id.txt_chat_msg3);
        chatMsg4Text = view.findViewById(R.id.txt_chat_msg4);

        bottomChatText = view.findViewById(R.id.text_chat_bottom);
        leftChatText = view.findViewById(R.id.text_chat_left);
        rightChatText = view.findViewById(R.id.text_chat_right);
        topChatText = view.findViewById(R.id.text_chat_top);

        emoji1Image = view.findViewById(R.id.img_chat_emoji1);
        emoji2Image = view.findViewById(R.id.img_chat_emoji2);
        emoji3Image = view.findViewById(R.id.img_chat_emoji3);
        emoji4Image = view.findViewById(R.id.img_chat_emoji4);

        bottomBidParent = view.findViewById(R.id.rl_parent_bid_p1);
        leftBidParent = view.findViewById(R.id.rl_parent_bid_p2);
        topBidParent = view.findViewById(R.id.rl_parent_bid_p3);
        rightBidParent = view.findViewById(R.id.rl_parent_bid_p4);

        scoreboardButton = view.findViewById(R.id.img_btn_scoreboard);
        btnMenu = view.findViewById(R.id.img_btn_menu);
        btnLeaderboard = view.findViewById(R.id.img_btn_ldb);
        startButton = view.findViewById(R.id.img_btn_start);

        // The leaderboard button is shown only in an offline match without teams. It is used
        // without a null check here, so the layout must contain it.
        if (matchType == GameData.MatchType.MATCH_OFFLINE && !teamMode) {
            btnLeaderboard.setVisibility(View.VISIBLE);
        } else {
            btnLeaderboard.setVisibility(View.GONE);
        }

        spadeTeamScoreParent = view.findViewById(R.id.spadeTeamScoreParent);

        giftCallout = view.findViewById(R.id.new_gift_callout);
        giftCalloutText = view.findViewById(R.id.new_gift_callout_text);

        // Team scores start at zero; tapping the panel is routed to GameClickListener with code 0.
        if (teamMode) {
            if (spadeTeamScoreParent != null) {
                team1BagsText = view.findViewById(R.id.tvTeam1Bag);
                team2BagsText = view.findViewById(R.id.tvTeam2Bag);
                team1PointsText = view.findViewById(R.id.tvTeam1Point);
                team2PointsText = view.findViewById(R.id.tvTeam2Point);
                spadeTeamScoreParent.setVisibility(View.VISIBLE);
                setTeamScores(0, 0, 0, 0);
                spadeTeamScoreParent.setOnClickListener(new GameClickListener(this, 0));
            }
        }

        // A main-looper handler makes the posted auto-hide run on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
        if (scoreboardButton != null) {
            // In team mode the scoreboard button is hidden but still gets its click listener.
            // GameClickListener codes used here are 0 for the team panel, 1 scoreboard, 2 menu and
            // 3 leaderboard.
            if (teamMode) {
                scoreboardButton.setVisibility(View.GONE);
            }
            scoreboardButton.setOnClickListener(new GameClickListener(this, 1));
        }
        if (btnMenu != null) {
            btnMenu.setOnClickListener(new GameClickListener(this, 2));
        }
        if (btnLeaderboard != null) {
            btnLeaderboard.setOnClickListener(new GameClickListener(this, 3));
        }
        return view;
    }

    /**
     * Points are formatted through the x_pt string resource with the int as its format argument,
     * while bags are shown as plain numbers; for example (120, 3, 95, 7) puts "3" and "7" in the
     * bag texts. Any text not looked up is skipped.
     */
    public final void setTeamScores(int team1Point, int team1Bag, int team2Point, int team2Bag) {

        if (team1PointsText != null)
            team1PointsText.setText(team1PointsText.getResources().getString(R.string.x_pt, team1Point));

        if (team2PointsText != null)
            team2PointsText.setText(team2PointsText.getResources().getString(R.string.x_pt, team2Point));

        if (team1BagsText != null)
            team1BagsText.setText(String.valueOf(team1Bag));

        if (team2BagsText != null)
            team2BagsText.setText(String.valueOf(team2Bag));
    }

    /**
     * Only the bottom card has a pointer here; any other position does nothing. The pointer slides
     * left by half its width over 500 ms, using integer division, so a 61 px wide pointer moves 30
     * px, and a pointer not yet laid out (width 0) does not move.
     */
    public final void animateAutoPointer(Player.PlayerPosition position) {
        View turnPointer = null;
        if (bottomCard.info.playerPosition == position) {
            turnPointer = bottomCard.autoPointer;
        }
        if (turnPointer != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, -(turnPointer.getWidth() / 2), 0, 0);
            translateAnimation.setDuration(500);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            turnPointer.startAnimation(translateAnimation);
        }
    }

    /**
     * Like showBidTextFor, the bottom seat and any other value do nothing; a null position throws
     * from the switch.
     */
    public final void setBidValue(int bidLevel, Player.PlayerPosition playerPosition) {
        switch (playerPosition) {
            case PLAYER_LEFT:
                leftCard.showBidValue(bidLevel);
                break;
            case PLAYER_TOP:
                topCard.showBidValue(bidLevel);
                break;
            case PLAYER_RIGHT:
                rightCard.showBidValue(bidLevel);
                break;
            case PLAYER_BOTTOM:
            default:
        }
    }

    /**
     * An id ending in 'e' is an emoji: its drawable is looked up and, with sound on, ids "21e" to
     * "26e" each play their own sound while any other emoji plays the common one. Any other id
     * plays the chat sound. Sounds need the app context to be set. The bubble is changed only if a
     * drawable or a message for the key was found.
     */
    public final void showEmojiOrMessage(Context context, Player.PlayerPosition chatPos, String msgId) {
        Drawable draw = null;
        if (msgId != null && !msgId.isEmpty() && (msgId.charAt(msgId.length() - 1) == 'e')) { // e represents its an emoji
            draw = ResourcesUtils.getEmojiDrawable(context, msgId);
            Context appContext = CyraNixApp.appContext;
            if (appContext != null) {
                if (UserPreferences.getInstance(appContext).isSoundOn()) {
                    switch (msgId) {
                        case "21e":
                            SoundHandler.playSound(SoundHandler.emoji21Sound);
                            break;
                        case "22e":
                            SoundHandler.playSound(SoundHandler.emoji22Sound);
                            break;
                        case "23e":
                            SoundHandler.playSound(SoundHandler.emoji23Sound);
                            break;
                        case "24e":
                            SoundHandler.playSound(SoundHandler.emoji24Sound);
                            break;
                        case "25e":
                            SoundHandler.playSound(SoundHandler.emoji25Sound);
                            break;
                        case "26e":
                            SoundHandler.playSound(SoundHandler.emoji26Sound);
                            break;
                        default:
                            SoundHandler.playSound(SoundHandler.emojiSound);
                    }
                }
            }
        } else {
            Context appContext = CyraNixApp.appContext;
            if (appContext != null) {
                if (UserPreferences.getInstance(appContext).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.chatSound);
                }
            }
        }
        // Per seat, an emoji shows its image and hides the text, and a message hides the image and
        // shows the text looked up by key. Then that seat's bid parent is hidden and popped back
        // in with a pivot that fits its side of the table.
        if (draw != null || ResourcesUtils.getMessageByKey(context, msgId) != null) {
            switch (chatPos) {
                case PLAYER_BOTTOM:
                    if (draw != null) {
                        if (null != emoji1Image) {
                            emoji1Image.setVisibility(View.VISIBLE);
                            emoji1Image.setImageDrawable(draw);
                        }
                        if (null != chatMsg1Text) {
                            chatMsg1Text.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != emoji1Image) {
                            emoji1Image.setVisibility(View.GONE);
                        }
                        if (null != chatMsg1Text
                                && ResourcesUtils.getMessageByKey(context, msgId) != null) {
                            chatMsg1Text.setVisibility(View.VISIBLE);
                            chatMsg1Text.setText(ResourcesUtils.getMessageByKey(context, msgId));
                        }
                    }
                    // Bottom pops from a pivot at 75% of width and height.
                    if (bottomBidParent != null) {
                        bottomBidParent.setVisibility(View.INVISIBLE);
                        popBubble(bottomBidParent, chatPos, 0.75f, 0.75f);
                    }
                    break;
                case PLAYER_LEFT:
                    if (draw != null) {
                        if (null != emoji2Image) {
                            emoji2Image.setVisibility(View.VISIBLE);
                            emoji2Image.setImageDrawable(draw);
                        }
                        if (null != chatMsg2Text) {
                            chatMsg2Text.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != emoji2Image) {
                            emoji2Image.setVisibility(View.GONE);
                        }
                        if (null != chatMsg2Text
                                && ResourcesUtils.getMessageByKey(context, msgId) != null) {
                            chatMsg2Text.setVisibility(View.VISIBLE);
                            chatMsg2Text.setText(ResourcesUtils.getMessageByKey(context, msgId));
                        }
                    }
                    if (leftBidParent != null) {
                        leftBidParent.setVisibility(View.INVISIBLE);
                        // Left grows out of the middle of its left edge; top and right use the
                        // middle of the right edge.
                        popBubble(leftBidParent, chatPos, 0.0f, 0.5f);
                    }
                    break;
                case PLAYER_TOP:
                    if (draw != null) {
                        if (null != emoji3Image) {
                            emoji3Image.setVisibility(View.VISIBLE);
                            emoji3Image.setImageDrawable(draw);
                        }
                        if (null != chatMsg3Text) {
                            chatMsg3Text.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != emoji3Image) {
                            emoji3Image.setVisibility(View.GONE);
                        }
                        if (null != chatMsg3Text
                                && ResourcesUtils.getMessageByKey(context, msgId) != null) {
                            chatMsg3Text.setVisibility(View.VISIBLE);
                            chatMsg3Text.setText(ResourcesUtils.getMessageByKey(context, msgId));
                        }
                    }
                    if (topBidParent != null) {
                        topBidParent.setVisibility(View.INVISIBLE);
                        popBubble(topBidParent, chatPos, 1.0f, 0.5f);
                    }
                    break;
                case PLAYER_RIGHT:
                    if (draw != null) {
                        if (null != emoji4Image) {
                            emoji4Image.setVisibility(View.VISIBLE);
                            emoji4Image.setImageDrawable(draw);
                        }
                        if (null != chatMsg4Text) {
                            chatMsg4Text.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != emoji4Image) {
                            emoji4Image.setVisibility(View.GONE);
                        }
                        if (null != chatMsg4Text
                                && ResourcesUtils.getMessageByKey(context, msgId) != null) {
                            chatMsg4Text.setVisibility(View.VISIBLE);
                            chatMsg4Text.setText(ResourcesUtils.getMessageByKey(context, msgId));
                        }
                    }
                    if (rightBidParent != null) {
                        rightBidParent.setVisibility(View.INVISIBLE);
                        popBubble(rightBidParent, chatPos, 1.0f, 0.5f);
                    }
                    break;
                default:
                    //nothing
                    break;
            }
        }
    }

    /**
     * Always hides any current callout and the given gift image first. A callout is shown only for
     * left, top or right, and only if that card's gift image is visible; then it returns true,
     * otherwise false. Because hideGiftCallout has just set the callout to GONE, the visibility
     * check below passes whenever this branch is reached.
     */
    public final boolean showGiftCallout(Context context, Player.PlayerPosition playerPosition, String giftName, View giftImage) {
        hideGiftCallout(context);
        if (context != null && null != giftImage) {
            giftImage.setVisibility(View.GONE);
        }
        if (context != null) {
            if (giftCallout != null && null != giftCalloutText) {
                if (null != playerPosition
                        && playerPosition != Player.PlayerPosition.PLAYER_BOTTOM
                        && giftCallout.getVisibility() != View.VISIBLE) {
                    View parentImage;
                    if (playerPosition == Player.PlayerPosition.PLAYER_LEFT
                            && null != leftCard) {
                        parentImage = leftCard.giftImage;
                    } else if (playerPosition == Player.PlayerPosition.PLAYER_TOP
                            && null != topCard) {
                        parentImage = topCard.giftImage;
                    } else if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT
                            && null != rightCard) {
                        parentImage = rightCard.giftImage;
                    } else {
                        parentImage = null;
                    }
                    if (null != parentImage
                            && parentImage.getVisibility() == View.VISIBLE) {
                        giftCalloutText.setText(giftName);
                        // INVISIBLE lets the callout be measured and laid out before the posted
                        // GameAnimationRunnable (code 0) runs against the parent gift image.
                        giftCallout.setVisibility(View.INVISIBLE);
                        giftCallout.post(new GameAnimationRunnable(this, context, parentImage, 0));
                        return true;

                    }
                }
            }
        }
        return false;
    }

    /**
     * With sound on and the app context set, plays the chat sound. It then shows the text in that
     * seat's chat view and slides it in: bottom uses trans_btt, the others trans_ttb, each set to
     * 500 ms. The chat views are used without null checks, so inflateView must have run.
     */
    public final void showChatMessage(Player.PlayerPosition chatPos, String message) {
        Context context = CyraNixApp.appContext;
        if (context != null) {
            if (UserPreferences.getInstance(context).isSoundOn()) {
                SoundHandler.playSound(SoundHandler.chatSound);
            }
        }

        Context animContext;
        Animation anim;
        switch (chatPos) {
            case PLAYER_BOTTOM:
                bottomChatText.setVisibility(View.VISIBLE);
                bottomChatText.setText(message);
                animContext = bottomChatText.getContext();
                anim = AnimationUtils.loadAnimation(animContext, R.anim.trans_btt);
                anim.setDuration(500);
                bottomChatText.startAnimation(anim);
                break;
            case PLAYER_LEFT:
                leftChatText.setVisibility(View.VISIBLE);
                leftChatText.setText(message);
                animContext = leftChatText.getContext();
                anim = AnimationUtils.loadAnimation(animContext, R.anim.trans_ttb);
                anim.setDuration(500);
                leftChatText.startAnimation(anim);
                break;
            case PLAYER_TOP:
                topChatText.setVisibility(View.VISIBLE);
                topChatText.setText(message);
                animContext = topChatText.getContext();
                anim = AnimationUtils.loadAnimation(animContext, R.anim.trans_ttb);
                anim.setDuration(500);
                topChatText.startAnimation(anim);
                break;
            case PLAYER_RIGHT:
                rightChatText.setVisibility(View.VISIBLE);
                rightChatText.setText(message);
                animContext = rightChatText.getContext();
                anim = AnimationUtils.loadAnimation(animContext, R.anim.trans_ttb);
                anim.setDuration(500);
                rightChatText.startAnimation(anim);
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * Only the bottom card is handled; other positions do nothing. Showing also checks the auto
     * checkbox and shows the pointer; hiding makes the layout, text and checkbox INVISIBLE but
     * leaves the pointer and the checked state as they are.
     */
    public final void setAutoPlayVisible(Player.PlayerPosition player, boolean visible) {
        if (bottomCard.info.playerPosition == player) {
            if (visible) {
                if (bottomCard.autoText != null)
                    bottomCard.autoText.setVisibility(View.VISIBLE);
                if (bottomCard.autoPlayLayout != null)
                    bottomCard.autoPlayLayout.setVisibility(View.VISIBLE);
                if (bottomCard.autoCheckBox != null) {
                    bottomCard.autoCheckBox.setVisibility(View.VISIBLE);
                    bottomCard.autoCheckBox.setChecked(true);
                }
                if (bottomCard.autoPointer != null)
                    bottomCard.autoPointer.setVisibility(View.VISIBLE);
            } else {
                if (bottomCard.autoPlayLayout != null) {
                    bottomCard.autoPlayLayout.setVisibility(View.INVISIBLE);
                }
                if (bottomCard.autoText != null)
                    bottomCard.autoText.setVisibility(View.INVISIBLE);
                if (bottomCard.autoCheckBox != null)
                    bottomCard.autoCheckBox.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each player goes to the first non-null card with the same position; a player with no
     * matching seat is ignored. A null or empty list does nothing, while a null element would
     * throw.
     */
    public final void updatePlayers(Context context, List<Player> players) {
        if (players != null && players.size() > 0) {
            for (Player player : players) {
                if (bottomCard != null && player.getPlayerPosition() == bottomCard.info.playerPosition) {
                    bottomCard.updatePlayer(context, player);
                } else if (leftCard != null && player.getPlayerPosition() == leftCard.info.playerPosition) {
                    leftCard.updatePlayer(context, player);
                } else if (topCard != null && player.getPlayerPosition() == topCard.info.playerPosition) {
                    topCard.updatePlayer(context, player);
                } else if (rightCard != null && player.getPlayerPosition() == rightCard.info.playerPosition) {
                    rightCard.updatePlayer(context, player);
                }
            }
        }
    }

    // The tutorial screen names the four seats by player.
    public final PlayerCardView getLeftPlayer() {
        return leftCard;
    }

    public final PlayerCardView getTopPlayer() {
        return topCard;
    }

    public final PlayerCardView getRightPlayer() {
        return rightCard;
    }

    public final PlayerCardView getBottomPlayer() {
        return bottomCard;
    }

    /**
     * Rebinds every seat's name, avatar, coins and flag from its card info.
     */
    public final void refresh() {
        Context context = CyraNixApp.appContext;
        // Cards are rebound with the application context, in the order bottom, left, top, right,
        // skipping any null card.
        for (PlayerCardView card : new PlayerCardView[]{bottomCard, leftCard, topCard, rightCard}) {
            if (card != null) {
                card.bindPlayerInfo(context);
            }
        }
    }

    /**
     * Every card records the given position as its start position. Then each card is told whether
     * it is the active seat, and all receive the same isPlaying and myTurn flags, so calling this
     * again moves the active mark.
     */
    public final void setActivePlayer(Player.PlayerPosition position, boolean isPlaying, boolean myTurn) {
        bottomCard.startPosition = position;
        leftCard.startPosition = position;
        topCard.startPosition = position;
        rightCard.startPosition = position;

        if (bottomCard.info.playerPosition == position) {
            bottomCard.setActive(true, isPlaying, myTurn);
        } else {
            bottomCard.setActive(false, isPlaying, myTurn);
        }
        if (leftCard.info.playerPosition == position) {
            leftCard.setActive(true, isPlaying, myTurn);
        } else {
            leftCard.setActive(false, isPlaying, myTurn);
        }

        if (topCard.info.playerPosition == position) {
            topCard.setActive(true, isPlaying, myTurn);
        } else {
            topCard.setActive(false, isPlaying, myTurn);
        }

        if (rightCard.info.playerPosition == position) {
            rightCard.setActive(true, isPlaying, myTurn);
        } else {
            rightCard.setActive(false, isPlaying, myTurn);
        }
    }

    /**
     * Only the first matching card is updated; note the card method takes maxTime before isMyTurn,
     * unlike this method's order.
     */
    public final void updateTurnProgress(Player.PlayerPosition playerPosition, int timeLeft, boolean isMyTurn, int maxTime) {
        if (bottomCard.info.playerPosition == playerPosition) {
            bottomCard.updateTurnProgress(timeLeft, maxTime, isMyTurn);
        } else if (leftCard.info.playerPosition == playerPosition) {
            leftCard.updateTurnProgress(timeLeft, maxTime, isMyTurn);
        } else if (topCard.info.playerPosition == playerPosition) {
            topCard.updateTurnProgress(timeLeft, maxTime, isMyTurn);
        } else if (rightCard.info.playerPosition == playerPosition) {
            rightCard.updateTurnProgress(timeLeft, maxTime, isMyTurn);
        }
    }

    /**
     * The level goes to the first card whose position matches; if none matches nothing changes.
     */
    public final void setPlayerLevel(int level, Player.PlayerPosition position) {
        if (bottomCard.info.playerPosition == position) {
            bottomCard.setLevel(level);
        } else if (leftCard.info.playerPosition == position) {
            leftCard.setLevel(level);
        } else if (topCard.info.playerPosition == position) {
            topCard.setLevel(level);
        } else if (rightCard.info.playerPosition == position) {
            rightCard.setLevel(level);
        }
    }

    /**
     * Needs a stored app config and the gift icon flag; without a config nothing happens, in a
     * WiFi match too. For left, top and right (never bottom) the gift image is shown whenever it
     * exists. The add-friend button is shown as well only when the seat has a uId, both views
     * exist and the match is not a WiFi one. This method never hides icons.
     */
    public final void showGiftIcons() {
        ConfigResponse appConfig = Storage.getInstance().getAppConfig();
        if (appConfig != null || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            Storage instance = Storage.getInstance();
            ConfigResponse instanceAppConfig = instance.getAppConfig();
            if (null != instanceAppConfig) {
                if (instance.isGiftIconVisible()) {
                    if (leftCard != null && leftCard.info.uId != null && leftCard.giftImage != null && leftCard.addFriendButton != null) {
                        leftCard.giftImage.setVisibility(View.VISIBLE);
                        if (matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
                            leftCard.addFriendButton.setVisibility(View.VISIBLE);
                        }
                    } else if (leftCard != null) {
                        if (null != leftCard.giftImage) {
                            leftCard.giftImage.setVisibility(View.VISIBLE);
                        }
                    }

                    if (topCard != null && topCard.info.uId != null && topCard.giftImage != null && topCard.addFriendButton != null) {
                        topCard.giftImage.setVisibility(View.VISIBLE);
                        if (matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
                            topCard.addFriendButton.setVisibility(View.VISIBLE);
                        }
                    } else if (topCard != null) {
                        if (null != topCard.giftImage) {
                            topCard.giftImage.setVisibility(View.VISIBLE);
                        }
                    }

                    if (rightCard != null && rightCard.info.uId != null && rightCard.giftImage != null && rightCard.addFriendButton != null) {
                        rightCard.giftImage.setVisibility(View.VISIBLE);
                        if (matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
                            rightCard.addFriendButton.setVisibility(View.VISIBLE);
                        }
                    } else if (rightCard != null) {
                        if (null != rightCard.giftImage) {
                            rightCard.giftImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The int is an Android visibility constant, applied to the scoreboard and menu buttons and to
     * every card's bid text. Any pending auto-hide is cancelled first; unless permanentHide is set
     * a new one is posted for 1000 ms later, so repeated calls restart the one-second timer.
     * uiHandler must exist, which requires inflateView.
     */
    public final void setControlsVisibility(int visible, boolean permanentHide) {
        if (this.scoreboardButton != null) {
            this.scoreboardButton.setVisibility(visible);
        }

        if (this.btnMenu != null) {
            this.btnMenu.setVisibility(visible);
        }

        uiHandler.removeCallbacks(autoHideRunnable);
        if (!permanentHide) {
            uiHandler.postDelayed(autoHideRunnable, 1000);
        }

        if (bottomCard != null && bottomCard.bidText != null) {
            bottomCard.bidText.setVisibility(visible);
        }
        if (leftCard != null && leftCard.bidText != null) {
            leftCard.bidText.setVisibility(visible);
        }
        if (topCard != null && topCard.bidText != null) {
            topCard.bidText.setVisibility(visible);
        }
        if (rightCard != null && rightCard.bidText != null) {
            rightCard.bidText.setVisibility(visible);
        }
    }

    /**
     * Implemented by the fragment given to the constructor. This class calls five of these
     * methods: onGameInfoRequested, onAutoPlayToggled, showGiftDialog, onInviteUser and
     * onPlayerSelected.
     */
    public interface GameLayerCallback {
        void onInviteCleared();

        void requestNextMove();

        void onGameInfoRequested();

        void returnToMainMenu();

        void showLeaderboard();

        void onAutoPlayToggled(Player.PlayerPosition position, boolean enabled);

        void showGiftDialog(Player.PlayerPosition position);

        void onInviteUser(Player.PlayerPosition position, String uid);

        void onPlayerSelected(Player.PlayerPosition position, String uid);
    }

    /**
     * Supplies square icon views for a WheelView. Drawables are loaded up front but held through
     * soft references, so the garbage collector may drop them under memory pressure; getItemView
     * reloads any that were dropped.
     */
    public static class OpponentWheelAdapter extends AbstractWheelAdapter {

        public final Context context;
        public final LinearLayout.LayoutParams iconParams;
        public final ArrayList<Integer> iconIds;
        public final ArrayList<SoftReference<Drawable>> iconRefs;

        public OpponentWheelAdapter(Context context, ArrayList<Integer> iconIds) {
            this.context = context;
            // Width and height come from the same dimension, so every icon is square; this single
            // params object is shared by all item views.
            int imgWidth = context.getResources().getDimensionPixelOffset(R.dimen.player_img_size);
            int imgHeight = context.getResources().getDimensionPixelOffset(R.dimen.player_img_size);
            this.iconParams = new LinearLayout.LayoutParams(imgWidth, imgHeight);
            this.iconParams.gravity = Gravity.CENTER;

            this.iconIds = iconIds;
            // One reference per id at the same index, so the two lists always stay the same size.
            this.iconRefs = new ArrayList<>(iconIds.size());
            for (int id : iconIds) {
                this.iconRefs.add(new SoftReference<Drawable>(this.context.getDrawable(id)));
            }
        }

        @Override
        public final int getItemCount() {
            return this.iconIds.size();
        }

        @Override
        public final View getItemView(int index, View itemView, LinearLayout wheelView) {
            ImageView imageView;
            // A recycled item view is reused and must be an ImageView, since it is cast without a
            // check.
            if (itemView != null) {
                imageView = (ImageView) itemView;
            } else {
                imageView = new ImageView(this.context);
            }
            imageView.setLayoutParams(this.iconParams);
            // The index must lie in the range 0 to getItemCount() - 1. A cleared reference is
            // replaced by a fresh load, which is stored again as a soft reference.
            Drawable drawable = iconRefs.get(index).get();
            if (drawable == null) {
                drawable = this.context.getDrawable(iconIds.get(index));
                iconRefs.set(index, new SoftReference<>(drawable));
            }
            // FIT_XY stretches the drawable to fill the square view without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(drawable);
            return imageView;
        }
    }
}

/*
 * Routes each click to one of many behaviours on the shared GameFragment, picked by the action
 * code fixed at construction. These include revealing or hiding the card panels with scale
 * animations, gating the power-up, sliding the info panel, chat, the treasure chest, the
 * free-trial request, subscription purchase and native ads. Each case reads and writes the
 * fragment's public fields directly, so their state at click time decides the branch. Codes
 * outside 0 to 25 fall through to returning to the main menu.
 */
package com.nortalor.cyranix.views.game;

import android.animation.ValueAnimator;
import android.view.View;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer;
import com.nortalor.cyranix.rdb.multiplayer.ResultCallbackAdapter;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback;
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;

import org.json.JSONObject;

import com.airbnb.lottie.LottieCompositionFactory;

public final class GameFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final GameFragment fragment;

    public GameFragmentClickListener(GameFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                GameFragment gameFragment = fragment;
                // Case 0 hides the center panel first. It then collapses the bottom panel while an
                // invite is pending, or reveals it otherwise.
                gameFragment.centerLayout.setVisibility(View.GONE);

                final View finalAnimTarget = gameFragment.bottomLayout;

                if (gameFragment.isPendingInvite) {
                    if (finalAnimTarget != null) {
                        // Collapse path: scaleViewAnimated goes from 1f to 0.1f on both axes over
                        // 300 ms. Meanwhile the status text is brought to front and grown from 0f
                        // to 1f in the panel's place.
                        AnimationUtil.scaleViewAnimated(finalAnimTarget, 1f, 0.1f, 1f, 0.1f, 0.0f, 300L, new GameFragmentAnimationListener(gameFragment));
                    }

                    if (gameFragment.statusText != null) {
                        gameFragment.statusText.bringToFront();
                        AnimationUtil.scaleView(gameFragment.statusText, 0f, 1f);
                    }
                    return;
                }

                if (finalAnimTarget != null) {
                    // Reveal path: the panel is made visible before its 0.1f to 1f animation, the
                    // card sound plays, and the status text shrinks away.
                    finalAnimTarget.setVisibility(View.VISIBLE);
                    SoundHandler.playSeeCards(gameFragment.getActivity());
                    AnimationUtil.scaleViewAnimated(finalAnimTarget, 0.1f, 1f, 0.1f, 1f, 0.0f, 300L, new GameFragmentAnimationListener(gameFragment));
                }

                if (gameFragment.statusText != null) {
                    AnimationUtil.scaleView(gameFragment.statusText, 1f, 0f);
                }
            }
            case 1 -> {
                // The current time is converted through ServerTimeSyncer before it is compared
                // with the power-up end time getE.
                long serverAwareTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis());

                GameFragment gameFragment = fragment;
                if (gameFragment.bottomLayout == null) return;

                // The power-up counts as inactive when any link of userStats.getM().getPsb() is
                // null, when getS() is not 1, or when the time is past getE(). For example, getE()
                // of 1000 and a time of 1500 count as expired.
                if (gameFragment.userStats == null
                        || gameFragment.userStats.getM() == null
                        || gameFragment.userStats.getM().getPsb() == null
                        || gameFragment.userStats.getM().getPsb().getS() != 1
                        || serverAwareTime > gameFragment.userStats.getM().getPsb().getE()) {

                    // With no active power-up and no ad-based power-up, the panel is hidden and
                    // the ads dialog is offered with callback code 6. The dialog is skipped when
                    // the activity is gone or bidDialog is already added. In this path the panel
                    // is never toggled.
                    if (!gameFragment.isPowerUpByAds) {
                        gameFragment.bottomLayout.setVisibility(View.GONE);
                        if (gameFragment.getActivity() == null) return;
                        if (gameFragment.bidDialog != null && gameFragment.bidDialog.isAdded()) return;
                        ((MainActivity) gameFragment.getActivity()).showPowerUpByAdsDialog(new GameFragmentCallbacks(gameFragment, 6), gameFragment.productDetailsList);
                        return;
                    }
                }
                // Toggle: a visible bottom panel collapses and the status text returns, while a
                // hidden one is shown with the card sound and grows as the status text shrinks.
                if (gameFragment.bottomLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtil.scaleViewAnimated(gameFragment.bottomLayout, 1f, 0.1f, 1f, 0.1f, 0.0f, 300L, new GameFragmentAnimationListener(gameFragment));
                    if (gameFragment.statusText != null) {
                        AnimationUtil.scaleView(gameFragment.statusText, 0f, 1f);
                        return;
                    }
                    return;
                } else {
                    gameFragment.bottomLayout.setVisibility(View.VISIBLE);
                    SoundHandler.playSeeCards(gameFragment.getActivity());
                    AnimationUtil.scaleViewAnimated(gameFragment.bottomLayout, 0.1f, 1f, 0.1f, 1f, 0.0f, 300L, new GameFragmentAnimationListener(gameFragment));
                    if (gameFragment.statusText != null) {
                        AnimationUtil.scaleView(gameFragment.statusText, 1f, 0f);
                        return;
                    }
                    return;
                }
            }
            case 2 -> {
                GameFragment gameFragment = fragment;
                // Case 2 does the same for the center panel, using 150 ms animations and 0.5f as
                // the fifth argument. When the center panel is null, nothing happens.
                final View animTarget = gameFragment.centerLayout;

                if (gameFragment.isPendingInvite) {
                    if (animTarget != null) {
                        AnimationUtil.scaleViewAnimated(animTarget, 1f, 0.1f, 1f, 0.1f, 0.5f, 150L, new CenterLayoutScaleCallback(gameFragment));
                    }
                } else if (animTarget != null) {
                    // The reveal calls animatePanelOut first, then shows the center panel before
                    // growing it.
                    gameFragment.animatePanelOut();
                    gameFragment.centerLayout.setVisibility(View.VISIBLE);
                    SoundHandler.playSeeCards(gameFragment.getActivity());
                    AnimationUtil.scaleViewAnimated(animTarget, 0.1f, 1f, 0.1f, 1f, 0.5f, 150L, new CenterLayoutScaleCallback(gameFragment));
                }
            }
            case 3 -> {
                GameFragment gameFragment = fragment;
                // An open chat is closed through animateSideBar instead of sliding the info panel.
                if (gameFragment.isChatOpen) {
                    gameFragment.animateSideBar();
                    return;
                }

                int[] screenPos = new int[2];
                gameFragment.layoutInfoSide.getLocationInWindow(screenPos);
                int[] animationRange = new int[2];
                // The animator runs from the panel width plus maxBids down to maxBids over 700 ms;
                // with width 300 and maxBids 20 it goes from 320 to 20.
                // ValueAnimatorUpdateListener mode 0 applies each value to playerInfoLayout's X,
                // and the animator replaces whatever cardAnimator held before.
                animationRange[0] = gameFragment.layoutInfoSide.getWidth() + gameFragment.maxBids;
                animationRange[1] = gameFragment.maxBids;
                gameFragment.cardAnimator = ValueAnimator.ofInt(animationRange);
                gameFragment.cardAnimator.addUpdateListener(new ValueAnimatorUpdateListener(gameFragment, 0));
                gameFragment.cardAnimator.addListener(new CardAnimatorListener(gameFragment));
                gameFragment.cardAnimator.setDuration(700L);
                gameFragment.cardAnimator.start();
            }
            case 4 -> {
                GameFragment gameFragment = fragment;
                // Cases 4 and 5 fade out only while the second ad container is visible; case 4
                // also closes an open chat.
                if (gameFragment.adContainer2 != null && gameFragment.adContainer2.getVisibility() == View.VISIBLE) {
                    gameFragment.playFadeAnimation();
                }

                if (gameFragment.isChatOpen) {
                    gameFragment.animateSideBar();
                }
            }
            case 5 -> {
                GameFragment gameFragment = fragment;
                if (gameFragment.adContainer2 != null && gameFragment.adContainer2.getVisibility() == View.VISIBLE) {
                    gameFragment.playFadeAnimation();
                }
            }
            case 6 -> {
                GameFragment gameFragment = fragment;
                // Only text that is non-blank after trimming is sent: "  hi " becomes "hi", while
                // "   " does nothing and leaves the input as typed.
                if (gameFragment.chatInput != null && gameFragment.chatInput.getText() != null && !gameFragment.chatInput.getText().toString().trim().isEmpty()) {
                    gameFragment.playFadeAnimation();

                    String chatMessage = gameFragment.chatInput.getText().toString().trim();

                    if (gameFragment.multiplayer != null) {
                        // The trimmed text goes to multiplayer.onUserLeft. The input is cleared
                        // even when there is no multiplayer, in which case the text goes nowhere.
                        gameFragment.multiplayer.onUserLeft(chatMessage);
                    }
                    gameFragment.chatInput.setText("");
                }
            }
            case 7 -> {
                GameFragment gameFragment = fragment;
                gameFragment.playFadeAnimation();
            }
            case 8 -> {
                GameFragment gameFragment = fragment;
                // Clears the stored chat-enabled match id, which cases 13 and 15 compare with the
                // user id, before fading out.
                Storage.getInstance().setChatEnabledForMatchId(null);
                gameFragment.playFadeAnimation();
            }
            case 9 -> {
                GameFragment gameFragment = fragment;
                // The chest opens only when isAnimating2 is set and the round is over. Making
                // lottieView unclickable stops later taps from reaching this case again.
                if (gameFragment.isAnimating2 && gameFragment.isRoundOver()) {
                    gameFragment.lottieView.setClickable(false);

                    if (gameFragment.getContext() != null) {
                        // Loads the open-chest composition asynchronously and delivers the result
                        // to GameFragmentAppCheckCallbacks built with false.
                        LottieCompositionFactory.fromAsset(gameFragment.getContext(), "Treasurechest_open.json").addListener(new GameFragmentAppCheckCallbacks(gameFragment, false));
                    }

                    gameFragment.lottieView.playAnimation();

                    if (gameFragment.multiplayer != null) {
                        gameFragment.multiplayer.callCloudFunction(gameFragment.cloudFunctionCallback);
                    }

                    if (gameFragment.multiplayer != null && gameFragment.multiplayer.getUserId() != null) {
                        // Stores the user id with "true" appended; for example, "u1" becomes
                        // "u1true".
                        Storage.getInstance().setTreasureBonusUpdate(gameFragment.multiplayer.getUserId() + "true");
                    }
                }
            }
            case 10 -> fragment.handleViewClick(view);
            case 11 -> fragment.handleViewClick(view);
            case 12 -> {
                GameFragment gameFragment = fragment;
                Utilities.logD("FreeSubscription", " callFreeSubsFunction called on free click");

                // Exceptions from any branch are logged and swallowed, so the pending-invite check
                // below still runs.
                try {
                    if (gameFragment.multiplayer != null) {
                        gameFragment.animateTableLayouts();
                    } else if (gameFragment.matchType == GameData.MatchType.MATCH_OFFLINE) {
                        if (gameFragment.isPowerUpByAds) {
                            gameFragment.checkFreeSubscription();
                            if (gameFragment.matchType == GameData.MatchType.MATCH_OFFLINE || gameFragment.matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
                                gameFragment.setupSeeCardsButton(false);
                            } else {
                                gameFragment.updateSubscriptionView();
                            }
                        } else {
                            GameFragmentCallbacks freeTrialCallback = new GameFragmentCallbacks(gameFragment, 9);
                            Utilities.logD("FreeSubscription", "callFreeSubsFunction");
                            // The free-trial request is sent only when GoRewards has a server URL,
                            // with an empty JSON body. Its result passes through
                            // GoResponseCallback code 8 and ResultCallbackAdapter code 2 into
                            // GameFragmentCallbacks code 9.
                            if (GoRewards.hasServerUrl()) {
                                ResultCallbackAdapter resultAdapter = new ResultCallbackAdapter(freeTrialCallback, 2);
                                GoRewards.postRequest("/v1/iap/free-trial", new JSONObject(), new GoResponseCallback(resultAdapter, 8));
                            }
                        }
                    }
                } catch (Exception exception) {
                    CommonUtil.logException(exception);
                    exception.printStackTrace();
                }

                // When the player still cannot see cards and an invite is pending, any non-offline
                // match triggers actionButton's click listener.
                if (!gameFragment.canSeeCards && gameFragment.isPendingInvite) {
                    if (gameFragment.matchType != GameData.MatchType.MATCH_OFFLINE) {
                        gameFragment.actionButton.performClick();
                    }
                }
            }
            case 13 -> {
                GameFragment gameFragment = fragment;
                // && binds tighter than ||, so the click is ignored when there is no multiplayer,
                // or when there is no user id unless the multiplayer is a LocalMultiplayer.
                if (gameFragment.multiplayer == null || gameFragment.multiplayer.getUserId() == null && !(gameFragment.multiplayer instanceof LocalMultiplayer)) {
                    return;
                }
                // Chat counts as enabled in a friends match that has a second ad container, or
                // when the stored chat match id equals the user id. In that case
                // hideRoundTransition runs; otherwise the enable-chat dialog is shown.
                if (gameFragment.matchType == GameData.MatchType.MATCH_FRIENDS && gameFragment.adContainer2 != null || Storage.getInstance().getChatEnabledForMatchId() != null && Storage.getInstance().getChatEnabledForMatchId().equals(gameFragment.multiplayer.getUserId())) {
                    gameFragment.hideRoundTransition();
                    return;
                }

                gameFragment.showEnableChatDialog();
            }
            case 14 -> {
                GameFragment gameFragment = fragment;

                gameFragment.showChatSide();
            }
            case 15 -> {
                GameFragment gameFragment = fragment;
                // Case 15 repeats that check without the friends-match shortcut or the
                // LocalMultiplayer exception, and it always requires a user id.
                if (gameFragment.multiplayer == null || gameFragment.multiplayer.getUserId() == null) {
                    return;
                }
                if (Storage.getInstance().getChatEnabledForMatchId() == null || !gameFragment.multiplayer.getUserId().equals(Storage.getInstance().getChatEnabledForMatchId())) {
                    gameFragment.showEnableChatDialog();
                    return;
                }
                gameFragment.hideRoundTransition();
            }
            case 16 -> {
                GameFragment gameFragment = fragment;
                gameFragment.showChatSide();
            }
            case 17 -> ((MainActivity) fragment.getActivity()).showTablesDialog();
            case 18 -> fragment.animateTableLayouts();
            case 19 -> fragment.gameContainer.setVisibility(View.GONE);
            case 20 -> {
                GameFragment gameFragment = fragment;
                // The auto-play checkbox is clicked, which toggles it through its own listener,
                // only when the auto-play layout exists; the game container is hidden either way.
                if (gameFragment.gameLayer != null && gameFragment.gameLayer.bottomCard != null && gameFragment.gameLayer.bottomCard.autoPlayLayout != null) {
                    gameFragment.gameLayer.bottomCard.autoCheckBox.performClick();
                }

                gameFragment.gameContainer.setVisibility(View.GONE);
            }
            case 21 -> fragment.gameContainer.setVisibility(View.GONE);
            case 22 -> fragment.animatePanelOut();
            case 23 -> {
                GameFragment gameFragment = fragment;
                // reportText holds the product id that GameFragmentRunnable kind 3 picked. It is
                // launched for purchase and saved as the selected SKU, and the panel animates out
                // even when there is no activity.
                if (gameFragment.getActivity() != null) {
                    ((MainActivity) gameFragment.getActivity()).launchSubscription(gameFragment.reportText);
                    Storage.getInstance().setSelectedSKUID(gameFragment.reportText);
                }

                gameFragment.animatePanelOut();
            }
            case 24 -> {
                GameFragment gameFragment = fragment;
                // Codes 24 and 25 show the first and second native ads, with callback codes 13 and
                // 15.
                gameFragment.showPopupNativeAd(gameFragment.nativeAd, new GameFragmentCallbacks(gameFragment, 13));
            }
            case 25 -> {
                GameFragment gameFragment = fragment;
                gameFragment.showPopupNativeAd(gameFragment.secondNativeAd, new GameFragmentCallbacks(gameFragment, 15));
            }
            default -> fragment.returnToMainMenu();
        }
    }
}

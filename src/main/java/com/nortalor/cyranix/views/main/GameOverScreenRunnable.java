/*
 * Runs one step of the game-over screen's reveal sequence, picked by action, against the screen
 * fragment's views and fields. Most steps make a view visible and start an overshooting slide or
 * scale animation. Others show the wow dialog, count the coin total up, slide the message panel,
 * open the arena result or decide on a like or review prompt. Steps share state only through
 * GameOverScreen fields, and two of them chain: action 16 posts action 17 five seconds later, and
 * action 18 asks the screen to schedule its next step until the count is done. Any value outside 0
 * to 20 reveals the fourth player row.
 */
package com.nortalor.cyranix.views.main;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.StartGameByVideoCloseDialog;
import com.nortalor.cyranix.views.dialogs.WowOnGameOverDialog;

public final class GameOverScreenRunnable implements Runnable {
    /**
     * Selects the step; values outside 0 to 20 run the fourth-player branch.
     */
    public final int action;
    public final GameOverScreen screen;

    public GameOverScreenRunnable(GameOverScreen gameOverScreen, int action) {
        this.action = action;
        this.screen = gameOverScreen;
    }

    @Override
    public final void run() {
        GameOverScreen gameOverScreen;
        Exception e;
        switch (this.action) {
            case 0:
                gameOverScreen = this.screen;
                gameOverScreen.liveMatchParent.setVisibility(View.VISIBLE);
                // The slide starts one own height below the resting place and ends at it, so a
                // view 200 px tall rises 200 px. A height of 0 gives no movement.
                int height = gameOverScreen.liveMatchParent.getHeight();
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.setDuration(500);
                animationSet.setInterpolator(new OvershootInterpolator());
                animationSet.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f));
                animationSet.setAnimationListener(new GameOverScreen.LiveMatchAnimationListener());
                gameOverScreen.liveMatchParent.startAnimation(animationSet);
                return;
            case 1:
                GameOverScreen gameOverScreen2 = this.screen;
                try {
                    // The dialog is created once and kept on the screen for reuse.
                    if (gameOverScreen2.wowDialog == null) {
                        gameOverScreen2.wowDialog = new WowOnGameOverDialog();
                    }
                    // Showing is skipped when detached, after state save, or while the dialog is
                    // already added or visible, which keeps it from appearing twice.
                    if (gameOverScreen2.getActivity() != null && !gameOverScreen2.isStateSaved() && gameOverScreen2.wowDialog != null && !gameOverScreen2.wowDialog.isAdded() && !gameOverScreen2.wowDialog.isVisible()) {
                        gameOverScreen2.wowDialog.callback = new GameOverScreen.WowDialogCallback(gameOverScreen2);
                        gameOverScreen2.wowDialog.setCancelable(false);
                        // The tag comes from StartGameByVideoCloseDialog's class name, not
                        // WowOnGameOverDialog's, so any lookup by tag must use that name.
                        gameOverScreen2.wowDialog.show(gameOverScreen2.getActivity().getSupportFragmentManager(), StartGameByVideoCloseDialog.class.getName());
                    }
                } catch (Exception e2) {
                    // Failures are logged and swallowed so a failing dialog does not throw out of
                    // this run.
                    e = e2;
                    e.printStackTrace();
                    CommonUtil.logException(e);
                    return;
                }
                return;
            case 2:
                gameOverScreen = this.screen;
                gameOverScreen.goRaysLeft.setVisibility(View.VISIBLE);
                // The rays grow from 0 to full size about their own centre.
                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setInterpolator(new OvershootInterpolator());
                scaleAnimation.setDuration(1000);
                scaleAnimation.setAnimationListener(new GameOverScreen.LeftRaysAnimationListener(gameOverScreen));
                gameOverScreen.goRaysLeft.startAnimation(scaleAnimation);
                return;
            case 3:
                gameOverScreen = this.screen;
                gameOverScreen.goRaysRight.setVisibility(View.VISIBLE);
                Animation scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setInterpolator(new OvershootInterpolator());
                scaleAnimation2.setDuration(1000);
                scaleAnimation2.setAnimationListener(new GameOverScreen.RightRaysAnimationListener(gameOverScreen));
                gameOverScreen.goRaysRight.startAnimation(scaleAnimation2);
                // Offline matches celebrate the top three ranks, other matches only the top two
                if (gameOverScreen.matchType != GameData.MatchType.MATCH_OFFLINE || (gameOverScreen.winnerRank != 1 && gameOverScreen.winnerRank != 2 && gameOverScreen.winnerRank != 3)) {
                    // Outside the offline top three, only ranks 1 and 2 get fireworks, so a rank
                    // such as 4 ends here without them.
                    if (gameOverScreen.winnerRank == 1 || gameOverScreen.winnerRank == 2) {
                        gameOverScreen.playWinFireworks();
                        return;
                    }
                    return;
                }
                // For example, an offline rank 3 reaches this call, while an online rank 3 stops
                // at the check above.
                gameOverScreen.playWinFireworks();
                return;
            case 4:
                gameOverScreen = this.screen;
                // Same slide up from its own height as the live match panel, but with no listener
                // attached.
                gameOverScreen.lobbyButton.setVisibility(View.VISIBLE);
                int height2 = gameOverScreen.lobbyButton.getHeight();
                AnimationSet animationSet2 = new AnimationSet(false);
                animationSet2.setDuration(500);
                animationSet2.setInterpolator(new OvershootInterpolator());
                animationSet2.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height2, 0.0f));
                gameOverScreen.lobbyButton.startAnimation(animationSet2);
                return;
            case 5:
                gameOverScreen = this.screen;
                gameOverScreen.coinParent.setVisibility(View.VISIBLE);
                int height3 = gameOverScreen.coinParent.getHeight();
                // A negative start offset makes the coin panel drop in from one height above its
                // place over 400 ms.
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) (-height3), 0.0f);
                translateAnimation.setInterpolator(new OvershootInterpolator());
                translateAnimation.setDuration(400);
                gameOverScreen.coinParent.startAnimation(translateAnimation);
                return;
            case 6:
                gameOverScreen = this.screen;
                // Fills coinAnimationPosition in place with the lobby coin icon's window x and y.
                gameOverScreen.coinsLobbyIcon.getLocationInWindow(gameOverScreen.coinAnimationPosition);
                return;
            case 7:
                // Formats the stored total with getCoinCountText and a second argument of 10000,
                // then strips spaces. The count-up in action 18 formats the same way, so both show
                // alike.
                this.screen.coinsText.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000).replace(" ", ""));
                return;
            case 8:
                gameOverScreen = this.screen;
                // isArenaBattle is set even when the arena result is not opened.
                gameOverScreen.isArenaBattle = true;
                // The arena result opens only with a positive task index, while
                // isArenaGameOverShown is clear and the fragment is attached.
                if (gameOverScreen.arenaTaskIndex > 0 && !gameOverScreen.isArenaGameOverShown && gameOverScreen.getActivity() != null) {
                    gameOverScreen.openArenaGameOver(gameOverScreen.arenaIndex, gameOverScreen.arenaTaskIndex);
                    return;
                }
                return;
            case 9:
                gameOverScreen = this.screen;
                gameOverScreen.shareButton.setVisibility(View.VISIBLE);
                int height4 = gameOverScreen.shareButton.getHeight();
                // The share button drops in from one height above over 400 ms.
                Animation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, (float) (-height4), 0.0f);
                translateAnimation2.setInterpolator(new OvershootInterpolator());
                translateAnimation2.setDuration(400);
                gameOverScreen.shareButton.startAnimation(translateAnimation2);
                return;
            case 10:
                gameOverScreen = this.screen;
                gameOverScreen.scoreboardButton.setVisibility(View.VISIBLE);
                // The button is measured and its measured height is used instead of getHeight; it
                // then drops in from that height above.
                gameOverScreen.scoreboardButton.measure(-2, -2);
                int measuredHeight = gameOverScreen.scoreboardButton.getMeasuredHeight();
                Animation translateAnimation3 = new TranslateAnimation(0.0f, 0.0f, (float) (-measuredHeight), 0.0f);
                translateAnimation3.setInterpolator(new OvershootInterpolator());
                translateAnimation3.setDuration(400);
                gameOverScreen.scoreboardButton.startAnimation(translateAnimation3);
                return;
            case 11:
                gameOverScreen = this.screen;
                gameOverScreen.firstUserLayout.setVisibility(View.VISIBLE);
                // Starts at 1.5 times its size and shrinks to normal about its centre over 1000
                // ms.
                Animation scaleAnimation3 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation3.setInterpolator(new OvershootInterpolator());
                scaleAnimation3.setDuration(1000);
                gameOverScreen.firstUserLayout.startAnimation(scaleAnimation3);
                return;
            case 12:
                gameOverScreen = this.screen;
                gameOverScreen.firstRankName.setVisibility(View.VISIBLE);
                int height5 = gameOverScreen.firstRankName.getHeight();
                AnimationSet animationSet3 = new AnimationSet(false);
                animationSet3.setDuration(1000);
                animationSet3.setInterpolator(new OvershootInterpolator());
                animationSet3.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height5, 0.0f));
                // The slide and the fade from transparent to opaque run together over the set's
                // 1000 ms.
                animationSet3.addAnimation(new AlphaAnimation(0.0f, 1.0f));
                gameOverScreen.firstRankName.startAnimation(animationSet3);
                return;
            case 13:
                gameOverScreen = this.screen;
                gameOverScreen.firstRankCoinsPanel.setVisibility(View.VISIBLE);
                // Measured height is used, as for the scoreboard button; the panel then rises from
                // that distance and fades in over 1000 ms.
                gameOverScreen.firstRankCoinsPanel.measure(-2, -2);
                int measuredHeight2 = gameOverScreen.firstRankCoinsPanel.getMeasuredHeight();
                AnimationSet animationSet4 = new AnimationSet(false);
                animationSet4.setDuration(1000);
                animationSet4.setInterpolator(new OvershootInterpolator());
                animationSet4.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) measuredHeight2, 0.0f));
                animationSet4.addAnimation(new AlphaAnimation(0.0f, 1.0f));
                gameOverScreen.firstRankCoinsPanel.startAnimation(animationSet4);
                return;
            case 14:
                gameOverScreen = this.screen;
                gameOverScreen.secondUserLayout.setVisibility(View.VISIBLE);
                // The second player row rises from its own height over 500 ms, and the third and
                // fourth rows below do the same.
                int height6 = gameOverScreen.secondUserLayout.getHeight();
                AnimationSet animationSet5 = new AnimationSet(false);
                animationSet5.setDuration(500);
                animationSet5.setInterpolator(new OvershootInterpolator());
                animationSet5.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height6, 0.0f));
                gameOverScreen.secondUserLayout.startAnimation(animationSet5);
                return;
            case 15:
                GameOverScreen gameOverScreen3 = this.screen;
                // No prompt is needed once both review and like are recorded, and the counter is
                // then left untouched.
                if (Storage.getInstance().getReviewStatus() && Storage.getInstance().getLikeStatus()) {
                    return;
                }
                // Without a usable fragment manager the run ends before the counter moves, so that
                // game over is not counted.
                if (gameOverScreen3.getFragmentManager() == null || gameOverScreen3.getFragmentManager().isStateSaved()) {
                    return;
                }
                // The counter cycles so the like/review prompts appear only on some game overs
                if (Storage.getInstance().getReviewLikeCounter() < 1) {
                    // One step per counted game over. 0 becomes 1 with no prompt. 1 becomes 2 and
                    // prompts like first (popup 3), or review (popup 0) if already liked. 2
                    // becomes 3 silently. 3 resets to 0 and prompts review first, then like.
                    // Negative values count up; values above 3 stay unchanged and never prompt.
                    Storage.getInstance().setReviewLikeCounter(Storage.getInstance().getReviewLikeCounter() + 1);
                    return;
                } else if (Storage.getInstance().getReviewLikeCounter() == 1) {
                    Storage.getInstance().setReviewLikeCounter(Storage.getInstance().getReviewLikeCounter() + 1);
                    if (!Storage.getInstance().getLikeStatus()) {
                        gameOverScreen3.showReviewPopup(3);
                        return;
                    } else if (!Storage.getInstance().getReviewStatus()) {
                        gameOverScreen3.showReviewPopup(0);
                        return;
                    } else {
                        return;
                    }
                } else if (Storage.getInstance().getReviewLikeCounter() < 3) {
                    Storage.getInstance().setReviewLikeCounter(Storage.getInstance().getReviewLikeCounter() + 1);
                    return;
                } else if (Storage.getInstance().getReviewLikeCounter() != 3) {
                    return;
                } else {
                    Storage.getInstance().setReviewLikeCounter(0);
                    if (!Storage.getInstance().getReviewStatus()) {
                        gameOverScreen3.showReviewPopup(0);
                        return;
                    } else if (!Storage.getInstance().getLikeStatus()) {
                        gameOverScreen3.showReviewPopup(3);
                        return;
                    } else {
                        return;
                    }
                }
            case 16:
                final GameOverScreen gameOverScreen4 = this.screen;
                // With x = 100 and width 200, messageOutX becomes 260, the layout moves to 300,
                // and messageInX comes out as 100, the starting x. messageOutX is taken before the
                // move.
                gameOverScreen4.messageOutX = gameOverScreen4.messageLayout.getX() + (gameOverScreen4.messageLayout.getWidth() * 0.8f);
                gameOverScreen4.messageLayout.setX(gameOverScreen4.messageLayout.getX() + ((float) gameOverScreen4.messageLayout.getWidth()));
                gameOverScreen4.messageInX = gameOverScreen4.messageLayout.getX() - ((float) gameOverScreen4.messageLayout.getWidth());
                gameOverScreen4.slideMessageIn();
                // Action 17 runs 5000 ms later on the main thread and slides the panel out again.
                new Handler(Looper.getMainLooper()).postDelayed(new GameOverScreenRunnable(gameOverScreen4, 17), 5000);
                return;
            case 17:
                this.screen.slideMessageOut();
                return;
            case 18:
                gameOverScreen = this.screen;
                // Counts the coin total up in steps of a tenth of the winnings
                if (gameOverScreen.prevCoinsTotal < gameOverScreen.totalCoinsAfterMatch) {
                    // Each step adds a tenth of winningCoins. From 1000, with 500 won and a target
                    // of 1500, ten steps of 50 reach 1500, and the next run shows the target.
                    gameOverScreen.prevCoinsTotal = gameOverScreen.prevCoinsTotal + (gameOverScreen.winningCoins / 10);
                    if (gameOverScreen.coinsText != null) {
                        gameOverScreen.coinsText.setText(Utilities.getCoinCountText(gameOverScreen.prevCoinsTotal, 10000).replace(" ", ""));
                    }
                    gameOverScreen.scheduleCoinsRefresh();
                } else {
                    // Once the running total reaches or passes the target, the exact
                    // totalCoinsAfterMatch is shown, so an overshooting last step is never
                    // displayed and no further step is scheduled.
                    gameOverScreen.coinsText.setText(Utilities.getCoinCountText(gameOverScreen.totalCoinsAfterMatch, 10000).replace(" ", ""));
                }
                return;
            case 19:
                gameOverScreen = this.screen;
                gameOverScreen.profileParent.setVisibility(View.VISIBLE);
                int height7 = gameOverScreen.profileParent.getHeight();
                // The profile panel drops in from one height above over 400 ms.
                Animation translateAnimation4 = new TranslateAnimation(0.0f, 0.0f, (float) (-height7), 0.0f);
                translateAnimation4.setInterpolator(new OvershootInterpolator());
                translateAnimation4.setDuration(400);
                gameOverScreen.profileParent.startAnimation(translateAnimation4);
                return;
            case 20:
                gameOverScreen = this.screen;
                gameOverScreen.thirdUserLayout.setVisibility(View.VISIBLE);
                int height8 = gameOverScreen.thirdUserLayout.getHeight();
                AnimationSet animationSet6 = new AnimationSet(false);
                animationSet6.setDuration(500);
                animationSet6.setInterpolator(new OvershootInterpolator());
                animationSet6.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height8, 0.0f));
                gameOverScreen.thirdUserLayout.startAnimation(animationSet6);
                return;
            default:
                gameOverScreen = this.screen;
                // The fourth player row rises from its own height over 500 ms, like the second and
                // third rows.
                gameOverScreen.fourthUserLayout.setVisibility(View.VISIBLE);
                int height9 = gameOverScreen.fourthUserLayout.getHeight();
                AnimationSet animationSet7 = new AnimationSet(false);
                animationSet7.setDuration(500);
                animationSet7.setInterpolator(new OvershootInterpolator());
                animationSet7.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) height9, 0.0f));
                gameOverScreen.fourthUserLayout.startAnimation(animationSet7);
                return;
        }
    }
}

/*
 * Shows the end-of-arena reward screen. It restores its saved flags, fills the player header
 * (avatar, name, level, XP bar, coin total) from Storage, and loads the badge for
 * completedMission. It then plays a chained entrance animation: the arena coins scale in after 250
 * ms, then the pedestal, badge and badge name scale in, then the collect button slides up. The
 * rays spin only between onStart and onStop. ScreenShot draws goParent into a bitmap, writes it as
 * a PNG to the external cache and hands it to shareScreenshot, while ShareShotCallback disables
 * and re-enables the share button around that work.
 */
package com.nortalor.cyranix.views.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import android.view.animation.AnimationUtils;
import android.animation.Animator;

/**
 * Views and state are public fields so that the nested static listener classes, which hold only a
 * fragment reference, can read and change them.
 */
public class ArenaGameOverFragment extends Fragment {
    public View rootView;
    /**
     * The five clone coins are set to GONE by the matching CoinNCloneHideListener when their
     * animator ends or is cancelled.
     */
    public ImageView coin1Image, coin2Image, coin3Image, coin4Image, coin5Image, coin1CloneImage, coin2CloneImage, coin3CloneImage, coin4CloneImage, coin5CloneImage, rayLargeImage, raySmallImage;
    public ImageView coinsLobbyImage, pedestalImage, arenaCoinsImage, arenaBadgeImage, userArenaBadgeImage, arenaBadgeTranslateImage;

    public TextView coinsLobbyText;
    public GameOverScreenCallback coinAnimationHelper;

    /**
     * Each is allocated as a fresh two-element int array every time onViewCreated runs.
     */
    public int[] coinStartPositions, coinMidPositions, coinEndPositions, coinTopPositions, coinBottomPositions;
    /**
     * Set from the user's stored coin total in onViewCreated, and stays 0 when there are no user
     * stats.
     */
    public long coinCount;
    public FrameLayout mainContainer;
    public ConstraintLayout coinsBunchParent;
    public RelativeLayout goParent;
    public TextView userLevelText, arenaCoinCountText, badgeNameText, collectButton;
    /**
     * These four values survive recreation through onSaveInstanceState and the restore in
     * onCreateView. Until set, they keep Java defaults (false and 0).
     */
    public boolean coinsCollectedCalled;
    public boolean arenaCompletedRequestProcessed;
    /**
     * Index into ArenaData.getInstance() that picks which badge to load.
     */
    public int completedMission;
    /**
     * Reward amount shown in arenaCoinCountText and reported to analytics on first creation.
     */
    public int coins;
    public ImageView shareButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each read uses the current field value as its default, so a missing key leaves the field
        // unchanged. Restoring here, before onViewCreated, means the badge lookup and coin text
        // use the restored completedMission and coins.
        if (savedInstanceState != null) {
            coinsCollectedCalled = savedInstanceState.getBoolean("coinsCollectedCalled", coinsCollectedCalled);
            completedMission = savedInstanceState.getInt("completedMission", completedMission);
            coins = savedInstanceState.getInt("coins", coins);
            arenaCompletedRequestProcessed = savedInstanceState.getBoolean("isArenaCompletedRequestProcessed", arenaCompletedRequestProcessed);
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_arena_game_over, container, false);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in onCreateView; the last key is
        // "isArenaCompletedRequestProcessed", which differs from its field name.
        super.onSaveInstanceState(outState);
        outState.putBoolean("coinsCollectedCalled", coinsCollectedCalled);
        outState.putInt("completedMission", completedMission);
        outState.putInt("coins", coins);
        outState.putBoolean("isArenaCompletedRequestProcessed", arenaCompletedRequestProcessed);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The two rays get opposite angle ranges, 360 to 0 and 0 to 360. onStart runs after
        // onViewCreated, so both ray fields are already set here.
        AnimationUtil.spinView(raySmallImage, 360, 0);
        AnimationUtil.spinView(rayLargeImage, 0, 360);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the endless spins while the fragment is not visible; onStart starts them again.
        raySmallImage.clearAnimation();
        rayLargeImage.clearAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logs only on a first creation: a recreated fragment gets a non-null bundle, so the same
        // reward is not logged twice. A zero reward is never logged.
        if (savedInstanceState == null && coins > 0) {
            AnalyticsHelper.logEarnVirtualCurrency(coins, "Arena", "free");
        }

        coinsLobbyText = (TextView) rootView.findViewById(R.id.txt_coins_lobby);
        coin1Image = (ImageView) rootView.findViewById(R.id.coin1);
        coin2Image = (ImageView) rootView.findViewById(R.id.coin2);
        coin3Image = (ImageView) rootView.findViewById(R.id.coin3);
        coin4Image = (ImageView) rootView.findViewById(R.id.coin4);
        coin5Image = (ImageView) rootView.findViewById(R.id.coin5);
        coin1CloneImage = (ImageView) rootView.findViewById(R.id.coin1Clone);
        coin2CloneImage = (ImageView) rootView.findViewById(R.id.coin2Clone);
        coin3CloneImage = (ImageView) rootView.findViewById(R.id.coin3Clone);
        coin4CloneImage = (ImageView) rootView.findViewById(R.id.coin4Clone);
        coin5CloneImage = (ImageView) rootView.findViewById(R.id.coin5Clone);

        coinStartPositions = new int[2];
        coinMidPositions = new int[2];
        coinEndPositions = new int[2];
        coinTopPositions = new int[2];
        coinBottomPositions = new int[2];

        coinsLobbyImage = (ImageView) rootView.findViewById(R.id.img_coins_lobby);
        coinsBunchParent = (ConstraintLayout) rootView.findViewById(R.id.coinsBunchParent);
        // These views start INVISIBLE. The listeners CoinsScaleListener to CollectButtonSlideListener make each
        // one visible only when its own animation begins.
        coinsBunchParent.setVisibility(View.INVISIBLE);
        pedestalImage = (ImageView) rootView.findViewById(R.id.pedestal);
        pedestalImage.setVisibility(View.INVISIBLE);
        badgeNameText = (TextView) rootView.findViewById(R.id.badge_name);
        badgeNameText.setVisibility(View.INVISIBLE);
        arenaCoinsImage = (ImageView) rootView.findViewById(R.id.arena_coins);
        arenaCoinsImage.setVisibility(View.INVISIBLE);
        goParent = (RelativeLayout) rootView.findViewById(R.id.go_parent);
        shareButton = (ImageView) rootView.findViewById(R.id.shareBtn);

        arenaCoinCountText = (TextView) rootView.findViewById(R.id.arena_coin_count);
        arenaCoinCountText.setVisibility(View.INVISIBLE);
        // Builds the text as the number, a space, then the localized word; for example, coins 50
        // gives "50 " followed by R.string.coins.
        arenaCoinCountText.setText(coins + " " + getActivity().getString(R.string.coins));

        arenaBadgeImage = (ImageView) rootView.findViewById(R.id.arena_badge);
        arenaBadgeImage.setVisibility(View.INVISIBLE);

        rayLargeImage = (ImageView) rootView.findViewById(R.id.rayLarge);
        raySmallImage = (ImageView) rootView.findViewById(R.id.raySmall);

        collectButton = (TextView) rootView.findViewById(R.id.collect_btn);
        collectButton.setVisibility(View.INVISIBLE);

        userArenaBadgeImage = (ImageView) rootView.findViewById(R.id.user_arena_badge);
        arenaBadgeTranslateImage = (ImageView) rootView.findViewById(R.id.arena_badge_to_transalte);
        arenaBadgeTranslateImage.setVisibility(View.INVISIBLE);

        // Prefer a locally stored badge image, otherwise load it from its remote path
        if (ArenaData.getInstance() != null && completedMission < ArenaData.getInstance().length) {
            if (ArenaData.getBadgeExist(ArenaData.getInstance()[completedMission].getBadge())) {
                // A null or zero-length badge name loads nothing, and the badge view keeps its
                // layout image.
                if (ArenaData.getInstance()[completedMission].getBadge() != null && ArenaData.getInstance()[completedMission].getBadge().length() > 0) {
                    Utilities.loadImage(getActivity(),
                            ArenaData.loadIfExistOnArenaGameOver(ArenaData.getInstance()[completedMission].getBadge()),
                            arenaBadgeImage);
                }
            } else {
                // In the remote branch the badge value itself is passed to the loader as the image
                // path.
                if (ArenaData.getInstance()[completedMission].getBadge() != null && ArenaData.getInstance()[completedMission].getBadge().length() > 0) {
                    Utilities.loadImage(getActivity(),
                            ArenaData.getInstance()[completedMission].getBadge(),
                            arenaBadgeImage);
                }
            }

            // Loads the same badge into arenaBadgeTranslateImage, which stays INVISIBLE throughout
            // this class.
            if (ArenaData.getBadgeExist(ArenaData.getInstance()[completedMission].getBadge())) {
                Utilities.loadImage(getActivity(),
                        ArenaData.loadIfExistOnArenaGameOver(ArenaData.getInstance()[completedMission].getBadge()),
                        arenaBadgeTranslateImage);
            } else {
                // This remote branch also skips a whitespace-only badge, because of trim().
                if (ArenaData.getInstance()[completedMission].getBadge() != null && ArenaData.getInstance()[completedMission].getBadge().trim().length() > 0) {
                    Utilities.loadImage(getActivity(),
                            ArenaData.getInstance()[completedMission].getBadge(),
                            arenaBadgeTranslateImage);
                }
            }
        }

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        mainContainer = ((MainActivity) getActivity()).fragmentContainer;

        // ArenaClickListener receives mode 1 for collect and 0 for share; what each mode does is
        // decided in that class.
        collectButton.setOnClickListener(new ArenaClickListener(this, 1));
        shareButton.setOnClickListener(new ArenaClickListener(this, 0));

        ImageView userProfileImageView = (ImageView) view.findViewById(R.id.img_player_profile);

        Utilities.showCircularUserAvatar(getActivity(),
                userProfileImageView,
                Storage.getUserAvatar());

        userLevelText = (TextView) view.findViewById(R.id.tv_user_level_lobby);
        UserStats userStats = Storage.getInstance().getUserStats();
        // Without stats or their nested object, the level text keeps its layout default.
        if (userStats != null && userStats.getM() != null) {
            int userLevel = userStats.getM().getL();
            // Concatenating with "" passes a String, so setText(CharSequence) is called instead of
            // setText(int), which would treat the level as a resource id.
            userLevelText.setText("" + userLevel);
        }

        TextView userNameText = (TextView) view.findViewById(R.id.txt_user_name);
        // String concatenation turns a null name into the text "null".
        userNameText.setText("" + Storage.getUserName());

        ProgressBar levelProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar_level_xp_lobby);
        if (userStats != null && userStats.getM() != null) {
            int currXP = userStats.getM().getX();
            List<KeyIntValue> levels = Storage.getInstance().getAppConfig().getLevels();
            int level = userStats.getM().getL();
            if (levels != null) {
                // A negative nextLevelXP leaves the progress bar at its layout value; a value of 0
                // forces the progress to 0.
                long nextLevelXP = GameHelper.findValueByKeyPlusOne(level, levels);
                long currentLevelXP = GameHelper.getValueForKey(level, levels);

                if (nextLevelXP >= 0) {
                    int levelProgress;
                    if (nextLevelXP == 0) {
                        levelProgress = 0;
                    } else {
                        // The sum stays in long because currentLevelXP is long, and it multiplies
                        // before dividing to keep precision. Example: currXP 1500, current 1000,
                        // next 2000 gives 500*100/1000 = 50, whereas dividing first would give 0.
                        levelProgress = (int) ((currXP - currentLevelXP) * 100 / (nextLevelXP - currentLevelXP));
                    }
                    levelProgressBar.setProgress(levelProgress);
                }
            }
            coinCount = userStats.getM().getC();
            // The formatted coin text has every space removed before display.
            coinsLobbyText.setText(Utilities.getCoinCountText(userStats.getM().getC(), 10000L).replace(" ", ""));
        }

        // Scales from 0 to full size around the view's own centre (pivot 0.5, 0.5). Overshoot
        // makes it pass full size briefly, and fillAfter keeps the final scale once it ends.
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setAnimationListener(new CoinsScaleListener(this));

        // Posting on the view runs the start on the UI thread after 250 ms. CoinsScaleListener
        // then starts the rest of the chain.
        arenaCoinsImage.postDelayed(() -> arenaCoinsImage.startAnimation(animation), 250L);
    }

    // Shares the screenshot file if present, otherwise only the text message
    public static void shareScreenshot(ArenaGameOverFragment fragment, File file) {
        try {
            // A detached fragment has no activity, and getResources or startActivity would fail,
            // so it returns silently.
            if (fragment.getActivity() == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.go_sharing_msg)
                    + "\n https://play.google.com/store/apps/details?id=com.nortalor.cyranix");
            if (file != null) {
                // The receiving app gets temporary read access to the content URI. The authority
                // string must match the FileProvider registered for the app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(fragment.getActivity(), "com.nortalor.cyranix.provider", file));
                intent.setType("image/png");
            } else {
                // A text-only share is sent with the email MIME type.
                intent.setType("message/rfc822");
            }
            fragment.startActivity(intent);
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    /**
     * Pops the back stack only while attached and before state is saved, since popping after
     * onSaveInstanceState throws IllegalStateException. In that case the fragment simply stays.
     */
    public final void popFragmentSafely() {
        try {
            if (getActivity() != null) {
                if (!getFragmentManager().isStateSaved()) {
                    getFragmentManager().popBackStack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * One callback that takes a high-score count; nothing in this class implements or calls it.
     */
    public interface UpdateGOScreenUI {
        void updateScreen(int highScoreTimes);
    }

    /**
     * A non-static inner class, so it reaches goParent and getActivity of its fragment. AsyncTask
     * runs onPreExecute on the UI thread, then doInBackground on a worker, then onPostExecute on
     * the UI thread.
     */
    public class ScreenShot extends AsyncTask<Void, Void, Void> {
        public File screenshotFile;
        public Bitmap screenshotBitmap;

        public final GameOverScreen.ScreenShotProcess callback;

        public ScreenShot(GameOverScreen.ScreenShotProcess callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs before the capture. With ShareShotCallback as the callback, it
            // disables the share button, so a second tap cannot start another capture.
            if (callback != null) {
                callback.onShotSaved();
            }
            if (goParent != null) {
                // The bitmap takes goParent's current size. A zero width or height makes
                // createBitmap throw IllegalArgumentException, so this needs a laid-out view.
                screenshotBitmap = Bitmap.createBitmap(goParent.getWidth(), goParent.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas screenCanvas = new Canvas(screenshotBitmap);
                // Drawing the hierarchy into the canvas happens here on the UI thread, where views
                // may be drawn. The worker only encodes the finished bitmap.
                goParent.draw(screenCanvas);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            if (callback != null) {
                callback.onShotCaptured();
            }
            if (screenshotBitmap != null && getActivity() != null) {
                try {
                    // The fixed name "game.png" means each capture overwrites the previous file in
                    // the external cache directory.
                    screenshotFile = new File(getActivity().getExternalCacheDir(), "game.png");
                    FileOutputStream outputStream = new FileOutputStream(screenshotFile);
                    try {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    // The second argument false makes the file readable by everyone, not just the
                    // owner.
                    screenshotFile.setReadable(true, false);
                    ArenaGameOverFragment.shareScreenshot(ArenaGameOverFragment.this, screenshotFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.logException(e);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (callback != null) {
                // With ShareShotCallback this re-enables the share button, whether or not the file
                // was written.
                callback.finish();
            }
        }
    }

    /**
     * onShotSaved and onShotCaptured both disable the share button, and finish enables it again.
     */
    public static class ShareShotCallback implements GameOverScreen.ScreenShotProcess {
        public final ArenaGameOverFragment fragment;

        public ShareShotCallback(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onShotCaptured() {
            this.fragment.shareButton.setEnabled(false);
        }

        public void onShotSaved() {
            this.fragment.shareButton.setEnabled(false);
        }

        public void finish() {
            this.fragment.shareButton.setEnabled(true);
        }
    }

    /**
     * First step of the entrance chain: it reveals the coin views on start, then scales in the
     * pedestal, badge and badge name on end.
     */
    public static class CoinsScaleListener implements Animation.AnimationListener {
        public final ArenaGameOverFragment fragment;

        public CoinsScaleListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
            if (this.fragment.getActivity() != null) {
                this.fragment.arenaCoinsImage.setVisibility(View.VISIBLE);
                this.fragment.coinsBunchParent.setVisibility(View.VISIBLE);
                this.fragment.arenaCoinCountText.setVisibility(View.VISIBLE);
            }
        }

        public void onAnimationEnd(Animation animation) {
            // One animation object is started on all three views, so they scale in together with
            // the same timing.
            Animation animation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation1.setFillAfter(true);
            animation1.setDuration(500);
            animation1.setInterpolator(new OvershootInterpolator());
            // PedestalScaleListener, the next chain step, is attached to this shared animation.
            animation1.setAnimationListener(new PedestalScaleListener(this.fragment));
            // Each start checks for an attached activity, so nothing new starts after the fragment
            // is detached.
            if (this.fragment.getActivity() != null && this.fragment.pedestalImage != null) {
                this.fragment.pedestalImage.startAnimation(animation1);
            }
            if (this.fragment.getActivity() != null && this.fragment.arenaBadgeImage != null) {
                this.fragment.arenaBadgeImage.startAnimation(animation1);
            }
            if (this.fragment.getActivity() != null && this.fragment.badgeNameText != null) {
                this.fragment.badgeNameText.startAnimation(animation1);
            }
        }
    }

    /**
     * Second step of the chain: it reveals the pedestal group on start, then slides up the collect
     * button on end.
     */
    public static class PedestalScaleListener implements Animation.AnimationListener {
        public final ArenaGameOverFragment fragment;

        public PedestalScaleListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
            if (this.fragment.getActivity() != null) {
                this.fragment.pedestalImage.setVisibility(View.VISIBLE);
                this.fragment.arenaBadgeImage.setVisibility(View.VISIBLE);
                this.fragment.badgeNameText.setVisibility(View.VISIBLE);
            }
        }

        public void onAnimationEnd(Animation animation) {
            // The chain stops if the fragment is detached, because loadAnimation needs the
            // activity as its Context.
            if (this.fragment.getActivity() == null) {
                return;
            }
            // The slide comes from the translate_bottom_to_top resource, and its duration and
            // interpolator are overridden below.
            Animation slideUpAnimation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.translate_bottom_to_top);
            slideUpAnimation.setDuration(500);
            slideUpAnimation.setFillAfter(true);
            slideUpAnimation.setInterpolator(new OvershootInterpolator());
            slideUpAnimation.setAnimationListener(new CollectButtonSlideListener(this.fragment));
            if (this.fragment.getActivity() != null) {
                this.fragment.collectButton.startAnimation(slideUpAnimation);
            }
        }
    }

    /**
     * Last step of the chain: it shows the collect button when its slide begins. The empty
     * onAnimationEnd means nothing follows.
     */
    public static class CollectButtonSlideListener implements Animation.AnimationListener {
        public final ArenaGameOverFragment fragment;

        public CollectButtonSlideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
            if (this.fragment.getActivity() != null) {
                this.fragment.collectButton.setVisibility(View.VISIBLE);
            }
        }

        public void onAnimationEnd(Animation animation) {
        }
    }

    /**
     * Hides the first clone coin on both end and cancel, so the clone is removed however its
     * animator stops. GONE also frees its layout space.
     */
    public static class Coin1CloneHideListener implements Animator.AnimatorListener {
        public final ArenaGameOverFragment fragment;

        public Coin1CloneHideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            this.fragment.coin1CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animator) {
            this.fragment.coin1CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Same as Coin1CloneHideListener, but acting on coin2CloneImage.
     */
    public static class Coin2CloneHideListener implements Animator.AnimatorListener {
        public final ArenaGameOverFragment fragment;

        public Coin2CloneHideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            this.fragment.coin2CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animator) {
            this.fragment.coin2CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Same as Coin1CloneHideListener, but acting on coin3CloneImage.
     */
    public static class Coin3CloneHideListener implements Animator.AnimatorListener {
        public final ArenaGameOverFragment fragment;

        public Coin3CloneHideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            this.fragment.coin3CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animator) {
            this.fragment.coin3CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Same as Coin1CloneHideListener, but acting on coin4CloneImage.
     */
    public static class Coin4CloneHideListener implements Animator.AnimatorListener {
        public final ArenaGameOverFragment fragment;

        public Coin4CloneHideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            this.fragment.coin4CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animator) {
            this.fragment.coin4CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Same as Coin1CloneHideListener, but acting on coin5CloneImage.
     */
    public static class Coin5CloneHideListener implements Animator.AnimatorListener {
        public final ArenaGameOverFragment fragment;

        public Coin5CloneHideListener(ArenaGameOverFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            this.fragment.coin5CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animator) {
            this.fragment.coin5CloneImage.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }
}

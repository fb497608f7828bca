/*
 * Builds a side chat panel from a layout, showing a horizontal emoji list and hiding the message
 * list, and reports emoji taps and dismissals to an EventListener. showPanel slides the panel in
 * and the static hideWithListener slides it out, each finding it by id under a root view.
 * createView must run first, since the slide-in callbacks use emojisView. The static
 * MainActivity.canShowAds flag decides whether the slide-in plays a smooth scroll across the
 * emojis, and that run clears it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.ResourcesUtils;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.ChatEmojisAdapter;

public class ChatSideView {

    public final Context context;
    public final EventListener listener;
    public final String[] messageIds;
    public final String[] emojiCodes;
    public LinearLayoutManager layoutManager;
    /**
     * Built once and reused by each slide-in, which sets a fresh target before starting it.
     */
    public final SmoothScroller scroller;


    public RecyclerView messagesView;
    public RecyclerView emojisView;

    public ChatSideView(final Context context, final EventListener listener) {
        this.context = context;
        this.listener = listener;
        scroller = new LinearSmoothScroller(context){

            // Speed is milliseconds per pixel: at 480 dpi, 1000 / 480 gives about 2.08 ms, so
            // crossing 480 pixels takes about a second whatever the density.
            @Override
            protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is float division, so the result keeps its fraction and never drops to 0
                // at high densities.
                return 1000f / displayMetrics.densityDpi;
            }
        };
        messageIds = new String[]{"1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                "10"};
        // Fifteen codes in list order, so showPanel's smooth scroll targets index 14, the last.
        emojiCodes = new String[]{"21e",
                "22e",
                "23e",
                "24e",
                "25e",
                "26e",
                "2e",
                "3e",
                "4e",
                "7e",
                "8e",
                "12e",
                "13e",
                "15e",
                "18e",
        };
    }

    /**
     * Translates the panel horizontally from 0 to minus its width with a duration of 150, passing
     * the caller's listener on; if the panel id is absent nothing animates and the listener is
     * never called.
     */
    public static void hideWithListener(final View rootView, final Animation.AnimationListener listener) {

        final View panelLayout = rootView.findViewById(R.id.rl_root_dialog_chat2);
        final float pxWidth = panelLayout != null ? panelLayout.getContext().getResources().getDimension(R.dimen.dialog_stats_side_w) : 0f;
        if (panelLayout != null) {
            AnimationUtil.translateView(panelLayout, 0f, -pxWidth, 0f, 0f, 150, listener);
        }
    }


    /**
     * Reverse slide, from minus the width back to 0 with a duration of 300.
     */
    public final void showPanel(final View rootView) {

        final View panelLayout = rootView.findViewById(R.id.rl_root_dialog_chat2);
        final float pxWidth = panelLayout != null ? panelLayout.getContext().getResources().getDimension(R.dimen.dialog_stats_side_w) : 0f;
        if (panelLayout != null) {
            AnimationUtil.translateView(panelLayout, -pxWidth, 0f, 0f, 0f, 300, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // With the flag set, the list starts at the first emoji so the end callback
                    // can smooth-scroll to the last and then clear the flag; otherwise it jumps
                    // straight to the last, position 14 for fifteen codes.
                    if (MainActivity.canShowAds) {
                        emojisView.scrollToPosition(0);
                    } else {
                        emojisView.scrollToPosition(emojisView.getAdapter().getItemCount() - 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (MainActivity.canShowAds) {
                        scroller.setTargetPosition(emojiCodes.length -1);
                        emojisView.getLayoutManager().startSmoothScroll(scroller);
                        MainActivity.canShowAds = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Inflates without a parent and returns the view for the caller to attach, filling the list
     * fields and layout manager that showPanel relies on.
     */
    public final View createView() {

        final Context context = this.context;

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View statsView = layoutInflater.inflate(R.layout.dialog_chat_side_view, null, false);

        final View fullScreenLayout = statsView.findViewById(R.id.fl_root_dialog_chat);

        final ConstraintLayout chatLayout = statsView.findViewById(R.id.rl_root_dialog_chat2);
        final View closeButton = statsView.findViewById(R.id.cancel_button);
        messagesView = statsView.findViewById(R.id.rv_chat_msgs);
        emojisView = statsView.findViewById(R.id.rv_chat_emojis);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.dp80), 0);
        layoutParams.gravity = Gravity.BOTTOM;
        fullScreenLayout.setLayoutParams(layoutParams);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Anchor the close button to the parent's left and vertically to the chat background
        final ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps the layout's other constraints when applyTo runs. In connect, 1 is
        // ConstraintSet.LEFT, 3 TOP, 4 BOTTOM and 0 PARENT_ID, so top and bottom on the background
        // centre the button vertically.
        constraintSet.clone(chatLayout);
        constraintSet.connect(closeButton.getId(), 1, 0, 1);
        constraintSet.connect(closeButton.getId(), 3, R.id.background_chatview, 3);
        constraintSet.connect(closeButton.getId(), 4, R.id.background_chatview, 4);
        constraintSet.applyTo(chatLayout);

        messagesView.setVisibility(View.GONE);
        emojisView.setVisibility(View.VISIBLE);
        emojisView.setLayoutManager(layoutManager);

        emojisView.setAdapter(new ChatEmojisAdapter(emojiCodes, new ChatEmojisAdapter.ChatMessageClickListener() {
            @Override
            public void onMessageClick(String emojiCode) {

                // A tap is forwarded only when a drawable exists for its code; otherwise it is
                // dropped silently.
                if (context != null && emojiCode != null && ResourcesUtils.getEmojiDrawable(context, emojiCode) != null && listener != null) {
                    listener.onEmojiSelected(emojiCode);
                }
            }
        }));

        // The panel does not hide itself here; dismissing is left to the listener.
        fullScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }

        messagesView.setVisibility(View.GONE);
        return statsView;
    }

    /**
     * onEmojiSelected only ever receives codes whose drawable resolved.
     */
    public interface EventListener {
        void onDismiss();
        void onEmojiSelected(String emCode);
    }

}

/*
 * Fills a plain Dialog for challenge rooms. It hides both panels and then shows only the main menu
 * panel. It fills a horizontal bet-room list that snaps to items, using the app config's bet
 * rooms. It then sets the previous and next arrows and the create-room button from the adapter's
 * selected index and the player's coins. RecyclerViewDisabler swallows touches on the list, so the
 * list can move only from code. Every dismissal goes to ChallengeRoomDismissListener.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.adapters.SmallBetAdapter;

import java.util.List;

/**
 * Dialog with the options to create or join a challenge room.
 */
public class ChallengeRoomDialog extends Dialog {


    public static final int DEFAULT_POSITION=0;
    public RecyclerView betRoomList;
    public RelativeLayout joinParent;
    public ConstraintLayout mainMenuParent;
    public ImageView previousButton;
    public ImageView nextButton;
    public TextView createRoomButton;
    /**
     * Holds the bet rooms and the selectedIndex that decides the arrow and button states; it stays
     * null when the config has no bet-room list.
     */
    public SmallBetAdapter adapter;

    /**
     * The dialog is built with the given context.
     */
    protected ChallengeRoomDialog(Context context) {
        // The constructor is protected, so only this package or a subclass can create the dialog.
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.dialog_challenge_room);
        // Every dismissal of this dialog is routed through ChallengeRoomDismissListener.
        setOnDismissListener(new ChallengeRoomDismissListener(this));

        // Because the panels have their own click listeners, taps inside them are used up there
        // and never reach the root, whose DialogClickListener with code 3 gets only taps outside
        // the panels.
        findViewById(R.id.joinParent_challengeFragment).setOnClickListener(new DeveloperOptionClickListener(5));
        findViewById(R.id.mainMenuParent_challengeFragment).setOnClickListener(new DeveloperOptionClickListener(5));
        findViewById(R.id.root_challenge_friends).setOnClickListener(new DialogClickListener(this,3));
        EditText enterRoomIdEditText = findViewById(R.id.enterRoomId_challengeFragment);

        joinParent = findViewById(R.id.joinParent_challengeFragment);
        mainMenuParent = findViewById(R.id.mainMenuParent_challengeFragment);

        findViewById(R.id.joinRoom_challengeFragment).setOnClickListener(null);
        findViewById(R.id.createRoom_challengeFragment).setOnClickListener(null);
        findViewById(R.id.joinMenu_challengeFragment).setOnClickListener(null);

        // Hiding both panels and then showing the main menu makes the dialog always open on the
        // main menu, with the join panel gone.
        joinParent.setVisibility(View.GONE);
        mainMenuParent.setVisibility(View.GONE);

        mainMenuParent.setVisibility(View.VISIBLE);

        previousButton = findViewById(R.id.previousBetRoom_challengeFragment);
        nextButton = findViewById(R.id.nextBetRoom_challengeFragment);
        previousButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        betRoomList = findViewById(R.id.betRoomOption_challengeFragment);

        getContext();
        // The list runs horizontally and is not reversed; the LinearSnapHelper below makes it
        // settle with one item snapped into place.
        betRoomList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        createRoomButton=findViewById(R.id.createRoom_challengeFragment);
        List<KeyIntValue> betRoomsList = Storage.getInstance().getAppConfig().getBetRoomsList();
        // With no bet-room list nothing below runs, so the arrows and the create button keep the
        // state the layout gave them.
        if (betRoomsList != null) {
            adapter = new SmallBetAdapter(getContext(), betRoomsList);
            betRoomList.setAdapter(adapter);
            androidx.recyclerview.widget.LinearSnapHelper mLinearSnapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
            mLinearSnapHelper.attachToRecyclerView(betRoomList);
            // Added once the list is set up so that user drags never scroll it.
            betRoomList.addOnItemTouchListener(new RecyclerViewDisabler());
            if (getContext() != null) {
                // Each arrow is active only when there is an item on its side. With three rooms
                // and selectedIndex 0, previous is off and next is on, because 0 < 2.
                if (adapter.selectedIndex > 0) {
                    previousButton.setEnabled(true);
                    previousButton.setBackground(getContext().getDrawable(R.drawable.left_arrow));
                } else {
                    previousButton.setEnabled(false);
                    previousButton.setBackground(getContext().getDrawable(R.drawable.left_arrow_inactive));
                }

                if (adapter.selectedIndex < adapter.items.size() - 1) {
                    nextButton.setEnabled(true);
                    nextButton.setBackground(getContext().getDrawable(R.drawable.right_arrow));
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setBackground(getContext().getDrawable(R.drawable.right_arrow_inactive));
                }
                // The button is dimmed and its pulse removed when the index is out of range, when
                // the item is null, or when CommonUtil.hasEnoughCoins rejects the room's value.
                // The range test runs first, so getItem is never called with a bad index such as
                // -1.
                if (!(adapter.selectedIndex >= 0 && adapter.selectedIndex <= adapter.items.size() - 1) ||
                        (adapter.getItem(adapter.selectedIndex) == null || !CommonUtil.hasEnoughCoins(adapter.getItem(adapter.selectedIndex).getValue()))) {
                    createRoomButton.setAlpha(0.5f);
                    Animation animation = createRoomButton.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                        createRoomButton.clearAnimation();
                        createRoomButton.setAnimation(null);
                    }
                } else {
                    createRoomButton.setAlpha(1.0f);
                    // The button_emphasis animation starts only if none is attached, so running
                    // this again does not restart the pulse.
                    if (createRoomButton.getAnimation() == null) {
                        createRoomButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_emphasis));
                    }

                }
            }
        }
    }

    // Intercepts every touch so the bet list cannot be scrolled by the user
    public static class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        /**
         * Left empty, so a child's request to stop interception has no effect and the listener
         * keeps claiming touches.
         */
        @Override
        public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * Returning true claims every gesture from its first event. Child items and the list's own
         * scrolling then receive none of it, and the events go to onTouchEvent, which drops them.
         */
        @Override
        public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }

        @Override
        public final void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }

}

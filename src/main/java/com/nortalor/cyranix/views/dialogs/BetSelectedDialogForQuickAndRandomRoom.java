/*
 * Lets the player choose a stake before a quick or random match and reports the chosen stake's key
 * to a ProcessCallback instead of creating a room itself. The caller must set listener and bets
 * before the dialog is shown. bets feeds a SmallBetAdapter whose selectedIndex is moved by the
 * arrow buttons and read by the start button. updateNavigationState refreshes the arrows and the
 * start button after each move. A start without enough coins passes the stake's value to
 * MainActivity.setRewardStartTime instead.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.ProcessCallback;
import com.nortalor.cyranix.views.adapters.SmallBetAdapter;

import java.util.ArrayList;

public class BetSelectedDialogForQuickAndRandomRoom extends androidx.fragment.app.DialogFragment {

    /**
     * Handles both arrows and the start button; fields it uses, such as betAdapter and listener,
     * are declared below and are read only at click time.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on views that are not visible are ignored.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            int id = v.getId();
            if (id == R.id.nextBetRoom_challengeFragment) {
                // Next moves one step only while a further item exists; at the end the index
                // stays, e.g. with 3 items index 2 stays 2, yet the list still scrolls and the
                // state refreshes.
                if (betAdapter != null && betAdapter.items.size() > 0) {
                    int newIndex = betAdapter.selectedIndex + 1;
                    if (newIndex < betAdapter.items.size()) {
                        betAdapter.selectedIndex = newIndex;
                    }
                } else {
                    // A null or empty adapter ends the click with nothing to scroll.
                    return;
                }
                roomOptionsRecycler.smoothScrollToPosition(betAdapter.selectedIndex);
                updateNavigationState();
            } else if (id == R.id.previousBetRoom_challengeFragment) {
                if (betAdapter != null) {
                    int newIndex = betAdapter.selectedIndex - 1;
                    // Previous stops at index 0: index 0 gives -1 and returns without scrolling,
                    // and the inner check accepts only an index inside the list.
                    if (newIndex > -1) {
                        if (newIndex < betAdapter.items.size()) {
                            betAdapter.selectedIndex = newIndex;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                roomOptionsRecycler.smoothScrollToPosition(betAdapter.selectedIndex);
                updateNavigationState();
            } else if (id == R.id.createRoom_challengeFragment) {
                // Starting requires an in-range selection that the coin balance covers; the key
                // goes to listener, then the dialog closes unless the FragmentManager has already
                // saved its state, when dismissing would throw.
                if (betAdapter != null && betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex <= betAdapter.items.size() - 1 && CommonUtil.hasEnoughCoins(betAdapter.getItem(betAdapter.selectedIndex).getValue())) {
                    if (listener != null) {
                        listener.onResponse(betAdapter.getItem(betAdapter.selectedIndex).getKey());
                    }
                    if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                        dismiss();
                    }
                } else if (getActivity() != null) {
                    if (betAdapter != null && betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex < betAdapter.items.size()) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.setRewardStartTime(betAdapter.getItem(betAdapter.selectedIndex).getValue());
                    }
                }
            }
        }
    };
    public ImageView previousArrow, nextArrow;
    public TextView createRoomButton;
    public SmallBetAdapter betAdapter;
    /**
     * Receives the selected stake's key on start; if it is not set, onCreateView asks for
     * dismissal.
     */
    public ProcessCallback listener;
    public View dialogView;
    /**
     * Raw list of stakes for the adapter; a null value leaves the recycler without an adapter.
     */
    public ArrayList bets;
    public RecyclerView roomOptionsRecycler;

    public void updateNavigationState() {

        // Expects betAdapter to be set; onCreateView calls this only after building the adapter.
        if (getContext() == null) {
            return;
        }

        // Index 0 disables previous and the last index disables next, e.g. with 5 items index 4
        // enables only previous.
        if (betAdapter.selectedIndex <= 0) {
            previousArrow.setEnabled(false);
            previousArrow.setBackground(getContext().getDrawable(R.drawable.left_arrow_inactive));
        } else {
            previousArrow.setEnabled(true);
            previousArrow.setBackground(getContext().getDrawable(R.drawable.left_arrow));
        }
        if (betAdapter.selectedIndex >= betAdapter.items.size() - 1) {
            nextArrow.setEnabled(false);
            nextArrow.setBackground(getContext().getDrawable(R.drawable.right_arrow_inactive));
        } else {
            nextArrow.setEnabled(true);
            nextArrow.setBackground(getContext().getDrawable(R.drawable.right_arrow));
        }
        // The start button is fully opaque and runs its emphasis animation only for an affordable,
        // in-range stake; otherwise it is faded to half and the animation is removed.
        if (betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex <= betAdapter.items.size() - 1 && CommonUtil.hasEnoughCoins(betAdapter.getItem(betAdapter.selectedIndex).getValue())) {
            createRoomButton.setAlpha(1F);
            if (createRoomButton.getAnimation() == null) {
                createRoomButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_emphasis));
            }
        } else {
            createRoomButton.setAlpha(0.5f);
            if (createRoomButton.getAnimation() != null) {
                createRoomButton.getAnimation().cancel();
                createRoomButton.clearAnimation();
                createRoomButton.setAnimation(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fullscreeendialog_1 style rather than the MaxWidth style of the bet-room
        // dialog.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75F);

        // Dismissal is only requested here; the view is still inflated and returned below.
        if (listener == null) {
            dismiss();
        }

        dialogView = inflater.inflate(R.layout.bet_selected_dialog, container, false);
        // The create button from the shared layout is relabelled start_the_match, since this
        // dialog starts a match rather than creating a room.
        Button start = dialogView.findViewById(R.id.createRoom_challengeFragment);

        String buttonText = getString(R.string.start_the_match);
        if (start != null && buttonText != null) {
            start.setText(buttonText);
        }
        (dialogView.findViewById(R.id.btn_cancel_game_cross)).setOnClickListener(new QuickRoomCloseListener(this));

        previousArrow = dialogView.findViewById(R.id.previousBetRoom_challengeFragment);
        nextArrow = dialogView.findViewById(R.id.nextBetRoom_challengeFragment);

        previousArrow.setOnClickListener(clickListener);
        nextArrow.setOnClickListener(clickListener);

        roomOptionsRecycler = dialogView.findViewById(R.id.betRoomOption_challengeFragment);
        roomOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        createRoomButton = (TextView) dialogView.findViewById(R.id.createRoom_challengeFragment);
        createRoomButton.setOnClickListener(clickListener);
        // Snapping, the touch listener and the first navigation state are set only once an adapter
        // exists.
        if (bets != null) {
            betAdapter = new SmallBetAdapter(getContext(), bets);

            roomOptionsRecycler.setAdapter(betAdapter);
            new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(roomOptionsRecycler);
            roomOptionsRecycler.addOnItemTouchListener(new ChallengeRoomDialog.RecyclerViewDisabler());
            updateNavigationState();
        }
        return dialogView;
    }

}

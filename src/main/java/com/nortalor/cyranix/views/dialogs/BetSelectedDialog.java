/*
 * Lets the player pick a stake from the private bet-room modes in the app config and create a room
 * with it. onCreateView builds a horizontal, snapping list backed by SmallBetAdapter. The
 * adapter's selectedIndex is the shared selection that the arrows, updateControls and startMatch
 * all read. updateControls keeps the arrows and the create button in step with that index and the
 * coin balance. startMatch either creates the room through mainActivity or, when coins fall short,
 * passes the stake to setRewardStartTime. mainActivity and roomName are expected to be assigned by
 * the caller before the dialog is shown.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.SmallBetAdapter;

import java.util.List;

public class BetSelectedDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Shared by both arrows and the create button; the close button gets its own instance with the
     * second argument 1.
     */
    public final BetSelectedClickListener clickListener = new BetSelectedClickListener(this, 0);
    public ImageView previousArrow, nextArrow;
    public TextView createRoomButton;
    public SmallBetAdapter betAdapter;
    public MainActivity mainActivity;
    /**
     * Another dialog that may be open on top; startMatch closes and forgets it before creating the
     * room.
     */
    public SavedRoomDialog savedRoomDialog;
    public View dialogView;
    public RecyclerView roomOptionsRecycler;

    public String roomName;

    /**
     * Dismissing after the FragmentManager has saved its state throws an IllegalStateException, so
     * the call is skipped then and the dialog stays open.
     */
    public void dismissIfSafe() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            dismiss();
        }
    }

    /**
     * Clearing the field after dismissal makes a second call do nothing.
     */
    public void dismissSavedRoomDialog() {
        if (savedRoomDialog != null) {
            if (savedRoomDialog.isShowing()) {
                savedRoomDialog.dismiss();
            }
            savedRoomDialog = null;
        }
    }

    public void startMatch() {
        if (getActivity() == null) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        // When the activity is not visible, the no_internet message is shown as a toast and no
        // room is created.
        if (!activity.isActivityVisible) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = getString(R.string.no_internet);
            toast.show();
            return;
        }

        // Creates the room only when the index lies inside the list and the balance covers the
        // stake's value; the stake's key is what createBetRoom receives.
        if (betAdapter != null && betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex <= betAdapter.items.size() - 1 && CommonUtil.hasEnoughCoins(betAdapter.getItem(betAdapter.selectedIndex).getValue())) {
            dismissSavedRoomDialog();
            if (mainActivity != null) {
                mainActivity.createBetRoom(betAdapter.getItem(betAdapter.selectedIndex).getKey(), roomName);
            }
            dismissIfSafe();
        } else {
            // Otherwise, for a non-empty list and an in-range index, the stake's value goes to the
            // activity's setRewardStartTime and the dialog stays open.
            if (betAdapter != null && betAdapter.items != null && betAdapter.items.isEmpty() == false) {
                if (betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex < betAdapter.items.size()) {
                    activity.setRewardStartTime(betAdapter.getItem(betAdapter.selectedIndex).getValue());
                }
            }
        }
    }

    public void updateControls() {

        // Expects betAdapter to exist, and returns early once the fragment has no context.
        if (getContext() == null) {
            return;
        }

        // With 4 items, index 0 disables only the previous arrow, index 3 disables only the next
        // one, and indexes 1 and 2 enable both.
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

        if (betAdapter.selectedIndex >= 0 && betAdapter.selectedIndex <= betAdapter.items.size() - 1 && CommonUtil.hasEnoughCoins(betAdapter.getItem(betAdapter.selectedIndex).getValue())) {
            createRoomButton.setAlpha(1F);
            // The emphasis animation starts only when none is attached, so repeated calls do not
            // restart it.
            if (createRoomButton.getAnimation() == null) {
                createRoomButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_emphasis));
            }
        } else {
            createRoomButton.setAlpha(0.5f);
            // Without an affordable selection the button is faded to half and its animation is
            // cancelled and detached.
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
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // The window is title-less and dims what lies behind it to 75%.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setDimAmount(0.75F);
        }

        dialogView = inflater.inflate(R.layout.bet_selected_dialog, container, false);
        (dialogView.findViewById(R.id.btn_cancel_game_cross)).setOnClickListener(new BetSelectedClickListener(this, 1));
        previousArrow = dialogView.findViewById(R.id.previousBetRoom_challengeFragment);
        nextArrow = dialogView.findViewById(R.id.nextBetRoom_challengeFragment);

        previousArrow.setOnClickListener(clickListener);
        nextArrow.setOnClickListener(clickListener);

        roomOptionsRecycler = dialogView.findViewById(R.id.betRoomOption_challengeFragment);
        roomOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A null list leaves the recycler without an adapter and skips updateControls, so the
        // arrows keep their layout defaults.
        List<KeyIntValue> betList = Storage.getInstance().getAppConfig().getBetRoomPrivateModesList();


        createRoomButton = (TextView) dialogView.findViewById(R.id.createRoom_challengeFragment);
        createRoomButton.setOnClickListener(clickListener);
        if (betList != null) {
            betAdapter = new SmallBetAdapter(getContext(), betList);

            roomOptionsRecycler.setAdapter(betAdapter);
            // The snap helper settles the list on one item; the touch listener is added before
            // updateControls sets the first arrow state.
            new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(roomOptionsRecycler);
            roomOptionsRecycler.addOnItemTouchListener(new ChallengeRoomDialog.RecyclerViewDisabler());
            updateControls();
        }

        return dialogView;
    }

}

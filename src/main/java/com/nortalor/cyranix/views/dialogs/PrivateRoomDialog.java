/*
 * Full-screen dialog fragment for choosing a private bet room from a horizontal list of modes in
 * the stored app config. The arrow buttons step through that list, the create button starts a
 * room, and the join button opens an EnterRoomIdDialog. Before the create button uses the selected
 * mode, it checks for a stored saved room; if there is one, a SavedRoomDialog either sends that
 * room's ID through sendChallengeRoomId or falls back to joinSelectedRoom. The adapter's
 * selectedIndex is the shared state: the arrows change it, and refreshBetRoomNav reads it to set
 * the arrows and to dim or pulse the create button according to CommonUtil.hasEnoughCoins. The
 * listener must be set before onStart, which otherwise dismisses the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.ChallengeFriendsListener;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.SmallBetPrivateRoomAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateRoomDialog extends DialogFragment {
    public View rootView;
    /**
     * Receives every outcome: onChallengeDismissed from the cross button, onChallengeError with
     * the selected mode's key from joinSelectedRoom, and onChallengeSent with a room ID from
     * sendChallengeRoomId.
     */
    public ChallengeFriendsListener listener = null;
    /**
     * Stays null when the config has no private mode list; the click paths check for null, and
     * refreshBetRoomNav is only reached once it is set.
     */
    public SmallBetPrivateRoomAdapter betRoomAdapter;
    public TextView createRoomText;
    public ImageView previousArrow, nextArrow;
    public RecyclerView recyclerView;
    /**
     * Set once the layout is inflated; sendChallengeRoomId does nothing while it is false.
     */
    public boolean inflated;
    /**
     * Only gates showing the child dialogs: while it is null, they are still built and wired but
     * never shown.
     */
    public FragmentActivity host;
    public EnterRoomIdDialog enterRoomDialog;
    public SavedRoomDialog savedRoomDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window accepts requestFeature only before content is set, and the fragment sets its
        // view on the dialog only after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        rootView = inflater.inflate(R.layout.dialog_private_room, container, false);
        inflated = true;
        // The cross button tells the listener first, then dismisses, so the listener sees the
        // dialog still attached.
        rootView.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChallengeDismissed();
                }
                dismiss();
            }
        });
        EditText enterRoomIdText = rootView.findViewById(R.id.enterRoomId_challengeFragment);
        // The create and join buttons and both arrows share clickListener, which branches on the
        // view ID.
        rootView.findViewById(R.id.createRoom_challengeFragment).setOnClickListener(clickListener);
        rootView.findViewById(R.id.joinMenu_challengeFragment).setOnClickListener(clickListener);
        previousArrow = rootView.findViewById(R.id.previousBetRoom_challengeFragment);
        nextArrow = rootView.findViewById(R.id.nextBetRoom_challengeFragment);

        previousArrow.setOnClickListener(clickListener);
        nextArrow.setOnClickListener(clickListener);

        recyclerView = rootView.findViewById(R.id.betRoomOption_challengeFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // This is the same view as the create button, so its alpha and pulse animation show
        // whether the selected mode is affordable.
        createRoomText = rootView.findViewById(R.id.createRoom_challengeFragment);

        // In each KeyIntValue, the key is what joinSelectedRoom reports, and the int value is the
        // amount checked by CommonUtil.hasEnoughCoins and passed to setRewardStartTime.
        List<KeyIntValue> privateModes = Storage.getInstance().getAppConfig().getBetRoomPrivateModesList();
        if (privateModes != null) {
            betRoomAdapter = new SmallBetPrivateRoomAdapter(getContext(), privateModes);
            recyclerView.setAdapter(betRoomAdapter);
            // The snap helper settles the list on one item after each smooth scroll started by the
            // arrows.
            new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.addOnItemTouchListener(new ChallengeRoomDialog.RecyclerViewDisabler());

            // Draws the first arrow and button state from the adapter's starting selectedIndex.
            refreshBetRoomNav();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no listener there is nobody to report the result to, so the same dismiss()
        // path as the cross button runs.
        if (listener == null) {
            dismiss();
        }

        // This still runs after the dismiss above; only the width is changed, to
        // dialog_large_width, and the height keeps the theme's value.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops clicks from views that are not visible, such as a hidden arrow triggered
            // programmatically.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            switch (v.getId()) {
                case R.id.joinMenu_challengeFragment:
                    // An older enter-ID dialog is dismissed only if it is still showing; one that
                    // is not showing is simply replaced.
                    if (enterRoomDialog != null && enterRoomDialog.isShowing()) {
                        enterRoomDialog.dismiss();
                        enterRoomDialog = null;
                    }
                    enterRoomDialog = new EnterRoomIdDialog(getContext(), R.style.SlidingDialog);
                    enterRoomDialog.joinClickListener = new JoinRoomClickListener(enterRoomDialog);

                    // RoomIdListener carries this fragment so that JoinRoomClickListener can reach
                    // it.
                    enterRoomDialog.listener = new RoomIdListener(PrivateRoomDialog.this);
                    if (host != null) {
                        enterRoomDialog.show();
                    }
                    break;
                case R.id.createRoom_challengeFragment:
                    String savedRoomId = Storage.getInstance().getSavedRoom();
                    long savedFee = Storage.getInstance().getSavedRoomFee();
                    // A non-empty saved room ID turns the create button into a reuse prompt; a
                    // null or empty one goes straight to joinSelectedRoom.
                    if (savedRoomId != null && !savedRoomId.isEmpty()) {
                        dismissSavedRoomDialog();
                        savedRoomDialog = new SavedRoomDialog(getContext());
                        savedRoomDialog.roomId = savedRoomId;
                        savedRoomDialog.entryFee = savedFee;
                        savedRoomDialog.listener = new SavedRoomDialog.SavedRoomDialogListener() {
                            @Override
                            public void onNoClicked() {
                                // The check skips the callback if the fragment has detached while
                                // the saved-room dialog was open.
                                if (getContext() != null) {
                                    dismissSavedRoomDialog();
                                    joinSelectedRoom();
                                }
                            }

                            @Override
                            public void onYesClicked() {
                                if (getContext() != null) {
                                    // With enough coins for the saved fee, the room ID is sent;
                                    // otherwise the saved-room dialog stays open and MainActivity
                                    // gets the fee through setRewardStartTime.
                                    if (CommonUtil.hasEnoughCoins(savedFee)) {
                                        dismissSavedRoomDialog();
                                        sendChallengeRoomId(PrivateRoomDialog.this, savedRoomId);
                                    } else {
                                        if (getActivity() != null) {
                                            ((MainActivity) getActivity()).setRewardStartTime(savedFee);
                                        }
                                    }
                                }
                            }
                        };
                        if (host != null) {
                            savedRoomDialog.show();
                        }
                    } else {
                        joinSelectedRoom();
                    }
                    break;
                case R.id.nextBetRoom_challengeFragment:
                    // The index moves only while a next item exists. For example, with 3 items and
                    // index 2, the check 3 < 3 fails, so the index stays 2 and the list re-scrolls
                    // to the same position.
                    if (betRoomAdapter != null && betRoomAdapter.items.size() > 0) {
                        if (betRoomAdapter.selectedIndex + 1 < betRoomAdapter.items.size()) {
                            ++betRoomAdapter.selectedIndex;
                        }
                        recyclerView.smoothScrollToPosition(betRoomAdapter.selectedIndex);
                        refreshBetRoomNav();
                    }
                    break;
                case R.id.previousBetRoom_challengeFragment:
                    // The index moves only from 1 or more. For example, index 1 becomes 0 and
                    // refreshBetRoomNav then disables the previous arrow; at index 0, nothing
                    // happens, not even a scroll.
                    if (betRoomAdapter != null && betRoomAdapter.selectedIndex - 1 > -1) {
                        if (betRoomAdapter.selectedIndex - 1 < betRoomAdapter.items.size()) {
                            --betRoomAdapter.selectedIndex;
                        }
                        recyclerView.smoothScrollToPosition(betRoomAdapter.selectedIndex);
                        refreshBetRoomNav();
                    }
                    break;
            }
        }
    };

    /**
     * The field is cleared only when the dialog is showing; a saved-room dialog that is not
     * showing stays referenced until the next replace.
     */
    public final void dismissSavedRoomDialog() {
        if (savedRoomDialog != null && savedRoomDialog.isShowing()) {
            savedRoomDialog.dismiss();
            savedRoomDialog = null;
        }
    }

    /**
     * Succeeds only with a valid index and enough coins for that mode's value: it closes the
     * saved-room prompt, reports the key to the listener and dismisses. Otherwise it leaves this
     * dialog open and, if the index is valid, passes the fee to MainActivity.setRewardStartTime. A
     * null adapter does nothing.
     */
    public final void joinSelectedRoom() {
        if (betRoomAdapter != null
                && betRoomAdapter.selectedIndex >= 0
                && betRoomAdapter.selectedIndex <= betRoomAdapter.items.size() - 1
                && CommonUtil.hasEnoughCoins(betRoomAdapter.items.get(betRoomAdapter.selectedIndex).getValue())) {
            dismissSavedRoomDialog();
            if (listener != null) {
                listener.onChallengeError(betRoomAdapter.items.get(betRoomAdapter.selectedIndex).getKey(), null);
            }
            dismissAllowingStateLoss(); // the room's own screen follows, not under this chooser
        } else {
            // A fragment's context is its host activity, so this reaches MainActivity only when
            // that activity is hosting the dialog.
            if (getContext() != null && getContext() instanceof MainActivity) {
                if (betRoomAdapter != null && betRoomAdapter.selectedIndex >= 0
                        && betRoomAdapter.selectedIndex < betRoomAdapter.items.size()) {
                    ((MainActivity) getContext()).setRewardStartTime(betRoomAdapter.items.get(betRoomAdapter.selectedIndex).getValue());
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshBetRoomNav() {
        // Reads betRoomAdapter without a null check, so callers must only call it after the
        // adapter exists.
        if (getContext() == null) {
            return;
        }
        // The previous arrow is disabled at index 0 or below and the next arrow at size - 1 or
        // above. With 4 items at index 3, previous is enabled and next is disabled; with an empty
        // list at index 0, both are disabled.
        if (betRoomAdapter.selectedIndex <= 0) {
            previousArrow.setEnabled(false);
            previousArrow.setBackground(getContext().getDrawable(R.drawable.left_arrow_inactive));
        } else {
            previousArrow.setEnabled(true);
            previousArrow.setBackground(getContext().getDrawable(R.drawable.left_arrow));
        }
        if (betRoomAdapter.selectedIndex >= betRoomAdapter.items.size() - 1) {
            nextArrow.setEnabled(false);
            nextArrow.setBackground(getContext().getDrawable(R.drawable.right_arrow_inactive));
        } else {
            nextArrow.setEnabled(true);
            nextArrow.setBackground(getContext().getDrawable(R.drawable.right_arrow));
        }

        // An affordable mode gets full alpha and the emphasis animation. It starts only if none is
        // attached, so repeated refreshes do not restart the pulse.
        if (betRoomAdapter.selectedIndex >= 0
                && betRoomAdapter.selectedIndex <= betRoomAdapter.items.size() - 1
                && betRoomAdapter.items.get(betRoomAdapter.selectedIndex) != null
                && CommonUtil.hasEnoughCoins(betRoomAdapter.items.get(betRoomAdapter.selectedIndex).getValue())) {
            createRoomText.setAlpha(1.0f);
            if (createRoomText.getAnimation() == null) {
                createRoomText.startAnimation(
                        AnimationUtils.loadAnimation(
                                getContext(),
                                R.anim.button_emphasis
                        )
                );
            }
        } else {
            // not enough balance
            createRoomText.setAlpha(0.5f);
            // Cancelling, clearing and setting the animation to null detach it fully, so the
            // getAnimation() == null check above starts it again the next time the mode is
            // affordable.
            Animation anim = createRoomText.getAnimation();
            if (anim != null) {
                anim.cancel();
                createRoomText.clearAnimation();
                createRoomText.setAnimation(null);
            }
        }
    }

    /**
     * The listener EnterRoomIdDialog gets; JoinRoomClickListener reads the dialog from it.
     */
    static final class RoomIdListener implements EnterRoomIdDialog.EnterRoomIdDialogListener {
        final PrivateRoomDialog dialog;

        RoomIdListener(PrivateRoomDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Static helper used from the saved-room callback. It acts only after inflation, reporting the
     * ID through onChallengeSent before dismissing.
     */
    public static void sendChallengeRoomId(PrivateRoomDialog dialog, String roomId) {
        if (dialog.inflated) {
            if (dialog.listener != null) {
                dialog.listener.onChallengeSent(roomId, null);
            }
            // Allowing state loss lets this run even if the activity has already saved its state,
            // for example when triggered from a child dialog's callback.
            dialog.dismissAllowingStateLoss();
            JSONObject roomChallenge = new JSONObject();
            try {
                roomChallenge.put("roomId", roomId);
                roomChallenge.put("challenge_mode", true);
                roomChallenge.put("challenge_action", 1);
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    }
}

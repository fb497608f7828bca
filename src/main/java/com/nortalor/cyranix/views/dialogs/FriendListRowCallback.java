/*
 * Handles the three row actions of FriendListAdapter for FriendListFragmentDialog. Unfriend opens
 * an UnfrnCyranix confirmation wired to a FriendDialogCallback. Tapping a friend opens a
 * UserStatsDialog for that player. Challenge first resolves a missing user id, then sends an
 * invite to the saved room, opens bet selection, or in game hands the user id to the dialog's
 * callback. Every action is skipped once the dialog has no activity, and the unfriend and stats
 * dialogs open only while MainActivity is neither finishing nor stopped.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.FriendListCallback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.FriendListAdapter;

class FriendListRowCallback implements FriendListAdapter.FriendListAdapterCallback {
    public final FriendListFragmentDialog owner;

    public FriendListRowCallback(FriendListFragmentDialog friendListFragmentDialog) {
        this.owner = friendListFragmentDialog;
    }

    @Override
    public final void onUnfriendClicked(FaceBookFriend faceBookFriend) {
    	Fragment fragment  = owner ;
        if (fragment.getActivity() != null) {
            MainActivity mainActivity   = (MainActivity) fragment.getActivity();
            FriendDialogCallback unfriendCallback = new FriendDialogCallback(0, this, faceBookFriend);
            if (!mainActivity.isFinishing() && !mainActivity.isStopped) {
                UnfrnCyranix unfriendDialog = new UnfrnCyranix();
                unfriendDialog.confirmCallback = unfriendCallback;
                SoundHandler.playTap(mainActivity);
                // The fragment manager records this unfriend prompt under the tag exitGameDialog.
                unfriendDialog.show(mainActivity.getSupportFragmentManager(), "exitGameDialog");
            }
        }
    }

    @Override
    public final void onFriendClicked(FaceBookFriend faceBookFriend) {
    	Fragment fragment  = owner;
        if (fragment.getActivity() != null && faceBookFriend.getStats() != null) {
            // A bare User carries only the friend's name, avatar and country for the stats dialog;
            // the stats themselves come from the friend entry.
            User user  = new User() ;
            user.setN(faceBookFriend.getName());
            user.setA(faceBookFriend.getAvatar());
            user.setC(faceBookFriend.getCountry());

            MainActivity mainActivity   = (MainActivity) fragment.getActivity();
            UserStats stats = faceBookFriend.getStats();
            String friendId = faceBookFriend.getuId();
            if (!mainActivity.isFinishing() && !mainActivity.isStopped) {
                Fragment shownDialog = mainActivity.userStatsDialog;
                // only one stats dialog at a time, and only for players with stats
                if ((shownDialog == null || !shownDialog.isVisible()) && stats != null && stats.getM() != null) {
                    UserStatsDialog statsDialog = new UserStatsDialog();
                    // The new dialog is stored on MainActivity before it is shown, so the
                    // visibility check above sees it on the next tap.
                    mainActivity.userStatsDialog = statsDialog;
                    statsDialog.user = user;
                    statsDialog.listener = mainActivity;
                    statsDialog.userStats = stats;
                    // isOtherPlayer and otherPlayerId mark these as another player's stats, keyed
                    // by the friend's user id.
                    statsDialog.isOtherPlayer = true;
                    statsDialog.otherPlayerId = friendId;
                    SoundHandler.playTap(mainActivity);
                    mainActivity.userStatsDialog.show(mainActivity.getSupportFragmentManager(), "userStatsDialog");
                }
            }

        }
    }

    @Override
    public final void onChallengeClicked(FaceBookFriend faceBookFriend , int pos ) {
    	FriendListFragmentDialog fragment  = owner;
        if (fragment.getActivity() != null) {
            // A friend with a non-empty Facebook id takes this branch. One without a Facebook id
            // but with a user id takes the else branch below. Any other entry does nothing.
            if (fragment.getActivity() != null && faceBookFriend.getId() != null && !faceBookFriend.getId().isEmpty()) {
                // With no user id yet, the Facebook id goes to fetchUserId together with a
                // FriendDialogCallback holding the dialog, the friend and the row position.
                if (faceBookFriend.getuId() == null) {
                    MainActivity mainActivity   = (MainActivity) fragment.getActivity();
                    String id = faceBookFriend.getId();
                    mainActivity.fetchUserId(id, new FriendDialogCallback(fragment, faceBookFriend, pos));
                    return;
                }
                // Outside a game the challenge goes through a room: the saved room from Storage
                // when useSavedRoom is set, otherwise bet selection, and the list then closes. The
                // dialog must have been given arguments, or getArguments() fails here.
                if (!fragment.getArguments().getBoolean("inGame" , false)) {
                    if (fragment.useSavedRoom) {
                        String savedRoom = Storage.getInstance().getSavedRoom();
                        final String friendId = faceBookFriend.getuId();
                        ((MainActivity)fragment.getActivity()).sendRoomInvite(savedRoom,friendId);
                    } else {
                        ((MainActivity)fragment.getActivity()).showBetSelectedDialog(faceBookFriend.getuId());
                    }
                    fragment.dismissSafely();
                    return;
                }
                // In game, the user id goes to the dialog's callback instead and the list stays
                // open; with no callback the tap has no effect.
                FriendListCallback callback = fragment.callback;
                if (callback != null) {
                    callback.onFriendListReceived(faceBookFriend.getuId());
                    return;
                }
            } else if (fragment.getActivity() != null && faceBookFriend.getId() == null && faceBookFriend.getuId() != null ) {
                 // Entries without a Facebook id are handled only when the dialog's position is 0
                 // or 2; any other position ignores the tap.
                 int kind = fragment.position  ;
                 if (kind == 2 || kind == 0 ) {
                    if(fragment.getArguments().getBoolean("inGame" , false)) {
                        FriendListCallback callback = fragment.callback;
                        if (callback != null) {
                            callback.onFriendListReceived(faceBookFriend.getuId());
                            return;
                        }

                    } else {
                        if(fragment.useSavedRoom){
                            String savedRoom = Storage.getInstance().getSavedRoom();
                            final String friendId = faceBookFriend.getuId();
                            ((MainActivity)fragment.getActivity()).sendRoomInvite(savedRoom,friendId);
                        } else {
                        ((MainActivity)fragment.getActivity()).showBetSelectedDialog(faceBookFriend.getuId());
                        }
                        // Outside a game this path always closes the list after the invite or bet
                        // selection; the in-game path above never does.
                        fragment.dismissSafely();
                    }

                }
            }
        }
    }
}

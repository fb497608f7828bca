/*
 * Handles taps in two dialogs, chosen by actionType. With 0, target is the bet amount adapter, and
 * position picks a room from the DialogChooseRoom that owns it: an affordable room is passed to
 * onRoomSelected, otherwise the low-coins path runs. Any other actionType treats target as a
 * MakeABidDialog and position as the bid.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;

import com.nortalor.cyranix.rdb.dbModel.BetRoom;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.tables.ProcessDialog;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final int position;

    public DialogClickListener(Object target, int position, int actionType){
        this.actionType = actionType;
        this.target = target;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        switch (actionType){
            case 0:{
                MultiplayerBetAmountAdapter adaptor = (MultiplayerBetAmountAdapter) target;
                ProcessDialog.showDialog(adaptor.context);
                DialogChooseRoom dialog = (DialogChooseRoom) adaptor.listener.target;
                // The null and range checks come first, so rooms.get(position) is reached only for
                // a valid index. The coin check then uses the room's getE() value.
                if (dialog.getActivity() == null || dialog.rooms == null || position >= dialog.rooms.size() || !CommonUtil.hasEnoughCoins(((BetRoom) dialog.rooms.get(position)).getE())) {
                    ProcessDialog.dismissDialog();
                    // The guard is repeated because this branch is also entered when the activity,
                    // the list or the index is invalid, not only when coins are short.
                    if (!(dialog.getActivity() == null || dialog.rooms == null || dialog.rooms.size() <= position)) {
                        ((MainActivity) dialog.getActivity()).setRewardStartTime(((BetRoom) dialog.rooms.get(position)).getE());
                    }
                    if (dialog.lowCoinsListener != null) {
                        dialog.closeDialog();
                    }
                } else if (dialog.onRoomSelected != null && dialog.rooms.get(position) != null) {
                    dialog.onRoomSelected.onResponse(((BetRoom) dialog.rooms.get(position)).getW());
                    dialog.closeDialog();
                }
                break;
            }
            default:{
                MakeABidDialog dialog = (MakeABidDialog) target;
                // Position is the bid itself: a listener built for position 3 submits a bid of 3.
                dialog.bid = position;
                dialog.notifyBidAndDismiss();
                break;
            }
        }
    }
}

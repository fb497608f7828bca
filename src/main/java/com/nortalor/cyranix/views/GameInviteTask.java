/*
 * Handles an incoming game invite on the main activity. It checks the entry fee and room id, then
 * checks the coin balance. With enough coins it stages the invite in the activity's inviteMap,
 * reads it back into a GameInvite appended to the invite list, and then clears the map. With too
 * few coins it hands the fee to the reward start instead. The constructor only stores the six
 * invite strings, and run reaches the activity through the InviteContext.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.adapters.InviteAdapter;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.GameInvite;

import java.util.Calendar;
import java.util.HashMap;

public final class GameInviteTask implements Runnable {
    public final InviteContext owner;
    /**
     * Entry fee as decimal text; it must parse as a long.
     */
    public final String entryFeeText;
    public final String senderName;
    public final String roomId;
    public final String senderAvatar;
    public final String senderId;
    /**
     * Parameters come as fee, room, name, avatar and sender id, which differs from the field
     * order, so callers must follow this signature.
     */
    public GameInviteTask(InviteContext owner, String entryFeeText, String roomId,
                          String senderName, String senderAvatar, String senderId) {
        this.owner = owner;
        this.entryFeeText = entryFeeText;
        this.senderName = senderName;
        this.roomId = roomId;
        this.senderAvatar = senderAvatar;
        this.senderId = senderId;
    }

    @Override
    public final void run() {
        InviteContext inviteContext = owner;
        MainActivity activity = inviteContext.outer;
        // Nothing happens when the activity has no base context.
        if (activity.getBaseContext() == null) {
            return;
        }
        // A missing or empty fee or room id drops the invite silently.
        if (entryFeeText == null || entryFeeText.isEmpty() || roomId == null || roomId.isEmpty()) {
            return;
        }
        // "500" parses to 500, while text such as "10.5" makes Long.parseLong throw
        // NumberFormatException, which nothing here catches.
        long entryFee = Long.parseLong(entryFeeText);
        boolean canShowAds = MainActivity.canShowAds;
        activity.getSupportFragmentManager();
        Storage.getInstance().getUserStats();
        // The coin check picks the branch: enough coins queues the invite, and too few passes the
        // fee to setRewardStartTime.
        boolean hasEnoughCoins = CommonUtil.hasEnoughCoins(entryFee);
        if (hasEnoughCoins) {
            // The invite is ignored while a game fragment is active, or when the activity lacks an
            // application or base context.
            if (activity.getApplication() != null && activity.getBaseContext() != null && !activity.isGameFragmentActive()) {
                // A fresh map replaces any earlier invite on each run.
                activity.inviteMap = new HashMap<>();
                activity.inviteMap.put("sName", senderName);
                activity.inviteMap.put("sAvatar", senderAvatar);
                activity.inviteMap.put("entryFee", entryFee);
                activity.inviteMap.put("roomId", roomId);
                // first_open is put as FALSE, so the read-back below takes the adapter branch, and
                // handleCoinBalance is not reached from this run.
                activity.inviteMap.put("first_open", Boolean.FALSE);
                activity.inviteMap.put("sId", senderId);
                HashMap inviteMap = activity.inviteMap;
                if (inviteMap != null && !inviteMap.isEmpty()) {
                    String inviteAvatar = (String) activity.inviteMap.get("sAvatar");
                    String inviteName = (String) activity.inviteMap.get("sName");
                    long inviteEntryFee = ((Long) activity.inviteMap.get("entryFee")).longValue();
                    boolean firstOpen = ((Boolean) activity.inviteMap.get("first_open")).booleanValue();
                    String inviteSenderId = (String) activity.inviteMap.get("sId");
                    if (!firstOpen) {
                        // Fields are filled from the map this way: sentTime gets the entry fee,
                        // receiverId the avatar, senderId the name, and message the sender id;
                        // code reading these invites must use the same mapping.
                        GameInvite gameInvite = new GameInvite();
                        gameInvite.sentTime = inviteEntryFee;
                        Calendar.getInstance().getTimeInMillis();
                        gameInvite.gameId = (String) activity.inviteMap.get("roomId");
                        gameInvite.receiverId = inviteAvatar;
                        gameInvite.senderId = inviteName;
                        gameInvite.message = inviteSenderId;
                        InviteAdapter inviteAdapter = activity.inviteAdapter;
                        inviteAdapter.invites.add(gameInvite);
                        // Reports the one appended row at the last index; a list growing from 3 to
                        // 4 items notifies index 3.
                        inviteAdapter.notifyItemInserted(inviteAdapter.invites.size() - 1);
                    } else {
                        activity.handleCoinBalance(((Long) activity.inviteMap.get("entryFee")).longValue(), (String) activity.inviteMap.get("roomId"));
                    }
                    // Clearing empties the map after use, while the field itself stays non-null.
                    HashMap pendingInvite = activity.inviteMap;
                    if (pendingInvite != null) {
                        pendingInvite.clear();
                    }
                }
            }
        } else {
            activity.setRewardStartTime(entryFee);
        }
    }
}

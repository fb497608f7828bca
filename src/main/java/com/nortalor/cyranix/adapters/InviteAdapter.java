/*
 * Shows pending game invites as RecyclerView rows, each with an avatar, a formatted challenge
 * message and Accept and Later buttons. Each button passes the invite at the tapped position to
 * the callback and then removes it. When no callback is set, taps do nothing.
 */
package com.nortalor.cyranix.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.GameInvite;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InviteAdapter extends RecyclerView.Adapter {

    public final WeakReference activityRef;
    public final LayoutInflater inflater;
    /**
     * Holds GameInvite objects whose indices must match adapter positions.
     */
    public final ArrayList invites;
    /**
     * Must be set from outside for either button to have any effect.
     */
    public InviteAdapterCallback callback;

    public interface InviteAdapterCallback {
        void onAccept(GameInvite gameInvite);

        void onLater(GameInvite gameInvite);
    }

    public InviteAdapter(MainActivity mainActivity) {
        inflater = LayoutInflater.from(mainActivity);
        invites = new ArrayList();
        activityRef = new WeakReference(mainActivity);
    }

    /**
     * Negative or past-end indices are ignored, and exceptions are logged rather than thrown.
     */
    public final void removeInvite(int i) {
        if (i > -1) {
            try {
                if (i < invites.size()) {
                    invites.remove(i);
                    notifyItemRemoved(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return invites.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        InviteViewHolder inviteViewHolder = (InviteViewHolder) recyclerViewHolder;
        GameInvite gameInvite = (GameInvite) invites.get(i);
        if (activityRef.get() != null) {
            Utilities.showCircularUserAvatar((Context) activityRef.get(), inviteViewHolder.avatarView, gameInvite.receiverId);
        }
        String[] strArr = new String[2];
        // Only the first space-separated word of senderId is used; for example, "A B" becomes "A".
        strArr[0] = gameInvite.senderId.split(" ")[0];

        // The text from getCoinCountText with 10000 has all spaces stripped. The two strings fill
        // the format placeholders of challenge_invitation, and the result is parsed as HTML.
        strArr[1] = Utilities.getCoinCountText(gameInvite.sentTime, 10000L).replace(" ", "");
        inviteViewHolder.messageView.setText(Html.fromHtml(String.format(inviteViewHolder.itemView.getResources().getString(R.string.challenge_invitation), strArr)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InviteViewHolder(inflater.inflate(R.layout.item_invite_notification, viewGroup, false));
    }

    public class InviteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView messageView;

        public InviteViewHolder(View view) {
            super(view);
            messageView = (TextView) view.findViewById(R.id.message_friendChallenge);
            avatarView = (ImageView) view.findViewById(R.id.hostDp_friendChallenge);
            view.findViewById(R.id.accept_friendChallenge).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The callback runs before removal, so it receives the invite while it is
                    // still in the list.
                    int adapterPosition = getAdapterPosition();
                    if (callback != null && adapterPosition > -1) {
                        callback.onAccept((GameInvite) invites.get(adapterPosition));
                        removeInvite(adapterPosition);
                    }
                }
            });
            view.findViewById(R.id.later_friendChallenge).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int adapterPosition = getAdapterPosition();
                    // Unlike Accept, this also checks the upper bound of the position before
                    // reading the list.
                    if (callback != null && invites != null && adapterPosition >= 0 && adapterPosition < invites.size()) {
                        callback.onLater((GameInvite) invites.get(adapterPosition));
                        removeInvite(adapterPosition);
                    }
                }
            });
        }
    }

}

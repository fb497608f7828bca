/*
 * Lists friends as rows showing a first name, circular avatar and coin count. When showPresence is
 * non-zero, rows also show an online, busy or offline status and an unfriend button. The activity
 * is held through a WeakReference, so getContext can return null and each context use is checked.
 * Name, avatar and stats are written only while a FriendListAdapterCallback is set. The three row
 * actions (challenge, row tap, unfriend) go to that callback after checking the current adapter
 * position against the list. Challenge clicks are remembered by user id in sentChallengeIds.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.FriendListLoadCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {

    public final WeakReference activityRef;
    public final LayoutInflater inflater;
    /**
     * Fixed at construction. Zero hides the status text, presence icon and unfriend button; any
     * other value shows them.
     */
    public final int showPresence;
    /**
     * Each element is cast to FaceBookFriend at use, and a null list is treated as empty.
     */
    public ArrayList friends;
    public FriendListAdapterCallback callback;

    public FriendListLoadCallback actionDialog;

    /**
     * Holds the user ids already challenged through this adapter. Nothing in this class removes
     * entries, so the record lasts as long as the adapter.
     */
    public final ArrayList sentChallengeIds;

    public FriendListAdapter(FragmentActivity activity, int showPres) {
        activityRef = new WeakReference(activity);
        inflater = LayoutInflater.from(activity);
        this.sentChallengeIds = new ArrayList<String>();
        showPresence=showPres;
    }

    /**
     * Returns null once the activity has been collected, so callers must check before using it.
     */
    public Context getContext() {
        return (Context)activityRef.get();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.friends_list_item, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendListAdapter.FriendViewHolder holder, int position) {

        if (friends != null && friends.size() > 0) {
            FaceBookFriend friend = (FaceBookFriend)friends.get(position);

            // Rows whose friend is null or has an empty uId are left untouched, so a recycled
            // holder keeps its previous contents.
            if (friend != null && !TextUtils.isEmpty(friend.getuId())) {
                String name = "";

                // Only the first word is shown: "Alex Kim" splits into ["Alex", "Kim"], giving
                // "Alex". A name with no space is used whole, and a null name leaves the empty
                // string.
                if (friend.getName() != null && !friend.getName().isEmpty() && friend.getName()
                        .contains(" ")) {

                    String[] users_name = friend.getName().split(" ");
                    if (users_name != null && users_name.length > 0) {
                        name = users_name[0];
                    }
                } else if (friend.getName() != null) {
                    name = friend.getName();
                }

                // Without a callback, name, avatar, coins and status are not bound at all; only
                // the stripe colour below is set.
                if (callback != null) {
                    if (name != null && friend.getAvatar() != null) {
                        holder.nameView.setText(name);
                        if (getContext() != null) {
                            Utilities.showCircularUserAvatar(getContext(), holder.avatar, friend.getAvatar());
                        }
                    }
                    if (friend.getAvatar() != null) {
                        holder.nameView.setText(name);
                        if (getContext() != null) {
                            Utilities.showCircularUserAvatar(getContext(), holder.avatar, friend.getAvatar());
                        }
                    }

                    if (friend.getStats() != null) {
                        UserStats stats = friend.getStats();
                        TextView coins = holder.coinsView;
                        ImageView presence = holder.presence;
                        TextView status = holder.statusView;
                        if (stats != null) {
                            if (coins != null && stats.getM() != null) {
                                // The coin value c is cast to long and formatted by
                                // getCoinCountText with 10000 as its second argument, then every
                                // space is stripped from the result.
                                coins.setText(Utilities.getCoinCountText((long)stats
                                        .getM().getC(), 10000).replace(" ", ""));
                            }

                            if (presence != null) {

                                // When presence is hidden, the status text and icon are cleared
                                // because a recycled holder may carry a previous status.
                                if(showPresence == 0){
                                    status.setText("");
                                    presence.setImageResource(0);
                                }else {

                                    // Status code 1 shows online in opaque white, 2 shows busy,
                                    // and any other value shows offline. Busy and offline use
                                    // white at alpha 70 of 255, so they look dimmed.
                                    switch (stats.getS()) {
                                        case 1:
                                            status.setText(R.string.online);
                                            status.setTextColor(Color.rgb(255, 255, 255));
                                            presence.setImageResource(R.drawable.status_online);
                                            break;
                                        case 2:
                                            status.setText(R.string.busy);
                                            status.setTextColor(Color.argb(70, 255, 255, 255));
                                            presence.setImageResource(R.drawable.status_busy);
                                            break;
                                        default:
                                            status.setText(R.string.offline);
                                            status.setTextColor(Color.argb(70, 255, 255, 255));
                                            presence.setImageResource(R.drawable.status_offline);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (getContext() != null) {
                    // Odd positions use the first strip colour and even ones the second; for
                    // example, row 0 gets stats_second_strip_color.
                    if (position % 2 == 1) {
                        holder.root.setBackgroundColor(getContext().getResources().getColor(R.color.stats_first_strip_color));
                    } else {
                        holder.root.setBackgroundColor(getContext().getResources().getColor(R.color.stats_second_strip_color));
                    }
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        if (friends == null) {
            return 0;
        } else {
            return friends.size();
        }
    }



    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies a slot, not a friend.
        return position;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final ImageView presence;
        public final TextView statusView;
        public final TextView nameView;
        public final TextView coinsView;
        public final View root;

        public FriendViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.img_user_avatar_curr_game_stats);
            this.presence = (ImageView)itemView.findViewById(R.id.presenceView);
            this.nameView = (TextView)itemView.findViewById(R.id.txt_user_name);
            this.coinsView = (TextView)itemView.findViewById(R.id.txt_user_coins);

            ImageView unfriendView = (ImageView)itemView.findViewById(R.id.unfriend);
            this.statusView= (TextView)itemView.findViewById(R.id.tvStatus);

            this.root = itemView;
            TextView challengeView = (TextView)itemView.findViewById(R.id.challange_friend);
            challengeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check guards against NO_POSITION (-1) and against a list that has
                    // shrunk since the row was bound.
                    if (callback != null && friends != null && getAdapterPosition() >= 0 && getAdapterPosition() < friends.size()) {
                        FaceBookFriend challengeed =
                                (FaceBookFriend) friends.get(getAdapterPosition());
                        // Example: the first click on friend "u1" stores "u1" and calls
                        // onChallengeClicked, and later clicks on that friend find it in the list
                        // and do nothing. A friend with a null uId is never stored, so each click
                        // on it is forwarded.
                        if (challengeed.getuId() == null ||
                                !sentChallengeIds.contains(challengeed.getuId())) {
                            if (challengeed.getuId() != null) {
                                String challengedId = challengeed.getuId();
                                getAdapterPosition();
                                sentChallengeIds
                                    .add(challengedId);
                            }
                            callback.onChallengeClicked(challengeed, getAdapterPosition());
                        }
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(callback != null && friends != null && getAdapterPosition()>=0 && getAdapterPosition() < friends.size()) {
                        callback.onFriendClicked((FaceBookFriend)friends.get(getAdapterPosition()));
                    }
                }
            });

            // This is decided once per holder, since showPresence is final for the adapter's life.
            if(showPresence == 0){
                unfriendView.setVisibility(View.GONE);
            }else{
                unfriendView.setVisibility(View.VISIBLE);

                unfriendView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null && friends != null && getAdapterPosition() >= 0 && getAdapterPosition() < friends.size()) {
                            callback.onUnfriendClicked((FaceBookFriend) friends.get(getAdapterPosition()));
                        }
                    }
                });
            }
        }
    }

    public interface FriendListAdapterCallback {
        void onChallengeClicked(FaceBookFriend friend, int position);

        void onFriendClicked(FaceBookFriend friend);

        void onUnfriendClicked(FaceBookFriend friend);
    }

    public interface FriendListUpdateCallback {

    }
}

/*
 * Shows a RecyclerView list of user notifications held in a map keyed by string, with each row
 * bound from a UserNotificaitonData value found through a parallel list of the map's keys. The
 * constructor snapshots the keys. getItemCount counts the map, while onBindViewHolder looks up the
 * value for the key at the row position, so the list and the map must stay the same size. The view
 * holder wires three buttons; each passes the row's key to a NotificationDialog.RequestActions
 * callback, then removes that entry from both the map and the list and redraws every row.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.dbModel.UserNotificaitonData;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.NotificationDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificaitonsAdapter extends RecyclerView.Adapter<NotificaitonsAdapter.NotificationViewHolder> {

    public final LayoutInflater inflater;
    public final NotificationDialog.RequestActions requestActions;
    public final NotificationSize notificationSize;


    /**
     * Both collections are public and can be replaced; after notificationMap changes,
     * notificationKeys must be rebuilt to match, because rows are counted from the map but found
     * through the list.
     */
    public HashMap notificationMap;
    /**
     * Row order is the iteration order of the map's key set when the adapter was built, which a
     * HashMap does not define; removing a key keeps the remaining keys in that order.
     */
    public ArrayList notificationKeys;
    public final int layoutId = R.layout.notification_item;
    public final Context context;

    public NotificaitonsAdapter(Context context, HashMap notificationMap,
                                NotificationDialog.RequestActions requestActions, NotificationSize notificationSize){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.notificationMap = notificationMap;
        this.requestActions = requestActions;
        this.notificationSize = notificationSize;
        // A null map leaves notificationKeys null; getItemCount then returns 0, so no row is bound
        // against the missing list.
        if(this.notificationMap != null)
        this.notificationKeys = new ArrayList<String>(notificationMap.keySet());

    }


    public interface NotificationSize{

    }

    @Override
    public final int getItemCount() {
        return (notificationMap != null) ? notificationMap.size() : 0;
    }

    @NonNull
    @Override
    public final NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        if(notificationMap != null) {
            // The cast assumes every map value is a UserNotificaitonData; a null value skips all
            // binding and leaves the recycled row showing what it last held.
            UserNotificaitonData data = (UserNotificaitonData) notificationMap.get(notificationKeys.get(position));
            if(data != null){

                ImageView imageView = holder.avatarView;
                View seenButton = holder.seenButton;
                View actionParent = holder.actionParent;
                TextView messageLable = holder.messageView;
                Utilities.showCircularUserAvatar(context, imageView, data.getA());


                // The "S" flag is checked before "T". When neither equals "1", both buttons are
                // hidden and the text is cleared.
                if(data.getS() != null && data.getS().equalsIgnoreCase("1")){
                    actionParent.setVisibility(View.GONE);
                    seenButton.setVisibility(View.VISIBLE);
                    // When the name is missing, the message switches to a string that takes no
                    // format argument.
                    if(data.getN() != null) messageLable.setText(context.getString(R.string.friend_request_acceted_msg, data.getN()));
                    else messageLable.setText(context.getString(R.string.friend_request_acceted_msg_if_name_null));
                }
                else if(data.getT() != null && data.getT().equalsIgnoreCase("1")){
                    actionParent.setVisibility(View.VISIBLE);
                    seenButton.setVisibility(View.GONE);
                    messageLable.setText(context.getString(R.string.friend_request_recieved_msg, data.getN()));
                }
                else {
                    actionParent.setVisibility(View.GONE);
                    seenButton.setVisibility(View.GONE);
                    messageLable.setText("");
                }

            }
        }
    }

    /**
     * Inner rather than static so the click listeners can reach the adapter's callback, key list,
     * map and notifyDataSetChanged(). The accept and reject buttons are looked up only to attach
     * listeners and are not kept as fields.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarView;
        public final TextView messageView;
        public final TextView seenButton;
        public final View actionParent;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.senderAvtar);
            TextView acceptButton = itemView.findViewById(R.id.accepted_friend_request);
            TextView rejectButton = itemView.findViewById(R.id.reject_friend_request);
            messageView = itemView.findViewById(R.id.notification_msg);

            seenButton = itemView.findViewById(R.id.request_seen_button);
            actionParent = itemView.findViewById(R.id.requestActionParent);

            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if(requestActions != null){
                        if(notificationKeys != null){
                            // getAdapterPosition() returns NO_POSITION (-1) while a row is being
                            // removed or laid out, and this range check turns that away. Example:
                            // with keys [a, b, c], a tap on row 1 reports "b", leaves [a, c] and
                            // shows two rows.
                            if(position >= 0 && position < notificationKeys.size()){
                                // The callback runs first, while the key at this position still
                                // exists. The map entry is removed by key before the key list
                                // shrinks, and notifyDataSetChanged() then rebinds every row.
                                // acceptRequest answers with action 0, the reject (see
                                // NotificationDialog and MainActivity.respondToFriendRequest).
                                requestActions.acceptRequest((String) notificationKeys.get(getAdapterPosition()));
                                notificationMap.remove(notificationKeys.get(getAdapterPosition()));
                                notificationKeys.remove(getAdapterPosition());
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(requestActions != null){
                        // The accept button acts only when isAvailable() returns false; otherwise
                        // the tap changes nothing.
                        if(!requestActions.isAvailable()){
                            if(notificationKeys != null){
                                int position = getAdapterPosition();
                                if(position >= 0 && position < notificationKeys.size()){
                                    // rejectRequest answers with action 1, the accept.
                                    requestActions.rejectRequest((String) notificationKeys.get(getAdapterPosition()));
                                    notificationMap.remove(notificationKeys.get(getAdapterPosition()));
                                    notificationKeys.remove(getAdapterPosition());
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            });

            seenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from the lookup, the callback or the removal is caught and
                    // ignored; unlike the other two buttons, no position check is made first.
                    try {
                        if(requestActions != null){
                            requestActions.openProfile((String) notificationKeys.get(getAdapterPosition()));
                            notificationMap.remove(notificationKeys.get(getAdapterPosition()));
                            notificationKeys.remove(getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    }catch (Exception e){}
                }
            });
        }
    }
}

/*
 * RecyclerView adapter that shows chat messages as a sender name followed by the message text
 * passed through an obscene-word filter. A long press on a visible row reports that message's
 * sequence value through the optional PrivateChatCallback. Callers supply that callback by
 * assigning the public callback field.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.ChatMessageWithName;
import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Null until a caller sets it; long presses are then consumed but report nothing.
     */
    public PrivateChatCallback callback;
    public final LayoutInflater inflater;
    public final Context context;
    public final ArrayList messages;

    public interface PrivateChatCallback {
        void onMessageSelected(String messageKey);
    }

    public ChatAdapter(FragmentActivity context, ArrayList messages) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatAdapterViewHolder chatAdapterViewHolder = (ChatAdapterViewHolder) holder;
        ChatMessageWithName chatMessage = (ChatMessageWithName) this.messages.get(position);
        chatAdapterViewHolder.userNameText.setText(chatMessage.getName() + ":");

        // If the context is null the message stays null, and setText(null) leaves the row text
        // empty.
        String message = null;
        if(this.context != null) {
            // The word list is fetched again on every bind and handed to the filter together with
            // the raw message.
            String filterThis = CommonUtil.getObsceneWords();
            message = CommonUtil.filterObsceneWords(this.context, filterThis, chatMessage.getMessage());
        }

        chatAdapterViewHolder.messageText.setText(message);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatAdapterViewHolder(this.inflater.inflate(R.layout.item_chat_custom_message,
                parent, false));
    }

    public class ChatAdapterViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView userNameText;

        public ChatAdapterViewHolder(View itemView) {
            super(itemView);
            this.messageText = (TextView) itemView.findViewById(R.id.tvUserMessage);
            this.userNameText = (TextView) itemView.findViewById(R.id.tvUserName);
            itemView.setOnLongClickListener(view -> {
                if (view.getVisibility() == View.VISIBLE) {
                    int position = ChatAdapterViewHolder.this.getAdapterPosition();
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has
                    // no current position, so such presses are skipped.
                    if (position > -1) {
                        ChatMessageWithName timemsg = (ChatMessageWithName) ChatAdapter.this.messages.get(position);
                        if (timemsg != null && callback != null) {
                            // The callback receives the message's sequence value as its key.
                            callback.onMessageSelected(timemsg.getSeq());
                        }
                    }
                }
                // Returning true consumes the long press in every case, even when nothing is
                // reported.
                return true;
            });
        }
    }
}

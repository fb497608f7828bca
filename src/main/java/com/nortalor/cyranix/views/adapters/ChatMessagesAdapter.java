/*
 * RecyclerView adapter that displays predefined chat messages from an array of keys, resolving
 * each key to text, and reports the tapped key to an optional listener.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ResourcesUtils;

public class ChatMessagesAdapter extends RecyclerView.Adapter {

    public final ChatMessageClickListener listener;
    public final String[] messages;

    public ChatMessagesAdapter(String[] messages, ChatMessageClickListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return messages.length;
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {
        ChatMessagesViewHolder viewHolder = (ChatMessagesViewHolder) holder;

        // Positions past the array end leave the holder unbound.
        if (position >= messages.length) {
            return;
        }

        TextView messageText = viewHolder.messageText;
        String message = messages[position];
        // The key is resolved against the TextView's context, so the shown text follows that
        // context's resources while the array keeps only keys.
        messageText.setText(ResourcesUtils.getMessageByKey(messageText.getContext(), message));
        viewHolder.messageText.setOnClickListener(v -> {
            if (listener != null) {
                // The listener gets the key, not the displayed text, taken at the holder's current
                // adapter position.
                listener.onMessageClick(messages[viewHolder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ChatMessagesViewHolder holder = new ChatMessagesViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        // The text view is looked up once per holder here rather than on each bind.
        holder.messageText  = holder.itemView.findViewById(R.id.chat_msg_item);
        return holder;
    }


    public interface ChatMessageClickListener {
        void onMessageClick(String message);
    }

    public class ChatMessagesViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;

        public ChatMessagesViewHolder(View itemView) {
            super(itemView);
        }
    }
}

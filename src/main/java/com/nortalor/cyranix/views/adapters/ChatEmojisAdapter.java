/*
 * RecyclerView adapter that turns emoji key strings into drawables, sizes each image by its
 * position and reports the tapped key to an optional listener.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ResourcesUtils;

public class ChatEmojisAdapter extends RecyclerView.Adapter {

    public final ChatMessageClickListener listener;
    public final String[] emojis;

    public ChatEmojisAdapter(String[] emojis, ChatMessageClickListener listener) {
        this.emojis = emojis;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return emojis.length;
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {
        ChatMessagesViewHolder holder1 = (ChatMessagesViewHolder) holder;

        // Positions past the array end bind nothing and leave the holder as it was.
        if (position >= emojis.length) {
            return;
        }

        ImageView emojiImage = holder1.emojiImage;
        // The drawable is resolved from the view's own context on each bind.
        emojiImage.setImageDrawable(ResourcesUtils.getEmojiDrawable(emojiImage.getContext(), emojis[position]));
        emojiImage.requestLayout();

        // Positions 0 to 5 get the dp50 size and later ones get dp35; for example, position 5 is
        // dp50 and position 6 is dp35. Both branches set the size, so a recycled holder never
        // keeps the other one.
        if(position < 6) {
            emojiImage.getLayoutParams().height = (int) emojiImage.getContext().getResources().getDimension(R.dimen.dp50);
            emojiImage.getLayoutParams().width = (int) emojiImage.getContext().getResources().getDimension(R.dimen.dp50);
        } else {
            emojiImage.getLayoutParams().height = (int)emojiImage.getContext().getResources().getDimension(R.dimen.dp35);
            emojiImage.getLayoutParams().width = (int)emojiImage.getContext().getResources().getDimension(R.dimen.dp35);
        }

        // FIT_XY stretches the drawable to fill the square exactly, ignoring its aspect ratio.
        emojiImage.setScaleType(ImageView.ScaleType.FIT_XY);
        emojiImage.setOnClickListener(v -> {
            if (listener != null) {
                // The key is looked up at the holder's current adapter position when tapped.
                listener.onMessageClick(emojis[holder1.getAdapterPosition()]);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ChatMessagesViewHolder holder = new ChatMessagesViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_emoji, parent, false));
        holder.emojiImage  = holder.itemView.findViewById(R.id.chat_emoji_item);
        return holder;
    }


    /**
     * Receives the emoji key string, not the drawable.
     */
    public interface ChatMessageClickListener {
        void onMessageClick(String message);
    }

    public class ChatMessagesViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImage;

        public ChatMessagesViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * RecyclerView adapter that shows an array of avatar strings as circular images and reports the
 * tapped avatar to an optional listener.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;

public class AvatarSelectionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final String[] avatars;
    public final OnAvatarSelectedListener listener;

    public AvatarSelectionAdapter(Context context, String[] avatars, OnAvatarSelectedListener listener) {
        this.context = context;
        this.avatars = avatars;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // The count is the array length, fixed for the adapter's lifetime.
        return avatars.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;
        ImageView img = avatarHolder.avatarImage;
        String avatar = this.avatars[position];
        Utilities.showCircularUserAvatar(context, img, avatar);
        // The click listener is set anew on each bind. It reads the holder's adapter position at
        // click time rather than the bound position, so it reports the avatar shown there now.
        avatarHolder.avatarImage.setOnClickListener(view -> {
            // With no listener, taps are ignored.
            if (listener != null) {
                listener.onAvatarSelected(avatars[avatarHolder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarViewHolder holder = new AvatarViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar_selection, parent, false)
        );
        // The image view is found once per holder here rather than on every bind.
        holder.avatarImage  = holder.itemView.findViewById(R.id.avatar_img);
        return holder;
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;

        public AvatarViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the avatar string exactly as stored in the array.
     */
    public interface OnAvatarSelectedListener {
        void onAvatarSelected(String avatarPath);
    }
}

/*
 * Adapter for the what's new list, inflating whats_new_item rows through a LayoutInflater created
 * once from the given context. It keeps the dialog's RequestActions but reports zero items, so
 * RecyclerView creates and binds no rows from it.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.dialogs.NotificationDialog;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.NotificationViewHolder> {

    public final LayoutInflater inflater;
    public final int layoutResId;
    public final NotificationDialog.RequestActions requestActions;

    public WhatsNewAdapter(Context context, NotificationDialog.RequestActions actions) {
        inflater = LayoutInflater.from(context);
        layoutResId = R.layout.whats_new_item;
        requestActions = actions;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to the
        // parent itself.
        View contentView = inflater.inflate(layoutResId, parent, false);
        return new NotificationViewHolder(contentView);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View dividerLine;
        public final View whatsNewParent;

        public NotificationViewHolder(View view) {
            super(view);
            TextView title = view.findViewById(R.id.title);
            TextView msg = view.findViewById(R.id.msg);
            dividerLine = view.findViewById(R.id.divider_line);
            whatsNewParent = view.findViewById(R.id.whatsNewParent);
            // Setting even an empty listener makes whatsNewParent clickable, so taps on it are
            // consumed there instead of reaching views behind it.
            whatsNewParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}

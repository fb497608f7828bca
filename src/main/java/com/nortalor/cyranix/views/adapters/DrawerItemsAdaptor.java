/*
 * Fills the navigation drawer from two parallel lists, where the title and the icon resource id at
 * the same index make one row. Views are looked up in onCreateViewHolder and stored on the holder.
 * Binding sets the text, loads the icon through Glide, and routes row clicks to
 * MainFragmentCallback with the row's current adapter position.
 */
package com.nortalor.cyranix.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.main.MainFragmentCallback;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemsAdaptor extends RecyclerView.Adapter<DrawerItemsAdaptor.DrawerItemsViewHolder> {
    public final List titles;
    /**
     * Holds Integer drawable resource ids that are cast at bind time. It must be at least as long
     * as titles, or binding goes out of range.
     */
    public final List icons;
    public final MainFragmentCallback listener;
    public final Activity activity;

    public DrawerItemsAdaptor(FragmentActivity activity, ArrayList titles, ArrayList icons,
                              MainFragmentCallback listener) {
        this.titles = titles;
        this.icons = icons;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if(titles != null){
            return titles.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(DrawerItemsViewHolder holder, int position) {
        holder.title.setText((CharSequence)titles.get(position));
        ImageView icon = holder.icon;

        // Clears any background so only the Glide-loaded image shows on a reused view.
        icon.setBackgroundResource(0);

        // Glide is tied to the application context here, so loads are not bound to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext()).load(
                        (Integer)icons.get(position))
                .into(icon);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after rows move. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onDrawerItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public DrawerItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer,
                parent, false);

        DrawerItemsViewHolder drawerItemsViewHolder = new DrawerItemsViewHolder(v);
        drawerItemsViewHolder.root =
                v.findViewById(R.id.root_drawer_item);
        drawerItemsViewHolder.title = (TextView)v.findViewById(R.id.tv_drawer_item);
        drawerItemsViewHolder.icon = (ImageView)v.findViewById(R.id.drawer_item_img);
        return drawerItemsViewHolder;
    }

    public interface OnDrawerItemClicked{
        void onDrawerItemClicked(int position);
    }

    public class DrawerItemsViewHolder extends RecyclerView.ViewHolder {

        public View root;
        public ImageView icon;
        public TextView title;

        public DrawerItemsViewHolder(View itemView) {
            super(itemView);
        }
    }
}

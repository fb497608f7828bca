/*
 * Builds one page per list in statLists, each holding a RecyclerView backed by a new
 * UserStatsAdapter for that list. Each page object is the inflated view itself, which is why
 * isViewFromObject compares by identity and destroyItem removes the object from the container.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ScrollSpeedLinearLayoutManager;

import java.util.List;

public class StatsPagerAdapter extends PagerAdapter {

    public final Context context;
    public List statLists;

    public StatsPagerAdapter(Context context,List stats) {
        this.context = context;
        statLists = stats;
    }

    @Override
    public int getCount() {
        return statLists != null ? statLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View viewLayout =
                inflater.inflate(R.layout.item_user_stats_mode, container, false);

        container.addView(viewLayout);
        // An index past the end of the list still yields an added but empty page, so the pager
        // always gets a view back.
        if(position >= statLists.size()) return viewLayout;

        RecyclerView activeList = viewLayout.findViewById(R.id.rv_user_stats);

        List currentList = (List) statLists.get(position);

        UserStatsAdapter adapter = new UserStatsAdapter();
        adapter.context = context;
        adapter.items = currentList;
        adapter.layoutResId = R.layout.item_user_stats;

        activeList.setLayoutManager(new ScrollSpeedLinearLayoutManager(context));
        activeList.setAdapter(adapter);

        if (statLists.size() > position) {
            // The list jumps to its last row, then smooth scrolls to row 0, so each page opens
            // with a scroll up to the top. For a list of 10 rows, it jumps to 9, then scrolls to
            // 0.
            activeList.scrollToPosition(((List) statLists.get(position)).size() - 1);
            activeList.smoothScrollToPosition(0);
        }

        return viewLayout;
    }
}

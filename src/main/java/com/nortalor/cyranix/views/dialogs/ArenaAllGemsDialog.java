/*
 * Shows a horizontally scrolling list of gems in a plain Dialog sized to most of the screen width.
 * The caller must assign gems after construction and before the dialog is first shown, because
 * onCreate reads it once to build an AllGemsAdapter. A null or empty list leaves the RecyclerView
 * without an adapter. The arrow buttons scroll the list by a fixed pixel distance, the close
 * button dismisses, and scrollListener changes the arrows' opacity as the visible range moves.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.AllGemsAdapter;

import java.util.ArrayList;

public class ArenaAllGemsDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as the activity so screen sizes can be measured and Glide can be given its application
     * context.
     */
    public final Activity activity;
    /**
     * Raw list handed to AllGemsAdapter; it is read when the adapter is built and again on every
     * scroll.
     */
    public ArrayList gems;
    public ImageView backgroundImage, leftArrow, rightArrow;
    public RecyclerView gemsRecyclerView;
    public LinearLayoutManager layoutManager;

    public ArenaAllGemsDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            this.dismiss();
            return;
        }
        // Each arrow scrolls horizontally by the screen height in pixels, negative toward the
        // start of the list.
        if (v.getId() == R.id.left_scroll) {
            gemsRecyclerView.smoothScrollBy(-Utilities.getScreenheight(activity), 0);
        } else if (v.getId() == R.id.right_scroll) {
            gemsRecyclerView.smoothScrollBy(Utilities.getScreenheight(activity), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_arena_all_gems);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            if (layoutParams != null) {
                // Dividing by 1.1 leaves about 91% of the width, e.g. 1100 px becomes 1000; the
                // height follows the content.
                layoutParams.width = (int) (Utilities.getScreenWidth(activity) / 1.1F);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                this.getWindow().setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the size so the window enters and leaves with the ArenaPopupAppearing
        // animations.
        getWindow().getAttributes().windowAnimations = R.style.ArenaPopupAppearing;

        findViewById(R.id.btn_close).setOnClickListener(this);

        backgroundImage = findViewById(R.id.layout_bg);
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than this dialog's.
        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(R.drawable.gems_bg).into(backgroundImage);

        gemsRecyclerView = findViewById(R.id.all_gem_recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        gemsRecyclerView.setLayoutManager(layoutManager);

        gemsRecyclerView.addOnScrollListener(scrollListener);
        if (gems != null && gems.size() > 0) {
            // A third of the screen height is passed to the adapter, e.g. 1920 px gives 640.
            AllGemsAdapter gemsAdapter = new AllGemsAdapter(activity, gems, Utilities.getScreenheight(activity) / 3);
            gemsRecyclerView.setAdapter(gemsAdapter);
        }

        leftArrow = findViewById(R.id.left_scroll);
        rightArrow = findViewById(R.id.right_scroll);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    // dims an arrow while the list is at that end
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView v, int dx, int dy) {
            super.onScrolled(v, dx, dy);
            try {
                // Any exception from reading positions or gems is printed and logged, so a scroll
                // never crashes the dialog.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();


                if (firstVisibleItemPosition == 0) {
                    // 125 of 255 dims the arrow to about half opacity; 255 restores it fully.
                    leftArrow.setImageAlpha(125);
                } else {
                    leftArrow.setImageAlpha(255);
                }
                // Compared with the last index of gems, e.g. with 10 gems the right arrow dims
                // once position 9 is visible.
                if (lastVisibleItemPosition == gems.size() - 1) {
                    rightArrow.setImageAlpha(125);

                } else {
                    rightArrow.setImageAlpha(255);

                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    };

}

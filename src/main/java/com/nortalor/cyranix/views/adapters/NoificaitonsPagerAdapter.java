/*
 * Builds the two pages of the notifications dialog in a ViewPager, both from one layout holding a
 * RecyclerView. Page 0 lists the notifications map through NotificaitonsAdapter. For a logged-out
 * user it adds a login prompt whose button calls requestActions.closeAndRefresh. For a logged-in
 * user with a null map it asks requestActions to load notifications. Page 1 shows WhatsNewAdapter
 * in the same RecyclerView. Each page's view doubles as its key, which isViewFromObject and
 * destroyItem depend on.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.ScrollSpeedLinearLayoutManager;
import com.nortalor.cyranix.views.dialogs.NotificationDialog;

import java.util.HashMap;

public class NoificaitonsPagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Fixed at 2; getCount returns it, and instantiateItem returns an unfilled layout for any
     * position at or above it.
     */
    public final int pageCount;
    public final HashMap notifications;
    public final NotificationDialog.RequestActions requestActions;
    public final boolean isLoggedIn;
    /**
     * These hold the adapters and animation of the most recently built pages; each instantiateItem
     * call for a page replaces them.
     */
    public NotificaitonsAdapter notificationsAdapter;
    public AnimationUtil.EmphasisAnimation emphasisAnimation;
    public WhatsNewAdapter whatsNewAdapter;

    public NoificaitonsPagerAdapter(
            Context context
            , HashMap notifications
            , boolean isLoggedIn
            , NotificationDialog.RequestActions requestActions
    ) {
        this.context = context;
        pageCount = 2;
        this.notifications = notifications;
        this.requestActions = requestActions;
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * If the login button view carries an EmphasisAnimation tag, the animation is stopped when
     * its page is removed.
     */
    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
        if (view instanceof View) {
            View loginMsg = (((View) view)).findViewById(R.id.fb_login_btn_parent);
            if (loginMsg != null && loginMsg.getTag() instanceof AnimationUtil.EmphasisAnimation) {
                ((AnimationUtil.EmphasisAnimation) loginMsg.getTag()).stop();
            }

        }
    }

    @Override
    public int getCount() {

        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View collection, Object view) {
        // instantiateItem returns the page layout itself, so an identity check matches page to
        // key.
        return collection == view;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(collection.getContext());
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.noifications_dialog_pager_item, collection, false);
        collection.addView(layout);
        if (position >= pageCount) {
            return layout;
        }
        RecyclerView notificaitonsRv = (RecyclerView) layout.findViewById(R.id.notificaitons);
        TextView noNotificationTxt = layout.findViewById(R.id.noNotificationTxt);
        // Hidden first; each page branch then sets its own final visibility.
        noNotificationTxt.setVisibility(View.GONE);
        NotificationDialog.RequestActions requestActions = this.requestActions;
        Context context = this.context;
        if (position == 0) {
            HashMap notifications = this.notifications;
            // INVISIBLE keeps the text's space in the layout, while an empty or null map shows it.
            if (notifications != null && notifications.size() > 0) {
                noNotificationTxt.setVisibility(View.INVISIBLE);
            } else {
                noNotificationTxt.setVisibility(View.VISIBLE);
            }
            // NotificationSizeListener is given the same text view, so the list adapter can reach
            // the empty-state text.
            notificationsAdapter = new NotificaitonsAdapter(context, notifications, requestActions, new NotificationSizeListener(noNotificationTxt));
            notificaitonsRv.setLayoutManager(new ScrollSpeedLinearLayoutManager(context));
            notificaitonsRv.setAdapter(notificationsAdapter);
            boolean isLoggedIn = this.isLoggedIn;
            if (!isLoggedIn) {
                layout.findViewById(R.id.fb_login_msg).setVisibility(View.VISIBLE);
                View fb_login_btn = layout.findViewById(R.id.fb_login_btn_parent);
                // Stored as the button's tag so destroyItem can find and stop the animation when
                // this page is removed.
                emphasisAnimation = new AnimationUtil.EmphasisAnimation(fb_login_btn, layout.findViewById(R.id.emphasisParent), layout.findViewById(R.id.emphasisView));
                fb_login_btn.setTag(emphasisAnimation);
                emphasisAnimation.start3();
                // The login prompt replaces the empty-state text, so it is hidden even when there
                // are no notifications.
                noNotificationTxt.setVisibility(View.INVISIBLE);
                fb_login_btn.setVisibility(View.VISIBLE);
                fb_login_btn.setOnClickListener(new CloseAndRefreshClickListener(this));
            } else if (notifications == null && isLoggedIn && requestActions != null) {
                // The callback is handed this adapter and the page's empty-state text view.
                requestActions.loadNotifications(new NotificationsResponseCallback(this, noNotificationTxt));
            }

        } else if (position == 1) {
            // The what's-new page keeps the empty-state text hidden and reuses the RecyclerView id
            // of page 0.
            noNotificationTxt.setVisibility(View.INVISIBLE);
            RecyclerView whatsNewRv = layout.findViewById(R.id.notificaitons);
            whatsNewAdapter = new WhatsNewAdapter(context,requestActions);
            whatsNewRv.setLayoutManager(new ScrollSpeedLinearLayoutManager(context));
            whatsNewRv.setAdapter(whatsNewAdapter);
        }
        return layout;
    }
}

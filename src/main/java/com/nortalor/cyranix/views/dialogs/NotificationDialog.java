/*
 * Shows a two-tab dialog, notifications on page 0 and what's new on page 1, on a ViewPager filled
 * by NoificaitonsPagerAdapter. Tapping a tab and swiping the pager both end in selectTab, which
 * restyles the tabs, clears the stored unread flag for the selected tab, and sends a
 * BADGE_RECEIVER broadcast within the app. The adapter gets a RequestActions object whose actions
 * reach MainActivity only while the fragment is resumed, as tracked by onResume and onPause.
 * notificationData, hasMore and initialTab are read when the view is built, so they must be set
 * before the dialog is shown.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.MainActivityResultHandler;
import com.nortalor.cyranix.views.adapters.NoificaitonsPagerAdapter;
import com.nortalor.cyranix.views.adapters.NotificationsResponseCallback;

import java.util.HashMap;

public class NotificationDialog extends DialogFragment {
    /**
     * Set true in onResume and false in onPause; every adapter action and the cancel button check
     * it.
     */
    public boolean resumed = false;
    /**
     * The adapter is given this reference once in onCreateView, so assigning a new map to the
     * field later does not reach the existing adapter.
     */
    public HashMap notificationData;
    /**
     * Only the value 1 has any effect, in onViewCreated; any other value leaves the pager on page
     * 0.
     */
    public int initialTab=0;
    public NoificaitonsPagerAdapter pagerAdapter;
    public boolean hasMore;
    public TextView notificationsTab;
    public TextView whatsNewTab;

    public View loadingView;

    /**
     * Callbacks that the pager adapter uses to reach the host activity.
     */
    public interface RequestActions{
        void openProfile(String request);
        void loadNotifications(NotificationsResponseCallback callback);
        void closeAndRefresh();
        boolean isAvailable();
        void acceptRequest(String req);
        void rejectRequest(String req);
    }

    public View notificationsSeparator;
    public View whatsNewSeparator;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.notification_dialog, container, false);
        View cancelButton = rootView.findViewById(R.id.cancel_button);
        ViewPager pager = rootView.findViewById(R.id.view_pager_stats);
        notificationsTab = rootView.findViewById(R.id.notifications);
        whatsNewTab = rootView.findViewById(R.id.whatsNew);
        notificationsSeparator = rootView.findViewById(R.id.notifications_sep);
        whatsNewSeparator = rootView.findViewById(R.id.whatsNew_sep);
        loadingView = rootView.findViewById(R.id.progressLoading);

        notificationsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already showing does nothing. Otherwise the tab is
                // styled at once, and the page change then fires onPageSelected, which calls
                // selectTab again for the same page.
                if (pager.getCurrentItem() != 0) {
                    selectTab(NotificationDialog.this, 0);
                    pager.setCurrentItem(0, true);
                }
            }
        });

        whatsNewTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager.getCurrentItem() != 1) {
                    selectTab(NotificationDialog.this, 1);
                    pager.setCurrentItem(1, true);
                }
            }
        });
        pagerAdapter = new NoificaitonsPagerAdapter(getDialog().getContext(), notificationData, hasMore, new RequestActions() {
            @Override
            public void openProfile(String request) {
                // Every action does nothing unless an activity is attached and the fragment is
                // resumed; in that case isAvailable returns false.
                if (getActivity() != null && resumed) {
                    MainActivity.openProfile(request);
                }
            }

            @Override
            public void loadNotifications(NotificationsResponseCallback callback) {
                if (getActivity() != null && resumed) {
                    // The loading view is shown before any of the three answer paths runs,
                    // including the cached one.
                    CommonUtil.showView(loadingView);
                    // The cast assumes the host activity is MainActivity.
                    MainActivity activity = (MainActivity) getActivity();
                    FriendDialogCallback handler = new FriendDialogCallback(1, NotificationDialog.this, callback);
                    // The activity's cachedFriends map is used as the notification cache here.
                    HashMap cachedNotifications = activity.cachedFriends;
                    // Use the notifications already held by the activity before asking the server
                    if (cachedNotifications != null) {
                        handler.onResponse(cachedNotifications);
                        return;
                    }
                    if (GoRewards.hasServerUrl()) {
                        // The server reply reaches the same handler through
                        // MainActivityResultHandler. When GoRewards is unavailable, no request
                        // is sent and the handler is answered with an empty map.
                        MainActivityResultHandler resultHandler = new MainActivityResultHandler(activity, handler, 1);
                        // A GET with a null third argument, answered through GoResponseCallback
                        // with the code 5.
                        GoRewards.request("GET", "/v1/friends/notifications", null,
                                new GoResponseCallback(resultHandler, 5));
                    } else {
                        handler.onResponse(new HashMap());
                    }
                }
            }

            @Override
            public boolean isAvailable() {
                if (getActivity() != null && resumed) {
                    // The result is whatever MainActivity.isBuddyRequestLimitReached(true)
                    // reports.
                    return ((MainActivity) getActivity()).isBuddyRequestLimitReached(true);
                }
                return false;
            }

            @Override
            public void closeAndRefresh() {
                if (getActivity() != null && resumed) {
                    ((MainActivity) getActivity()).refreshNotifications();
                    dismiss();
                }
            }

            @Override
            public void acceptRequest(String req) {
                if (getActivity() != null && resumed) {
                    ((MainActivity) getActivity()).respondToFriendRequest(0, req);
                }
            }

            @Override
            public void rejectRequest(String req) {
                if (getActivity() != null && resumed) {
                    ((MainActivity) getActivity()).respondToFriendRequest(1, req);
                }
            }
        });
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Utilities.logD("MainA_stats", "onPageSelected - " + i);
                // Swipes reach selectTab only through this path, which keeps the tab styling in
                // step with the visible page.
                NotificationDialog.selectTab(NotificationDialog.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the resumed state the cancel button is ignored.
                if (resumed) {
                    dismiss();
                }
            }
        });
        return rootView;

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opening on the second tab goes through the same tab click handler. The pager is still on
        // page 0 at this point, so the handler's check passes and it switches pages.
        if(initialTab == 1) {
            if (whatsNewTab != null) {
                whatsNewTab.callOnClick();
            }
        }
    }

    /**
     * Positions 0 and 1 select the matching tab and clear only that tab's stored flag. Any other
     * position dims both tabs and changes no flags. Each separator is only guarded through its
     * tab's null check, so a tab that exists needs its separator to exist too.
     */
    public static void selectTab(NotificationDialog dialog, int position){
        if (position == 0) {
            if (dialog.notificationsTab != null) {
                dialog.notificationsSeparator.setVisibility(View.VISIBLE);
                dialog.notificationsTab.setAlpha(1f);
                dialog.notificationsTab.setTextColor(dialog.getResources().getColor(R.color.popup_heading_text_color));
                // The flag is cleared before the broadcast, so a receiver that reads Storage sees
                // the cleared value.
                Storage.getInstance().setNotificationReceived(false);
                if(dialog.getActivity() != null){
                    Intent notificationReceivedIntent = new Intent("BADGE_RECEIVER");
                    // Setting the package limits delivery of the broadcast to receivers in this
                    // app.
                    notificationReceivedIntent.setPackage(dialog.getActivity().getApplicationContext().getPackageName());
                    dialog.getActivity().sendBroadcast(notificationReceivedIntent);
                }
            }
            if (dialog.whatsNewTab != null) {
                dialog.whatsNewSeparator.setVisibility(View.INVISIBLE);
                dialog.whatsNewTab.setAlpha(.5f);
                dialog.whatsNewTab.setTextColor(dialog.getResources().getColor(R.color.white));
            }
        }else if(position == 1){
            if (dialog.notificationsTab != null) {
                dialog.notificationsSeparator.setVisibility(View.INVISIBLE);
                dialog.notificationsTab.setAlpha(.5f);
                // Unlike the other colour lookups, this one goes through the dialog's context, so
                // getDialog() must not be null here.
                dialog.notificationsTab.setTextColor(dialog.getDialog().getContext().getResources().getColor(R.color.white));
            }
            if (dialog.whatsNewTab != null) {
                dialog.whatsNewSeparator.setVisibility(View.VISIBLE);
                dialog.whatsNewTab.setAlpha(1f);
                dialog.whatsNewTab.setTextColor(dialog.getResources().getColor(R.color.popup_heading_text_color));
                Storage.getInstance().setWhatsNewChanged(false);
                if(dialog.getActivity() != null){
                    Intent whatsNewIntent = new Intent("BADGE_RECEIVER");
                    whatsNewIntent.setPackage(dialog.getActivity().getApplicationContext().getPackageName());
                    dialog.getActivity().sendBroadcast(whatsNewIntent);
                }
            }
        }else{
            if (dialog.notificationsTab != null) {
                dialog.notificationsSeparator.setVisibility(View.INVISIBLE);
                dialog.notificationsTab.setAlpha(.5f);
                dialog.notificationsTab.setTextColor(dialog.getDialog().getContext().getResources().getColor(R.color.white));
            }
            if (dialog.whatsNewTab != null) {
                dialog.whatsNewSeparator.setVisibility(View.INVISIBLE);
                dialog.whatsNewTab.setAlpha(.5f);
                dialog.whatsNewTab.setTextColor(dialog.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the adapter's emphasisAnimation, if one exists, when the fragment is destroyed.
        if(pagerAdapter != null) {
            if (pagerAdapter.emphasisAnimation != null) {
                pagerAdapter.emphasisAnimation.stop();
            }
        }
        // Clears MainActivity's reference to this dialog so the activity no longer holds a dialog
        // that has been destroyed.
        if(getActivity() != null && getActivity() instanceof MainActivity) ((MainActivity)getActivity()).notificationDialog = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            WindowManager.LayoutParams attr = getDialog().getWindow().getAttributes();
            if(attr != null) {
                // The width comes from the same dimension as the timeout dialog; the height is
                // left unchanged.
                attr.width = (int)getResources().getDimension(R.dimen.dialog_large_width);
                this.getDialog().getWindow().setAttributes(attr);
            }
        }
    }

}

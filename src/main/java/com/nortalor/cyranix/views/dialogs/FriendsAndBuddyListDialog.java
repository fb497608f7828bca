/*
 * Hosts a full-screen dialog with a three-page ViewPager of friend lists and three tab labels
 * above it, and keeps the labels' highlight in step with the visible page. Callers set the public
 * flags and callback before the view is created, because onCreateView copies them once into a
 * FriendListPagerAdapter and also passes this dialog to it. Tab and cancel taps go to
 * FriendsAndBuddyClickListener, and swipes reach updateTabStyles through the page-change listener.
 * onDestroy clears the MainActivity field that points back at this dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.FriendListCallback;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.FriendListPagerAdapter;

public class FriendsAndBuddyListDialog extends DialogFragment {

    /**
     * These view fields are null until onCreateView fills them, so updateTabStyles does nothing
     * for any tab that has not been inflated yet.
     */
    public TextView fbFriendsTab;
    public TextView cbFriendsTab;
    public TextView cbRecentTab;
    public View cbFriendsSeparator;
    public View cbRecentSeparator;
    public View fbFriendsSeparator;
    public ViewPager viewPager;
    /**
     * This callback and the three flags below are read only once, in onCreateView, so later
     * changes never reach the adapter; startOnCbFriends is also read in onViewCreated to open the
     * pager on page 1.
     */
    public FriendListCallback friendListCallback;
    public boolean buddiesEnabled = false;
    public boolean startOnCbFriends = false;
    public boolean friendsEnabled;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set a custom style
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so both the dialog and
        // its window are checked; 0.75 dims the content behind the window by three quarters.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.75f);
        }

        final View rootView = inflater.inflate(R.layout.friends_and_buddy_list_dialog, container, false);
        final View cancel = rootView.findViewById(R.id.cancel_button);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_stats);
        fbFriendsTab = (TextView) rootView.findViewById(R.id.fbFrieds);
        cbFriendsTab = (TextView) rootView.findViewById(R.id.cbFriends);
        cbRecentTab = (TextView) rootView.findViewById(R.id.cbRecent);
        fbFriendsSeparator = rootView.findViewById(R.id.fbFrieds_sep);
        cbFriendsSeparator = rootView.findViewById(R.id.cbFriends_sep);
        cbRecentSeparator = rootView.findViewById(R.id.cbRecent_sep);
        // Each listener gets this dialog and a fixed index: 0, 1 and 2 for the three tabs and 3
        // for the cancel button.
        fbFriendsTab.setOnClickListener(new FriendsAndBuddyClickListener(FriendsAndBuddyListDialog.this, 0));
        cbFriendsTab.setOnClickListener(new FriendsAndBuddyClickListener(FriendsAndBuddyListDialog.this, 1));
        cbRecentTab.setOnClickListener(new FriendsAndBuddyClickListener(FriendsAndBuddyListDialog.this, 2));
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than to the activity's.
        FriendListPagerAdapter adapter = new FriendListPagerAdapter(this.getChildFragmentManager());
        adapter.inGame = friendsEnabled;
        adapter.buddyMode = buddiesEnabled;
        adapter.callback = friendListCallback;
        adapter.buddyListDialog = this;
        adapter.isFbLogin = startOnCbFriends;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and selectTab scrolls both restyle the tabs here; scroll progress and
                // state changes are ignored.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        cancel.setOnClickListener(new FriendsAndBuddyClickListener(FriendsAndBuddyListDialog.this, 3));
        // ViewPager does not report its starting page through onPageSelected, so the tabs for page
        // 0 are styled by hand.
        updateTabStyles(0);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a MainActivity host has the back-reference to clear; other activities are left
        // untouched.
        if(getActivity() != null && getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).friendsAndBuddyListDialog = null;
        }

    }

    // Page 1 highlights the Facebook friends tab, page 2 the buddies tab and page 0 the recent tab.
    public void updateTabStyles(int selectedIndex) {
        // One tab is drawn as selected, with alpha 1.0, the heading colour and a visible
        // separator; the other two get alpha 0.5, white text and an invisible separator. Any index
        // other than 0, 1 or 2, such as -1, dims all three tabs.
        if (selectedIndex == 1) {
            if (fbFriendsTab != null) {
                fbFriendsSeparator.setVisibility(View.VISIBLE);
                fbFriendsTab.setAlpha(1.0f);
                fbFriendsTab.setTextColor(getResources().getColor(R.color.popup_heading_text_color, null));
            }
            if (cbFriendsTab != null) {
                cbFriendsSeparator.setVisibility(View.INVISIBLE);
                cbFriendsTab.setAlpha(0.5f);
                cbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbRecentTab != null) {
                cbRecentSeparator.setVisibility(View.INVISIBLE);
                cbRecentTab.setAlpha(0.5f);
                cbRecentTab.setTextColor(getResources().getColor(R.color.white, null));
            }

        } else if (selectedIndex == 2) {
            if (fbFriendsTab != null) {
                fbFriendsSeparator.setVisibility(View.INVISIBLE);
                fbFriendsTab.setAlpha(0.5f);
                fbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbFriendsTab != null) {
                cbFriendsSeparator.setVisibility(View.VISIBLE);
                cbFriendsTab.setAlpha(1.0f);
                cbFriendsTab.setTextColor(getResources().getColor(R.color.popup_heading_text_color, null));
            }
            if (cbRecentTab != null) {
                cbRecentSeparator.setVisibility(View.INVISIBLE);
                cbRecentTab.setAlpha(0.5f);
                cbRecentTab.setTextColor(getResources().getColor(R.color.white, null));
            }
        } else if (selectedIndex == 0) {
            if (fbFriendsTab != null) {
                fbFriendsSeparator.setVisibility(View.INVISIBLE);
                fbFriendsTab.setAlpha(0.5f);
                fbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbFriendsTab != null) {
                cbFriendsSeparator.setVisibility(View.INVISIBLE);
                cbFriendsTab.setAlpha(0.5f);
                cbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbRecentTab != null) {
                cbRecentSeparator.setVisibility(View.VISIBLE);
                cbRecentTab.setAlpha(1.0f);
                cbRecentTab.setTextColor(getResources().getColor(R.color.popup_heading_text_color, null));
            }
        } else {
            if (fbFriendsTab != null) {
                fbFriendsSeparator.setVisibility(View.INVISIBLE);
                fbFriendsTab.setAlpha(0.5f);
                fbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbFriendsTab != null) {
                cbFriendsSeparator.setVisibility(View.INVISIBLE);
                cbFriendsTab.setAlpha(0.5f);
                cbFriendsTab.setTextColor(getResources().getColor(R.color.white, null));
            }
            if (cbRecentTab != null) {
                cbRecentSeparator.setVisibility(View.INVISIBLE);
                cbRecentTab.setAlpha(0.5f);
                cbRecentTab.setTextColor(getResources().getColor(R.color.white, null));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set the width of the dialog from the medium dialog width dimension
        if (getDialog() != null && getDialog().getWindow() != null) {
            // super.onStart has already shown the dialog, so this width replaces the one the
            // window took from the style; getDimension returns pixels as a float and the cast
            // drops the fraction, so 420.75 becomes 420.
            final Window window = getDialog().getWindow();
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = (int) getResources().getDimension(R.dimen.dialog_medium_width);
                window.setAttributes(layoutParams);
            }
        }
    }

    public void selectTab(int index) {
        // Call this only after onCreateView has set viewPager. Asking for the current page does
        // nothing. Otherwise the tabs restyle at once and the pager then smooth-scrolls, so from
        // page 0, selectTab(1) highlights page 1's tab before the animation ends.
        if (viewPager.getCurrentItem() != index) {
            updateTabStyles(index);
            viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs right after onCreateView, so the pager and tabs already exist.
        if (startOnCbFriends) {
            selectTab(1);
        }
    }
}

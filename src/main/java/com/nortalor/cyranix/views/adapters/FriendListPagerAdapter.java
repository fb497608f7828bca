/*
 * Supplies three pages of FriendListFragmentDialog that differ only by their position argument.
 * Each page gets position, inGame, isFbLogin and a fixed state of 0 as Bundle arguments. The
 * callback, buddyMode (as useSavedRoom) and the parent dialog are copied onto plain fields
 * instead.
 */
package com.nortalor.cyranix.views.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.contracts.FriendListCallback;
import com.nortalor.cyranix.views.dialogs.FriendListFragmentDialog;
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog;

public class FriendListPagerAdapter extends FragmentPagerAdapter {
    public boolean inGame;
    public boolean buddyMode;
    public boolean isFbLogin;
    public FriendListCallback callback;
    public FriendsAndBuddyListDialog buddyListDialog;


    public FriendListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 3;
    }

    public Fragment getItem(int position) {
        // The adapter's fields are read when a page is created, so they must be set before the
        // pager asks for that page; later changes reach only pages created afterwards.
        return this.createFragment(position, this.inGame, this.isFbLogin);

    }

    private Fragment createFragment(int position, boolean inGame, boolean isFbLoggedIn) {
        FriendListFragmentDialog listFragment = new FriendListFragmentDialog();
        Bundle args = new Bundle();
        args.putInt("state", 0);
        args.putInt("position", position);
        args.putBoolean("inGame", inGame);
        args.putBoolean("isFbLogin", isFbLoggedIn);
        listFragment.setArguments(args);
        listFragment.callback = this.callback;
        listFragment.useSavedRoom = this.buddyMode;
        listFragment.parentDialog = this.buddyListDialog;
        return listFragment;
    }
}

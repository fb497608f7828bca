/*
 * Builds a side menu and its ad slot. `onViewCreated` fills five titles and five icons and gives
 * them to a `DrawerItemsAdaptor` with a `MainFragmentCallback` wrapping this fragment. It then
 * starts a background thread running `LeftDrawerAdRunnable` and attaches the adapter to the
 * recycler view. The getters let the host read the lists, adapter and listener, and they return
 * null until `onViewCreated` has run. `onDestroyView` destroys the native ad view if the layout
 * had one.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.DrawerItemsAdaptor;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public class LeftDrawerFragment extends Fragment {

    // Reference to the activity hosting this left fragment
    public MainActivity mainActivity;

    /**
     * Titles and icons are matched by index, so position i in one list belongs with position i in
     * the other; add or remove entries in pairs.
     */
    public ArrayList<String> drawerTitles;
    public ArrayList<Integer> drawerIcons;
    public RelativeLayout adContainer;
    public DrawerItemsAdaptor drawerAdapter;
    public NativeAdView nativeAdRoot;
    public boolean enabled = true;
    public View rootLayout;

    // MainActivity reads the drawer's lists and host under these names.
    public ArrayList<String> getMenuTitles() {
        return drawerTitles;
    }

    public ArrayList<Integer> getMenuIcons() {
        return drawerIcons;
    }

    public DrawerItemsAdaptor getMenuAdapter() {
        return drawerAdapter;
    }

    /**
     * Returns whatever was set through `setInteractionListener` or written to the field, possibly
     * null.
     */
    public MainActivity getInteractionListener() {
        return mainActivity;
    }

    public void setInteractionListener(MainActivity listener) {
        mainActivity = listener;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_left_drawer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `nativeAdRoot` comes from `findViewById` in `onViewCreated` and is null if the layout
        // has no such view.
        if (nativeAdRoot != null) {
            // release the native ad view
            nativeAdRoot.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view;
        RecyclerView drawerRecyclerView = view.findViewById(R.id.rv_drawer_items);

        adContainer = view.findViewById(R.id.adView);
        nativeAdRoot = view.findViewById(R.id.nativeAdRoot);

        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // `requireActivity` throws `IllegalStateException` if the fragment is not attached; during
        // `onViewCreated` it is attached.
        FragmentActivity activity = requireActivity();
        //Set the options list
        drawerTitles = new ArrayList<>();
        drawerTitles.add(getString(R.string.change_table));
        drawerTitles.add(getString(R.string.settings));
        drawerTitles.add(getString(R.string.info_drawer_name));
        drawerTitles.add(getString(R.string.report_an_issue));
        drawerTitles.add(getString(R.string.exit_to_lobby));

        //Set the icons for options
        drawerIcons = new ArrayList<>();
        drawerIcons.add(R.drawable.change_table_icon);
        drawerIcons.add(R.drawable.setting_icon_side_menu);
        drawerIcons.add(R.drawable.info);
        drawerIcons.add(R.drawable.support_icon);
        drawerIcons.add(R.drawable.exittolobby_icon);
        // The adapter keeps references to these two lists.
        drawerAdapter = new DrawerItemsAdaptor(activity, drawerTitles,
                drawerIcons, new MainFragmentCallback(this));

        // Code 2 selects this listener's drawer-close action; the weekly board uses code 1.
        view.findViewById(R.id.close_drawer).setOnClickListener(new MultiActionClickListener(this, 2));
        // The thread gets this fragment and code 0 and starts before the adapter is attached on
        // the next line.
        Thread mThread= new Thread(new LeftDrawerAdRunnable(this, 0));
        mThread.start();
        drawerRecyclerView.setAdapter(drawerAdapter);
    }
}

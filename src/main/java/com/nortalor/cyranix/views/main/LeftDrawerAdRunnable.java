/*
 * Decides whether the left drawer shows a native ad and applies that decision to the drawer's ad
 * container. Mode 0 checks the ad-removed setting and the globally held drawer ad. It then posts
 * one of three runnables to the activity's UI thread: mode 2, MainUiRunnable in mode 4 to bind the
 * ad, or mode 1. Mode 1 and every other value hide the container.
 */
package com.nortalor.cyranix.views.main;

import android.app.Activity;
import android.view.View;

import com.nortalor.cyranix.ads.InitNativeAd;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.google.android.gms.ads.nativead.NativeAd;

public final class LeftDrawerAdRunnable implements Runnable {
    public final LeftDrawerFragment fragment;
    public final int mode;

    public LeftDrawerAdRunnable(LeftDrawerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // With no activity there is no thread to post to, so mode 0 stops without touching
                // the container.
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                if (Storage.getInstance().isAdRemoved()) {
                    activity.runOnUiThread(new LeftDrawerAdRunnable(fragment, 2));
                    return;
                }
                NativeAd nativeAd = InitNativeAd.INSTANCE.getGlobalNativeDrawer();
                if (nativeAd != null) {
                    activity.runOnUiThread(new MainUiRunnable(4, fragment, nativeAd));
                } else {
                    activity.runOnUiThread(new LeftDrawerAdRunnable(fragment, 1));
                }
                return;
            }
            case 1: {
                // The container may not exist, and a null one is left alone.
                if (fragment.adContainer == null) {
                    return;
                }
                fragment.adContainer.setVisibility(View.GONE);
                return;
            }
            default: {
                if (fragment.adContainer == null) {
                    return;
                }
                fragment.adContainer.setVisibility(View.GONE);
                return;
            }
        }
    }
}

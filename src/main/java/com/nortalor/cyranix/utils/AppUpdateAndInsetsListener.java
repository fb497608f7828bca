/*
 * Serves two callbacks from one class, each reading the shared target in its own way. As a
 * window-insets listener it copies one set of insets into the margins of an array of views. As a
 * success listener for the app update lookup it stores the AppUpdateInfo on an InAppUpdateUtil and
 * tells that util's listener either that an update is downloaded or that one is available. The two
 * callbacks share no state beyond the target object given at construction.
 */
package com.nortalor.cyranix.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

/**
 * The type of target depends on the interface in use: a View[] for onApplyWindowInsets and an
 * InAppUpdateUtil for onSuccess. The other cast throws ClassCastException.
 */
public final class AppUpdateAndInsetsListener implements OnSuccessListener<AppUpdateInfo>, OnApplyWindowInsetsListener {
    /**
     * Set once at construction; each callback casts it to the type it expects.
     */
    public final Object target;

    public AppUpdateAndInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View root, WindowInsetsCompat insetsCompat) {
        View[] views = (View[]) target;

        // One Insets value, for the type mask 647, is read once and copied to every view, so all
        // views get the same four margins.
        Insets insets = insetsCompat.getInsets(647);

        int count = views.length;
        for (int i = 0; i < count; ++i) {
            View view = views[i];
            // Null entries are skipped, and views whose layout params are not MarginLayoutParams
            // are left unchanged.
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                    marginLayoutParams.leftMargin = insets.left;
                    marginLayoutParams.topMargin = insets.top;
                    marginLayoutParams.rightMargin = insets.right;
                    marginLayoutParams.bottomMargin = insets.bottom;

                    // The margins are changed on the existing params object; handing it back
                    // through setLayoutParams makes the view lay out again with them.
                    view.setLayoutParams(marginLayoutParams);
                }
            }
        }

        // The insets are returned as received, so the same values still reach the rest of the
        // hierarchy.
        return insetsCompat;
    }

    @Override
    public void onSuccess(AppUpdateInfo update) {
        InAppUpdateUtil updateUtil = (InAppUpdateUtil) this.target;

        // The info is stored before any check, so the util keeps the latest lookup even when no
        // listener is told.
        updateUtil.appUpdateInfo = update;
        int installStatus = update.installStatus();
        int availability = update.updateAvailability();

        // An install status of 11 is checked first; only when it is not 11 is an availability of 2
        // considered.
        if (installStatus == 11) {
            InAppUpdateUtil.InAppUpdateListener statusListener = updateUtil.listener;
            if (statusListener != null) {
                statusListener.onUpdateDownloaded();
            }
        } else if (availability == 2) {
            // The listener hears of an available update only when a flexible update is allowed.
            if (update.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                InAppUpdateUtil.InAppUpdateListener listener = updateUtil.listener;
                if (listener != null) {
                    listener.onUpdateAvailable();
                }
            }
        }
    }
}

package com.nortalor.cyranix.utils;

import android.app.PendingIntent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnSuccessListener;

import df.l_2;

import z0.e2_2;
import z0.x_2;

/**
 * The type of target depends on the interface in use: a View[] for j and an InAppUpdateUtil for
 * onSuccess. The other cast throws ClassCastException.
 */
public final class AppUpdateAndInsetsListener implements OnSuccessListener, x_2 {
    public final Object target;

    public AppUpdateAndInsetsListener(Object target) {
        this.target = target;
    }

    @Override
    public e2_2 j(View root, e2_2 insetsCompat) {
        View[] views = (View[]) target;

        q0.d_2 insets = insetsCompat.a.h(647);

        int count = views.length;
        for (int i = 0; i < count; ++i) {
            View view = views[i];
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                    // These replace any earlier margins rather than adding to them; views without
                    // margin params are left untouched.
                    marginLayoutParams.leftMargin = insets.a;
                    marginLayoutParams.topMargin = insets.b;
                    marginLayoutParams.rightMargin = insets.c;
                    marginLayoutParams.bottomMargin = insets.d;

                    view.setLayoutParams(marginLayoutParams);
                }
            }
        }

        // Returns the same insets object unchanged.
        return insetsCompat;
    }

    @Override
    public void onSuccess(Object result) {
        InAppUpdateUtil updateUtil = (InAppUpdateUtil) this.target;
        df.a_2 update = (df.a_2) result;

        // The result is stored before the checks, so the latest one is kept whichever branch runs.
        updateUtil.appUpdateHelper = update;
        int installStatus = update.b;
        int availability = update.a;

        // This is checked first, so an install status of 11 takes precedence over availability.
        if (installStatus == 11) {
            InAppUpdateUtil.InAppUpdateListener statusListener = updateUtil.listener;
            if (statusListener != null) {
                statusListener.onUpdateAvailable();
            }
        } else if (availability == 2) {
            l_2.a();
            PendingIntent pendingIntent = update.c;
            // The failure callback fires only when update.c is non-null and a listener is set.
            if ((pendingIntent == null ? null : pendingIntent) != null) {
                InAppUpdateUtil.InAppUpdateListener listener = updateUtil.listener;
                if (listener != null) {
                    listener.onUpdateFailed();
                }
            }
        }
    }
}

/*
 * Shows the splash title, then after four seconds moves on to the next screen, but only while the
 * fragment is resumed. Two flags gate this: splashTimeUp is set by the timer, and resumed is set
 * in onResume and cleared in onSaveInstanceState. Whichever comes last, the timer or onResume,
 * calls proceedToNextScreen, which then chooses the route through the host activity.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

public class SplashFragment extends Fragment {

    /**
     * Host activity set from outside. When it is null, the banner stays and proceedToNextScreen
     * does nothing.
     */
    public MainActivity activity;

    public interface ActivityCallBack {
        void proceedAfterLoad();
    }

    public boolean resumed = false;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_splash,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.title_img_cyranix);

        Utilities.loadImage(getContext(), R.drawable.home_title_cyranix, imageView, -1);
        // The delayed callback is never removed, so it can fire after the view is gone.
        // proceedToNextScreen checks attachment itself before doing anything.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // proceed to next screen only if the app is resumed
                splashTimeUp = true;
                proceedToNextScreen();
            }
        }, 4000);
        if(activity != null) activity.hideBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (splashTimeUp) {
            proceedToNextScreen();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared once state is saved so that no navigation is attempted until the next onResume.
        // That onResume retries if the timer has already fired.
        resumed = false;
    }

    public boolean splashTimeUp;

    public void proceedToNextScreen() {
        if (getContext() == null || getActivity() == null || !isAdded()) {
            return;
        }
        // allow proceeding only if the app is resumed
        if (!resumed) {
            return;
        }
        if(activity != null) {
            if (!activity.isFinishing()) {
                // When isFacebookLogin is false and the activity is visible, the login flow runs.
                // Otherwise openLobby(false) is called.
                if (!LogInUtil.isFacebookLogin(activity.getCurrentUser()) && activity.isActivityVisible) {
                    // A first session with stored user stats continues straight on. Otherwise the
                    // login or main screen is shown, and a user whose login state is 3 has its
                    // status set to false and is passed to onAuthSuccess.
                    if (Storage.getInstance().isFirstSession() && Storage.getInstance().getUserStats() != null) {
                        activity.continueAfterLogin();
                    } else {
                        activity.showLoginOrMainScreen();
                        if (activity.getCurrentUser() != null) {
                            if (LogInUtil.getLoginState(activity.getCurrentUser()) == 3) {
                                activity.setStatusSafely(false);
                                if (activity.getCurrentUser() != null) {
                                    LogInUtil.getInstance().onAuthSuccess(activity, activity.getCurrentUser(), activity.authLogInCallback);
                                }
                            }
                        }
                    }
                } else {
                    activity.openLobby(false);
                }
            }
            // Reset only when an activity is present, so each timer firing navigates at most once.
            // With no activity the flag stays set, and a later onResume tries again.
            splashTimeUp = false;
        }
    }
}

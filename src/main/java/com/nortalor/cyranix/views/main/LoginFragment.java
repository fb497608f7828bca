/*
 * Sets up the sign-in screen. Two buttons get `LoginClickListener` with codes 1 and 0, the version
 * and the current Firebase user id are shown, and an emphasis animation runs on the first button.
 * The host is taken as the `LoginInteractionListener` in `onAttach` and dropped in `onDetach`.
 * `GuestPopupCallback` handles the popup's result. A non-null result reports success when the host
 * `MainActivity` is visible and otherwise shows a no-internet toast. A null result asks for signup
 * if the fragment is visible.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.LobbyInteractionListener;
import com.nortalor.cyranix.contracts.LoginInteractionListener;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup;
import com.google.firebase.auth.FirebaseAuth;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;

public class LoginFragment extends Fragment {

    /**
     * Null when the host does not implement the interface or after `onDetach`; every use checks
     * for null first.
     */
    public LoginInteractionListener listener;
    public TextView versionText;
    public TextView userIdText;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is only logged, not rejected, so the fragment still runs
        // with a null listener.
        if (context instanceof LoginInteractionListener) {
            listener = (LoginInteractionListener) context;
        } else {
            Utilities.logI("LoginFragment", "must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_login_to_fb).setOnClickListener(new LoginClickListener(this, 1));
        view.findViewById(R.id.btn_play_as_guest).setOnClickListener(new LoginClickListener(this, 0));

        versionText = view.findViewById(R.id.versionName);
        userIdText = view.findViewById(R.id.userId);

        // The version shown is this fixed literal formatted into the string resource, not a value
        // read at runtime.
        String version = getString(R.string.version, "9.7.32");
        versionText.setText(version);

        try {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            // `getCurrentUser` returns null when no one is signed in, so each step is checked
            // before reading the uid.
            if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null
                    && firebaseAuth.getCurrentUser().getUid() != null) {
                String userId = firebaseAuth.getCurrentUser().getUid();
                // A uid equal to either listed value triggers a forced sign-out: an analytics
                // event, Firebase sign-out, then clearing of the stored user id, login data and
                // shared preferences.
                if (userId.equals("1") || userId.equals("2")) {
                    AnalyticsHelper.init(requireContext());
                    AnalyticsHelper.logForceSignOut();

                    FirebaseAuth.getInstance().signOut();
                    Storage.getInstance().setUserID(null);
                    Storage.clearLoginRelatedData();
                    SharedPrefUtils.Companion.clearPreferences(requireContext());
                }

                // `userId` was read before any sign-out above, so the old uid is still displayed
                // in that case.
                userIdText.setText(getString(R.string.user_id) + ": " + userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }

        AnimationUtil.startEmphasis(view.findViewById(R.id.btn_login_to_fb_parrent), view.findViewById(R.id.emphasisParent),
                view.findViewById(R.id.emphasisShine));
        ((TextView)view.findViewById(R.id.fb_welcome_coins_val)).setText(getString(R.string.fb_free_coins, Utilities.getCoinCountText(Storage.getInstance().getFacebookWelcomeCoins(), 10000L)));

        ImageView titleImg = view.findViewById(R.id.title_img_cyranix);
        Utilities.loadImage(getContext(), R.drawable.home_title_cyranix, titleImg, -1);
    }

    /**
     * Set back to null by `GuestPopupCallback.onDismiss`.
     */
    public PlayAsGuestPopup guestPopup;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so popup callbacks arriving after detach find no listener and do nothing.
        listener = null;
    }

    /**
     * Holds the fragment strongly, so the fragment stays reachable for as long as the popup keeps
     * this callback.
     */
    public static class GuestPopupCallback implements PlayAsGuestPopup.PlayAsGuestPopupCallback {
        public final LoginFragment fragment;

        public GuestPopupCallback(LoginFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Object obj) {
            // A non-null result takes the success path; a null one takes the signup path below.
            if (obj != null) {
                if (this.fragment.getActivity() != null) {
                    boolean activityVisible;
                    try {
                        if (this.fragment.getActivity() != null) {
                            // A host that is not a `MainActivity` throws `ClassCastException` and
                            // is treated as not visible.
                            activityVisible = ((MainActivity) this.fragment.getActivity()).isActivityVisible;
                        } else {
                            activityVisible = false;
                        }
                    } catch (ClassCastException e) {
                        activityVisible = false;
                    }
                    // Only a visible host gets `onLoginSuccess`; the early return skips the toast.
                    if (activityVisible) {
                        LoginInteractionListener listener = this.fragment.listener;
                        if (listener != null) {
                            listener.onLoginSuccess();
                        }
                        return;
                    }
                }
                // Reached when the host exists but is not visible or not a `MainActivity`; the
                // user sees the no-internet message.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity();
                    FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                    toast.message = this.fragment.getString(R.string.no_internet);
                    toast.show();
                }
            } else if (this.fragment.isVisible()) {
                LoginInteractionListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.onSignupRequested();
                }
            }
        }

        @Override
        public void onDismiss() {
            // Clears the reference once the popup closes, whatever result it gave.
            this.fragment.guestPopup = null;
        }
    }
}

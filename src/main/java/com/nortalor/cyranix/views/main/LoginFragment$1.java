package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.LoginInteractionListener;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup;

/**
 * Handles the guest popup result. A non-null result continues to login, and a null result asks for
 * signup.
 */
class LoginFragment$1 implements PlayAsGuestPopup.PlayAsGuestPopupCallback {
    public final LoginFragment fragment;

    public LoginFragment$1(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        if (obj != null) {
            if (this.fragment.getActivity() != null) {
                boolean activityVisible;
                try {
                    if (this.fragment.getActivity() != null) {
                        // A host that is not a MainActivity throws ClassCastException and is
                        // treated as not visible.
                        activityVisible = ((MainActivity) this.fragment.getActivity()).isActivityVisible;
                    } else {
                        activityVisible = false;
                    }
                } catch (ClassCastException e) {
                    activityVisible = false;
                }
                // Login success is reported only while the host is visible. Otherwise control
                // falls through to the no-internet toast.
                if (activityVisible) {
                    LoginInteractionListener listener = this.fragment.listener;
                    if (listener != null) {
                        listener.onLoginSuccess();
                    }
                    return;
                }
            }
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity();
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = this.fragment.getString(R.string.no_internet);
                toast.show();
            }
        } else if (this.fragment.isVisible()) {
            // A null result acts only while the fragment is visible, and otherwise it is ignored.
            LoginInteractionListener listener = this.fragment.listener;
            if (listener != null) {
                listener.onSignupRequested();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Dropping the reference lets the fragment tell that no popup is open.
        this.fragment.guestPopup = null;
    }
}

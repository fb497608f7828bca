/*
 * Reads whether the Android ID and the advertising ID were already sent and whether this is a
 * first session, and from that decides updateAndroidId and a logged identifier. It may block on
 * Tasks.await for the Firebase Installations ID, so it must run off the main thread; there that
 * call throws and the identifier falls back to an empty string.
 */
package com.nortalor.cyranix.rdb.util;

import android.content.Context;

import com.nortalor.cyranix.MainViewModel;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;
import com.nortalor.cyranix.utils.Utilities;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Starts the guest login with the Android ID. The result goes to AuthResponseCallback together with
 * updateAndroidId.
 */
public final class GuestRegisterTask implements Runnable {

    public final AuthLogInCallback callback;
    public final LogInUtil logInUtil;
    public final Context context;
    public final MainViewModel viewModel;

    public GuestRegisterTask(LogInUtil logInUtil, MainViewModel viewModel, Context context, AuthLogInCallback callback) {
        this.logInUtil = logInUtil;
        this.viewModel = viewModel;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {

        Utilities.logD("LoginUtil", "LoginState : registerAsGuest called");

        boolean isAndroidIdSent = Storage.getInstance().isAndroidIdSent();
        boolean isAdvertIdSent = Storage.getInstance().isAdvertIdSent();
        boolean isFreshUser = Storage.getInstance().isFirstSession();

        Utilities.logD("LoginUtil", "LoginState : isAndroidIdSent: " + isAndroidIdSent + ", isAdvertIdSent: " + isAdvertIdSent);
        Utilities.logD("LoginUtil", "LoginState : isFreshUser: " + isFreshUser);

        String identifier = null, newIdentifier;

        boolean updateAndroidId = true, updateAdvertId = false;

        // updateAndroidId ends false exactly when the Android ID was already sent, and true
        // otherwise. Example: advertising ID sent but Android ID not sent gives identifier equal
        // to the advertising ID and updateAndroidId true.
        if (isAdvertIdSent) {
            if (!isAndroidIdSent) {
                identifier = Storage.getInstance().getAdvertisingId();
                updateAndroidId = true;
            } else {
                updateAndroidId = false;
            }
        } else {
            if (!isAndroidIdSent) {
                // A fresh user with neither ID sent keeps identifier null and skips the blocking
                // Installations lookup.
                if (!isFreshUser) {

                    try {
                        identifier = Tasks.await(FirebaseInstallations.getInstance().getId());
                    } catch (Exception e) {
                        e.printStackTrace();

                        CommonUtil.logException(e);

                        // An empty string, unlike null, marks a lookup that was attempted and
                        // failed.
                        identifier = "";
                    }
                }
                updateAndroidId = true;
            } else {
                updateAndroidId = false;
            }
        }

        // The login request is given the Android ID in every branch; identifier appears only in
        // the log line below.
        newIdentifier = Utilities.getAndroidId();

        Utilities.logD("LoginUtil", "LoginState : identifier: " + identifier + ", newIdentifier: " + newIdentifier);

        Utilities.logD("LoginUtil", "LoginState : update AndroidId: " + updateAndroidId + ", updateAdvertId: " + updateAdvertId);

        viewModel.guestUserLogIn(newIdentifier, new AuthResponseCallback(logInUtil, updateAndroidId, viewModel, context, callback));

    }
}

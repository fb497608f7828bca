/*
 * Completion listener for the Firebase sign-in made during the main-server login. It first clears
 * the shared loginInFlight flag. On success it saves the config as user info and hands the
 * signed-in Firebase user to onAuthSuccess. On failure it resets stored user info only for invalid
 * credentials and then calls onFailure.
 */
package com.nortalor.cyranix.rdb.util;

import android.content.Context;

import com.nortalor.cyranix.MainViewModel;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.MainServerConfig;
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;
import com.nortalor.cyranix.utils.Utilities;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

public final class CustomLoginListener implements OnCompleteListener<AuthResult> {

    public final LogInUtil logInUtil;
    public final MainServerConfig config;
    public final Context context;
    public final AuthLogInCallback callback;

    public CustomLoginListener(LogInUtil logInUtil,
                               MainServerConfig config,
                               MainViewModel viewModel,
                               Context context,
                               AuthLogInCallback callback) {
        this.logInUtil = logInUtil;
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {

        // Cleared before the outcome is checked, so the flag is reset on success and failure
        // alike.
        logInUtil.loginInFlight.set(false);

        Utilities.logD("LoginUtil", "LoginState : customLoginOnMainServer task " + task.isSuccessful());


        if (task.isSuccessful()) {
            // User info is stored only for a successful task, and before onAuthSuccess runs.
            Storage.getInstance().setUserInfo(config);

            String authkey = ((AuthResult) task.getResult()).getUser().getUid();

            FirebaseUser firebaseUser = ((AuthResult) task.getResult()).getUser();

            // The return keeps the onFailure call at the end from running after a successful
            // sign-in.
            logInUtil.onAuthSuccess(context, firebaseUser, callback);

            return;
        }
        Exception exception = task.getException();
        if (exception != null && exception.getMessage() != null) {
            String errorMessage = exception.getMessage();

        }
        if (!task.isSuccessful()) {
            try {
                // Other failure types keep the stored user info and go straight to onFailure.
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    String errorCode = "";
                    if (task.getException() != null) {
                        if (task.getException().getMessage() != null)
                            errorCode = task.getException().getMessage();
                    }
                    Storage.getInstance().resetUserInfo();
                    boolean listenerSet = task.isSuccessful();


                }
            } catch (Exception e) {
                // An exception while resetting is logged and swallowed, so onFailure is still
                // reached.
                e.printStackTrace();

                CommonUtil.logException(e);

            }
        }

        // Reached by every unsuccessful task.
        callback.onFailure();
    }
}

/*
 * Continues a login after an auth response arrives, with the branch chosen by mode. Mode 0 hands
 * the response and the source's LogInUtil to LogInUtil.handleAuthResponse. Mode 1 copies the
 * response's c, user type and vid into a fresh MainServerConfig and calls loginOnMainServer with
 * it. If any step of mode 1 throws, the error is logged and onFailure is posted to the main looper
 * through a CallbackTask.
 */
package com.nortalor.cyranix.rdb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.MainViewModel;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.AuthResponse;
import com.nortalor.cyranix.models.MainServerConfig;
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;
import com.nortalor.cyranix.views.MainActivity;

import java.util.Objects;

/**
 * The AuthResponseCallback constructor gives mode 0, which handles the auth response. The LogInUtil
 * constructor gives mode 1, which signs in on the main server.
 */
public final class AuthResponseTask implements Runnable {
    public final Context context;
    public final AuthLogInCallback callback;
    public final MainViewModel viewModel;
    public final int mode;

    public final AuthResponse response;

    /**
     * run casts this by mode, to AuthResponseCallback for mode 0 and to LogInUtil otherwise, so
     * the constructor used must match the branch taken.
     */
    public final Object source;

    public AuthResponseTask(Context context, MainViewModel viewModel,
                            AuthResponse response, AuthLogInCallback callback, LogInUtil source) {
        this.mode = 1;
        this.source = source;
        this.response = response;
        this.viewModel = viewModel;
        this.context = context;
        this.callback = callback;
    }

    public AuthResponseTask(AuthResponseCallback source, MainViewModel viewModel,
                            Context context, AuthResponse response, AuthLogInCallback callback) {
        this.mode = 0;
        this.source = source;
        this.viewModel = viewModel;
        this.context = context;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                LogInUtil logInUtil = ((AuthResponseCallback) source).logInUtil;
                LogInUtil.handleAuthResponse(context, viewModel, response, callback, logInUtil);
                break;
            }

            default: {

                LogInUtil logInUtil = (LogInUtil) source;
                try {
                    if (response.isNew() == 1) {
                        MainActivity.isBillingReady = true;
                    }
                    // Clearing happens before loginOnMainServer is called, and a throw from here
                    // on skips the login and takes the failure path below.
                    Storage.clearLoginRelatedData();


                    java.lang.String userAuth = response.getC();
                    MainServerConfig config = new MainServerConfig();
                    config.setC(userAuth);
                    config.setUserType(response.getUserType());
                    config.setVid(response.getVid());

                    logInUtil.loginOnMainServer(viewModel, context, config, callback);
                } catch (Exception e) {
                    e.printStackTrace();

                    CommonUtil.logException(e);



                    // A main-looper Handler makes onFailure run on the main thread, whatever
                    // thread executed run.
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    // A null callback throws here inside the catch block, so that exception leaves
                    // run and no failure is posted.
                    Objects.requireNonNull(callback);
                    mainHandler.post(new CallbackTask(callback, 0));
                }
            }
        }
    }
}

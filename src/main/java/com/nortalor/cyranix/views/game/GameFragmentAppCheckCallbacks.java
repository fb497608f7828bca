/*
 * Bundles four unrelated callbacks in one class that holds a target object and a boolean. The
 * callback the caller registers decides how target is cast, so target must match it: a
 * GameFragment for the Lottie result, a Context for the success listener, a kg.c_2 for the success
 * continuation and a gg.d_2 for the task continuation. Any other type throws ClassCastException.
 * The boolean is final, so it stays as given at construction.
 */
package com.nortalor.cyranix.views.game;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.x1_2;

import app.support.BooleanStateRunnable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.FirebaseException;

public final class GameFragmentAppCheckCallbacks implements LottieListener<LottieComposition>, Continuation, SuccessContinuation, OnSuccessListener {
    public final Object target;
    public final boolean proxyRetention;

    public GameFragmentAppCheckCallbacks(Object obj, boolean z) {
        this.target = obj;
        this.proxyRetention = z;
    }

    @Override
    public void onResult(LottieComposition lottieComposition) {
        GameFragment gameFragment = (GameFragment) this.target;
        if (lottieComposition == null || gameFragment.getActivity() == null || gameFragment.lottieView == null) {
            return;
        }
        gameFragment.lottieView.setComposition(lottieComposition);
        // Posts the BooleanStateRunnable 10 ms after the new composition is set, passing the flag
        // on unchanged.
        gameFragment.lottieView.postDelayed(new BooleanStateRunnable(6, gameFragment, this.proxyRetention), 10L);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Context context = (Context) this.target;
        Void result = (Void) obj;
        SharedPreferences.Editor edit = android.support.v4.media.session.a_2.f(context).edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // the Void result is ignored.
        edit.putBoolean("proxy_retention", this.proxyRetention);
        edit.apply();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        kg.c_2 tokenProvider = (kg.c_2) this.target;
        // Wraps the integrity token and the flag in a kg.a_2 and runs the call on tokenProvider.e
        // through Tasks.call, so the returned Task completes when that call does.
        return Tasks.call(tokenProvider.e, new cl.a_2(6, tokenProvider, new kg.a_2(((IntegrityTokenResponse) obj).token(), this.proxyRetention, 0)));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        gg.d_2 appCheckTokenManager = (gg.d_2) this.target;
        // A true flag skips the cache and always goes on to request a new token. Example: if b + c
        // lies 400000 ms after now, the cached token is returned; at 200000 ms the code falls
        // through to a new request.
        if (!this.proxyRetention) {
            gg.b_2 cachedAppCheckToken = appCheckTokenManager.m;
            // reuse the cached token while more than five minutes of validity remain
            if (cachedAppCheckToken != null && (cachedAppCheckToken.b + cachedAppCheckToken.c) - System.currentTimeMillis() > 300000L) {
                return Tasks.forResult(gg.c_2.a(appCheckTokenManager.m));
            }
        }
        if (appCheckTokenManager.l == null) {
            // Without l no request can be made, so a completed Task carrying the fixed string and
            // a FirebaseException is returned rather than a failed Task.
            return Tasks.forResult(new gg.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", new FirebaseException("No AppCheckProvider installed.")));
        }
        Task task2 = appCheckTokenManager.n;
        // A new request starts only when none is in flight; a still-running n is shared, so
        // overlapping calls wait on the same request.
        if (task2 == null || task2.isComplete() || appCheckTokenManager.n.isCanceled()) {
            appCheckTokenManager.n = ((kg.c_2) appCheckTokenManager.l).a(false).onSuccessTask(appCheckTokenManager.g, new x1_2(appCheckTokenManager, 25));
        }
        return appCheckTokenManager.n.continueWithTask(appCheckTokenManager.h, new f3.l_2(appCheckTokenManager));
    }
}

/*
 * Routes many SDK callback interfaces through one object. Only a() and c() look at the mode; every
 * other method forwards to a fixed static call. Almost all the work is in c(boolean), where each
 * mode from 3 to 22 enables one feature, and any other mode uses the default branch. Every branch
 * acts only when the argument is true. Most branches skip their work when y9.a_2.b returns true
 * for their class, and hand any Throwable to y9.a_2.a instead of letting it escape.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.activity.result.ActivityResult;

import app.dispatch2.MiscTask;

import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.facebook.internal.j1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseRegistrar;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared callback; {@code mode} selects which behaviour the interface methods run.
 */
public final class SdkInitStepDispatcher
        implements OnCompleteListener, RtmShared.CallbackMode, com.facebook.internal.v_2,
        com.mbridge.msdk.tracker.f_2, g.a_2, INativeTokenGeneratorListener,
        IInvocationCallbackInvoker, ng.f_2 {
    /**
     * Set once at construction. The same class can therefore be instantiated with different modes
     * for unrelated callbacks.
     */
    public final int mode;

    public SdkInitStepDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e_2 event) {
        switch (mode) {
            case 24: return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
            default: return LogCpt.g(event);
        }
    }

    @Override
    public void c(boolean isRestricted) {
        switch (mode) {
            case 3: {
                // Registers three handlers with b0_2.a, one each for CrashReport, ErrorReport and
                // AnrReport, and only when h0_2.c() also returns true.
                if ((isRestricted) && com.facebook.h0_2.c()) {
                    com.facebook.internal.b0_2.a(new t2.f_2(29), com.facebook.internal.y_2.CrashReport);
                    com.facebook.internal.b0_2.a(new v9.e_2(0), com.facebook.internal.y_2.ErrorReport);
                    com.facebook.internal.b0_2.a(new v9.e_2(1), com.facebook.internal.y_2.AnrReport);
                }
            }
            return;
            case 4: {
                if ((isRestricted) && !y9.a_2.b(com.facebook.appevents.n_2.class)) {
                    try {
                        com.facebook.appevents.m_2 bridge = new com.facebook.appevents.m_2();
                        // The m_2 instance is added to i0_2.e before i0_2.d() is called, so it is
                        // already in that collection when d() runs.
                        com.facebook.internal.i0_2.e.add(bridge);
                        com.facebook.internal.i0_2.d();
                    } catch (Throwable th) {
                        y9.a_2.a(com.facebook.appevents.n_2.class, th);
                    }
                }
            }
            return;
            case 5: {
                if (isRestricted) {
                    // Modes 5, 6 and 7 each set one static flag on t_2 (m, n and o respectively).
                    // None of them ever clears it.
                    com.facebook.t_2.m = true;
                }
            }
            return;
            case 6: {
                if (isRestricted) {
                    com.facebook.t_2.n = true;
                }
            }
            return;
            case 7: {
                if (isRestricted) {
                    com.facebook.t_2.o = true;
                }
            }
            return;
            case 8: {
                if ((isRestricted) && !y9.a_2.b(d9.a_2.class)) {
                    try {
                        try {
                            // The work is queued on t_2's executor rather than run here. An
                            // Exception thrown during submission is swallowed, while an Error
                            // still reaches y9.a_2.a.
                            com.facebook.t_2.d().execute(new MiscTask(22));
                        } catch (Exception e) {
                            com.facebook.t_2 sdk = com.facebook.t_2.a;
                        }
                    } catch (Throwable th) {
                        y9.a_2.a(d9.a_2.class, th);
                    }
                }
            }
            return;
            case 9: {
                if ((isRestricted)) {
                    n9.a_2 instance = n9.a_2.a;
                    if (!y9.a_2.b(n9.a_2.class)) {
                        try {
                            // The fetch and parse run only while b is false. After one call that
                            // yields a non-empty set, later calls skip straight past.
                            if (!n9.a_2.b) {
                                n9.a_2 target = n9.a_2.a;
                                if (!y9.a_2.b(target)) {
                                    try {
                                        // A null result from i0_2.k leaves the previously stored c
                                        // as it was.
                                        com.facebook.internal.f0_2 features = com.facebook.internal.i0_2.k(com.facebook.t_2.b(), false);
                                        if (features != null) {
                                            JSONArray input = features.v;
                                            boolean excluded = y9.a_2.b(target);
                                            HashSet parsed = null;
                                            if (!excluded) {
                                                try {
                                                    HashSet result;
                                                    try {
                                                        // A null result from j1_2.g, or an Exception it
                                                        // throws, becomes an empty set. So c is replaced
                                                        // rather than kept stale.
                                                        result = j1_2.g(input);
                                                        if (result == null) {
                                                            result = new HashSet<>();
                                                        }
                                                    } catch (Exception e) {
                                                        result = new HashSet<>();
                                                    }
                                                    parsed = result;
                                                } catch (Throwable th) {
                                                    y9.a_2.a(target, th);
                                                }
                                            }
                                            n9.a_2.c = parsed;
                                        }
                                    } catch (Throwable th) {
                                        y9.a_2.a(target, th);
                                    }
                                }
                                // b records whether c has entries. For example, an array that
                                // parses to three entries sets b true; an empty one leaves b
                                // false, so the next call fetches again.
                                n9.a_2.b = !n9.a_2.c.isEmpty();
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(n9.a_2.class, th);
                        }
                    }
                }
            }
            return;
            case 10: {
                if ((isRestricted)) {
                    m9.q_2 instance = m9.q_2.a;
                    if (!y9.a_2.b(m9.q_2.class)) {
                        try {
                            // Exactly one path runs: m9.o_2.l() when o9.i_2.c() is false, or
                            // raising q_2.e and then calling q_2.d() when it is true.
                            if (!o9.i_2.c()) {
                                m9.o_2.l();
                            } else {
                                m9.q_2.e.set(true);
                                m9.q_2.d();
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(m9.q_2.class, th);
                        }
                    }
                }
            }
            return;
            case 11: {
                if ((isRestricted)) {
                    n9.i_2 instance = n9.i_2.a;
                    if (!y9.a_2.b(n9.i_2.class)) {
                        try {
                            // Follows the same guarded, run-once pattern as mode 9. Here
                            // features.u is passed to target.a, and b turns true when either c or
                            // d is non-empty.
                            if (!n9.i_2.b) {
                                n9.i_2 target = n9.i_2.a;
                                if (!y9.a_2.b(target)) {
                                    try {
                                        com.facebook.internal.f0_2 features = com.facebook.internal.i0_2.k(com.facebook.t_2.b(), false);
                                        if (features != null) {
                                            target.a(features.u);
                                        }
                                    } catch (Throwable th) {
                                        y9.a_2.a(target, th);
                                    }
                                }
                                n9.i_2.b = !n9.i_2.c.isEmpty() || !n9.i_2.d.isEmpty();
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(n9.i_2.class, th);
                        }
                    }
                }
            }
            return;
            case 12: {
                if ((isRestricted)) {
                    boolean eligforinstr = true;
                    n9.f_2 instance = n9.f_2.a;
                    if (!y9.a_2.b(n9.f_2.class)) {
                        try {
                            // b is set before a() runs on the singleton, so that call already sees
                            // it true.
                            n9.f_2.b = eligforinstr;
                            n9.f_2.a.a();
                        } catch (Throwable th) {
                            y9.a_2.a(n9.f_2.class, th);
                        }
                    }
                }
            }
            return;
            case 13: {
                if ((isRestricted) && !y9.a_2.b(n9.d_2.class)) {
                    try {
                        n9.d_2 target = n9.d_2.a;
                        if (!y9.a_2.b(target)) {
                            try {
                                com.facebook.internal.f0_2 features = com.facebook.internal.i0_2.k(com.facebook.t_2.b(), false);
                                if (features != null) {
                                    // c only gains a value here and is never cleared. b becomes
                                    // true whenever c is non-null, whether c came from this fetch
                                    // or an earlier one.
                                    n9.d_2.c = features.q;
                                }
                            } catch (Throwable th) {
                                y9.a_2.a(target, th);
                            }
                        }
                        if (!(n9.d_2.c == null)) {
                            n9.d_2.b = true;
                        }
                    } catch (Throwable th) {
                        y9.a_2.a(n9.d_2.class, th);
                    }
                }
            }
            return;
            case 14: {
                if ((isRestricted)) {
                    n9.b_2 eventBindings = n9.b_2.a;
                    if (!y9.a_2.b(n9.b_2.class)) {
                        try {
                            n9.b_2 eventBindingsTarget = n9.b_2.a;
                            if (!y9.a_2.b(eventBindingsTarget)) {
                                try {
                                    com.facebook.internal.f0_2 features = com.facebook.internal.i0_2.k(com.facebook.t_2.b(), false);
                                    if (features != null) {
                                        // Unlike mode 9, a null parse keeps the old c, and an
                                        // Exception from j1_2.g goes to y9.a_2.a instead of
                                        // producing an empty set.
                                        HashSet parsed = j1_2.g(features.r);
                                        if (parsed != null) {
                                            n9.b_2.c = parsed;
                                        }
                                    }
                                } catch (Throwable th) {
                                    y9.a_2.a(eventBindingsTarget, th);
                                }
                            }
                            HashSet c = n9.b_2.c;
                            // b is only ever set true here, never reset. It requires a non-null,
                            // non-empty c.
                            if (c != null && !c.isEmpty()) {
                                n9.b_2.b = true;
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(n9.b_2.class, th);
                        }
                    }
                }
            }
            return;
            case 15: {
                if (isRestricted) {
                    n9.g_2 instance = n9.g_2.a;
                    if (!y9.a_2.b(n9.g_2.class)) {
                        try {
                            // a() runs first so the emptiness check sees whatever it stored in c.
                            n9.g_2.a.a();
                            if (!n9.g_2.c.isEmpty()) {
                                n9.g_2.b = true;
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(n9.g_2.class, th);
                        }
                    }
                }
            }
            return;
            case 16: {
                if ((isRestricted)) {
                    n9.h_2 instance = n9.h_2.a;
                    if (!y9.a_2.b(n9.h_2.class)) {
                        try {
                            n9.h_2.a.a();
                            // Unlike mode 15, b is recomputed in both directions: false when c and
                            // d are both empty, true otherwise.
                            if (n9.h_2.c.isEmpty() && n9.h_2.d.isEmpty()) {
                                n9.h_2.b = false;
                            } else {
                                n9.h_2.b = true;
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(n9.h_2.class, th);
                        }
                    }
                }
            }
            return;
            case 17: {
                if (!isRestricted) {
                    return;
                }
                try {
                    // The called code may raise JSONException without declaring it.
                    if (false) {
                        throw (JSONException) null;
                    }
                    Object[] objArr = new Object[1];
                    com.facebook.w_2 callback = new com.facebook.w_2(1);
                    // Builds a GET request whose path is t_2.b() with /cloudbridge_settings
                    // appended, with w_2(1) as its callback. The request is logged under
                    // APP_EVENTS and then sent with d().
                    com.facebook.y_2 graphRequest = new com.facebook.y_2(null,
                            com.facebook.t_2.b().concat("/cloudbridge_settings"), null, com.facebook.c0_2.GET, callback,
                            32);
                    objArr[0] = graphRequest;
                    yl.c_2 logger = com.facebook.internal.x0_2.d;
                    yl.c_2.y(com.facebook.d0_2.APP_EVENTS, "e9.e", " \n\nCreating Graph Request: \n=============\n%s\n\n ", objArr);
                    graphRequest.d();
                } catch (JSONException e) {
                    // On JSONException only a log entry is written, holding the exception text
                    // from vf.d0_2.z. Nothing is retried.
                    Object[] objArr = new Object[1];
                    yl.c_2 logger = com.facebook.internal.x0_2.d;
                    com.facebook.d0_2 behavior = com.facebook.d0_2.APP_EVENTS;
                    objArr[0] = vf.d0_2.z(e);
                    yl.c_2.y(behavior, "e9.e", " \n\nGraph Request Exception: \n=============\n%s\n\n ", objArr);
                }
            }
            return;
            case 18: {
                if ((isRestricted)) {
                    j9.c_2 instance = j9.c_2.a;
                    if (!y9.a_2.b(j9.c_2.class)) {
                        try {
                            // Sets b, builds an i9.a_2 from t_2.a(), and forms the endpoint by
                            // placing t_2.r between the www prefix and the trigger registration
                            // path.
                            j9.c_2.b = true;
                            j9.c_2.c = new i9.a_2(com.facebook.t_2.a());
                            j9.c_2.d = "https://www." + com.facebook.t_2.r + "/privacy_sandbox/mobile/register/trigger";
                        } catch (Throwable th) {
                            y9.a_2.a(j9.c_2.class, th);
                        }
                    }
                }
            }
            return;
            case 19: {
                if ((isRestricted)) {
                    // This branch has no y9.a_2 check or catch, so a Throwable from k9.b_2.a()
                    // reaches the caller.
                    k9.b_2.a();
                }
            }
            return;
            case 20: {
                if ((isRestricted)) {
                    AtomicBoolean atomicBoolean = l9.b_2.a;
                    if (!y9.a_2.b(l9.b_2.class)) {
                        try {
                            // Sets the shared AtomicBoolean, which was already read into a local
                            // above. Repeated true arguments leave it true.
                            l9.b_2.a.set(true);
                        } catch (Throwable th) {
                            y9.a_2.a(l9.b_2.class, th);
                        }
                    }
                }
            }
            return;
            case 21: {
                if ((isRestricted)) {
                    r9.b_2 instance = r9.b_2.a;
                    if (!y9.a_2.b(r9.b_2.class)) {
                        try {
                            // b is set before r9.b_2.a.b() runs.
                            r9.b_2.b = true;
                            r9.b_2.a.b();
                        } catch (Throwable th) {
                            y9.a_2.a(r9.b_2.class, th);
                        }
                    }
                }
            }
            return;
            case 22: {
                if ((isRestricted)) {
                    p9.h_2 instance = p9.h_2.a;
                    if (!y9.a_2.b(p9.h_2.class)) {
                        try {
                            // The p9.h_2 check gates the branch, but the work itself is
                            // MiscTask(29) on t_2's executor.
                            MiscTask task = new MiscTask(29);
                            try {
                                com.facebook.t_2.d().execute(task);
                            } catch (Exception e) {
                                // a rejected execution is ignored
                            }
                        } catch (Throwable th) {
                            y9.a_2.a(p9.h_2.class, th);
                        }
                    }
                }
            }
            return;
            default: {
                if ((isRestricted)) {
                    // Every mode not listed above ends up here, including 0 to 2 and 24. It sets
                    // h9.b_2.b and then calls a() on the singleton.
                    h9.b_2 instance = h9.b_2.a;
                    if (!y9.a_2.b(h9.b_2.class)) {
                        try {
                            h9.b_2.b = true;
                            h9.b_2.a.a();
                        } catch (Throwable th) {
                            y9.a_2.a(h9.b_2.class, th);
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public Object d(androidx.appcompat.widget.z_2 container) {
        // Ignores the mode. It forwards the container to DatabaseRegistrar.a and returns that
        // result.
        return DatabaseRegistrar.a(container);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // Hands every invocation to SharedInstances.a, whatever the mode.
        SharedInstances.a(invocation);
    }

    @Override
    public void onActivityResult(Object result) {
        // The argument must be an ActivityResult, otherwise the cast throws ClassCastException.
        FullScreenWebViewDisplay.A((ActivityResult) result);
    }

    @Override
    public void onComplete(Task task) {
    }

    @Override
    public void onReady(String token) {
        // Passes each token to InMemoryTokenStorage.a.
        InMemoryTokenStorage.a(token);
    }
}

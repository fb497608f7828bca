/*
 * Holds one untyped value plus an integer kind and implements many unrelated callback, provider
 * and visitor interfaces; most methods cast value to the type that method needs and forward to it
 * or read from it. An instance can therefore serve only the methods that match what it was built
 * around, and any other one fails with ClassCastException. The kind tag is consulted only in
 * get(), while the single-int constructor uses its argument to choose which empty collection to
 * create. Some constructors also hand this holder to the object they wrap, so the two refer to
 * each other.
 */
package app.library;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Window;

import androidx.databinding.m_2;
import androidx.databinding.y_2;
import androidx.lifecycle.x_2;

import app.dispatch3.MediaPreparedListener;

import app.permission.PermissionCallback;

import app.subtitle.ChallengeClickListener;

import com.bumptech.glide.load.data.f_2;
import sdkcopy.com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.login.q0_2;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.firebase_auth_api.zzaba;
import com.google.android.gms.internal.firebase_auth_api.zzafi;
import com.google.android.gms.internal.firebase_auth_api.zzaga;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.p0_2;
import sdkcopy.com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfp;
import sdkcopy.com.google.android.gms.internal.play_billing.zzfv;
import sdkcopy.com.google.android.gms.internal.play_billing.zzhr;
import sdkcopy.com.google.android.gms.measurement.internal.zzgu;
import sdkcopy.com.google.android.gms.measurement.internal.zzic;
import sdkcopy.com.google.android.gms.measurement.internal.zzji;
import sdkcopy.com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u144b;

import app.dispatch4.CallbackRunnable;
import app.dispatch4.PendingEvent;
import app.dispatch4.ScriptParser;
import app.dispatch4.MainThreadExecutor;
import app.dispatch4.AdQualityLogger;
import app.dispatch4.EventDispatcher;
import app.dispatch4.ItemParser;
import app.dispatch4.EventReporter;
import app.dispatch4.StateListener;
import app.dispatch4.RequestListener;
import app.dispatch4.ActionTask;
import app.dispatch4.Token;
import app.dispatch4.QualityEvent;
import app.dispatch4.HttpResponse;
import app.dispatch4.TokenType;
import app.dispatch4.DispatchHolder;
import app.dispatch4.MainThreadTask;

import app.query.PlayerDelayedTask;
import app.query.TreePath;
import app.query.VoidCallback;

import app.delegate.ClaimResultCallback;

import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.inappmessaging.HostModule;
import app.inappmessaging.InAppProvider;
import app.inappmessaging.TokenRefreshHolder;

import app.rxsingle.SingleObserverWrapper;

import org.json.JSONArray;

import app.menu.BidUpdateRunnable;
import app.menu.ActionClickListener;

import app.holder.ExpressionItemParser;

import app.executors.DelayedPostRunnable;

import app.network.ResponseCallback;

import app.provider.ValueProvider;
import app.visitor.TreeVisitor;
import app.analytics.EventListener;
import app.rxhelper.DisposableSupport;
import app.rxdispose.Disposable;
import app.sort.MultiComparator;
import app.sync.KeyTracker;
import app.node.NamedKey;
import app.node.NodeKey;
import app.checks.Checks;
import auth.internal.BackgroundTimer;
import app.text.StringTemplates;
import app.consent.ConsentKickRetryTask;

public final class TypedHolder implements f_2, m_2, ValueProvider, AdViewParentApi, q0_2, zzaga, ChallengeClickListener, app.factory.AdsInitTask, ItemParser, RequestListener, app.rxobserver.AdsInitTask, EventListener, ActionClickListener, InAppProvider, TreeVisitor, ResponseCallback, OnFailureListener {
    public static volatile TypedHolder instance;
    /**
     * Fixed at construction; get() switches on it and every other method ignores it.
     */
    public final int kind;
    /**
     * Each method casts this without checking, so its runtime type must match whichever interface
     * method is called.
     */
    public Object value;

    public TypedHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so null, "" and strings of two or more characters
     * such as "ab" all yield zzji.UNINITIALIZED; only a one-character string has its character
     * passed to zzjl.e. The result is tagged kind 22.
     */
    public static TypedHolder fromString(String str) {
        return new TypedHolder(!TextUtils.isEmpty(str) && str.length() <= 1 ? zzjl.e(str.charAt(0)) : zzji.UNINITIALIZED, 22);
    }

    /**
     * With onSuccess, onError and onComplete, lets this holder act as the observer for the stored
     * SingleObserverWrapper: the subscription is attached to the wrapper and each terminal signal
     * goes straight to its downstream.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableSupport.attach((SingleObserverWrapper) this.value, disposable);
    }

    /**
     * Sorts the incoming list in place with the stored comparator and returns that same list
     * object, so an unmodifiable list throws UnsupportedOperationException.
     */
    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (MultiComparator) this.value);
        return list;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        zzpg service = (zzpg) this.value;
        // With a non-empty app id the event is not logged inline; it is wrapped, with this holder,
        // both strings and the bundle, in a ConsentKickRetryTask handed to service.c().I.
        if (!TextUtils.isEmpty(str)) {
            service.c().I(new ConsentKickRetryTask(17, this, str, str2, bundle, false));
            return;
        }
        // A null or empty app id only records a warning naming the event (str2), and even that is
        // skipped when the service has no host.
        zzic host = service.l;
        if (host != null) {
            zzgu monitor = host.f;
            zzic.l(monitor);
            monitor.g.b(str2, "AppId not known when logging event");
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void onComplete() {
        ((SingleObserverWrapper) this.value).downstream.onComplete();
    }

    @Override
    public final void onCloseMenu(BidUpdateRunnable menu, boolean closeAll) {
        ((ClaimResultCallback) this.value).onMenuClosed(menu);
    }

    @Override
    public final Object parse(ArrayList arrayList) {
        // Reads an identifier, then a token that checkToken validates alongside that identifier,
        // then a conditional expression, all from the same token list, and returns
        // Pair(identifier, expression).
        ScriptParser scriptParser = (ScriptParser) this.value;
        Token nextToken = scriptParser.nextToken(arrayList);
        // Any other first token aborts with u144b at the parser's errorPosition, with the token
        // appended to the message.
        if (nextToken.type != TokenType.IDENTIFIER) {
            throw new u144b(scriptParser.errorPosition, null, StringFog.decrypt("", "") + nextToken);
        }
        String str = nextToken.text;
        scriptParser.checkToken(scriptParser.nextToken(arrayList), StringFog.decrypt("", ""), str, StringFog.decrypt("", ""));
        return new Pair(str, scriptParser.parseConditional(arrayList));
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // Status decides the path: any 2xx such as 204 is success and returns early; 403 notifies
        // listeners; any other code such as 404 or 500 only logs. Both non-success paths end by
        // running CallbackRunnable(this, 1) on the main thread.
        int i = response.status.code;
        // Shared loop index; only one of the two loops below runs per call, so each starts from 0.
        int i2 = 0;
        if (200 <= i && i <= 299) {
            String str = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            AdQualityLogger.logEvents(str, str, (JSONArray) ((MediaPreparedListener) this.value).payload, true);
            ArrayList pending = (ArrayList) ((MediaPreparedListener) this.value).items;
            // The whole payload has already been logged once; each pending event is now posted
            // separately to the background handler for the dispatcher's reporter.
            int size = pending.size();
            while (i2 < size) {
                Object obj = pending.get(i2);
                i2++;
                PendingEvent pendingEvent = (PendingEvent) obj;
                EventReporter reporter = ((EventDispatcher) ((MediaPreparedListener) this.value).owner).reporter;
                QualityEvent event = pendingEvent.event;
                // getClass() serves only as a null check: a null reporter throws
                // NullPointerException before this event is posted.
                reporter.getClass();
                DispatchHolder.backgroundHandler().post(new MainThreadTask(17, reporter, event));
            }
            // Runs only after every pending event has been queued, carrying the response in
            // MainThreadTask 15.
            MainThreadExecutor.execute(new MainThreadTask(15, this, response));
            return;
        }
        if (i == 403) {
            EventDispatcher dispatcher = (EventDispatcher) ((MediaPreparedListener) this.value).owner;
            // Holding the dispatcher's lock keeps other code synchronized on it from changing the
            // listener list mid-walk; each listener gets its own ActionTask (22) on the main
            // thread.
            synchronized (dispatcher) {
                ArrayList arrayList = ((EventDispatcher) ((MediaPreparedListener) this.value).owner).listeners;
                int size = arrayList.size();
                while (i2 < size) {
                    Object obj = arrayList.get(i2);
                    i2++;
                    StateListener stateListener = (StateListener) obj;
                    MainThreadExecutor.execute(new ActionTask(stateListener, 22));
                }
            }
        } else {
            String str = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            AdQualityLogger.log(str);
        }
        MainThreadExecutor.execute(new CallbackRunnable(this, 1));
    }

    @Override
    public final Object get() {
        // Kinds 4, 24 and 25 have their own branches; any other kind, including those set by the
        // other constructors, falls to the default and needs value to be a HostModule.
        switch (this.kind) {
            case 4:
                return new PermissionCallback((app.permission.BidUpdateRunnable) ((app.provider.AdsInitTask) this.value).source);
            case 24:
                com.google.android.gms.internal.firebase_auth_api.a_2 holder = (com.google.android.gms.internal.firebase_auth_api.a_2) this.value;
                // Each call wraps holder.b in a fresh holder of kind 20, so callers get a new
                // instance every time.
                return new TypedHolder((DelayedPostRunnable) holder.b, 20);
            case 25:
                Application application = (Application) ((ExpressionItemParser) this.value).application;
                com.facebook.appevents.j_2.d(application);
                return application;
            default:
                HostModule hostModule = (HostModule) this.value;
                // getClass() only forces a NullPointerException for a null module; the returned
                // host name is a constant.
                hostModule.getClass();
                return "firebaseinappmessaging.googleapis.com";
        }
    }

    /**
     * With the three methods below, describes a timeline holding one event at time 0: negative
     * times have no cues and report index 0 as the next event, while from 0 on the stored list
     * applies and -1 reports no further event. For example, getCues(-5) is empty and getCues(0)
     * returns value.
     */
    @Override
    public final List getCues(long timeUs) {
        return timeUs >= 0 ? (List) this.value : Collections.EMPTY_LIST;
    }

    @Override
    public final long getEventTime(int i) {
        // Only index 0 exists, matching getEventTimeCount; any other index fails the check.
        Checks.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final Object h() {
        // Rewinds to position 0 so the caller reads from the start, leaving limit and contents as
        // they are. Calling position through Buffer binds to the method every Java runtime has
        // rather than the covariant ByteBuffer override of newer ones.
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public final void i(x_2 owner) {
    }

    public final void putBoolean(String key, boolean enabled) {
        DelayedPostRunnable runnable = (DelayedPostRunnable) this.value;
        // prepare() must run before the application is taken from the runnable to open the
        // preferences.
        runnable.prepare();
        SharedPreferences.Editor editor = ((Application) runnable.application)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        editor.putBoolean(key, enabled);
        editor.apply();
    }

    @Override
    public final Activity k() {
        return (Activity) this.value;
    }

    @Override
    public final Object visit(TreePath path, Object obj, Object obj2) {
        PlayerDelayedTask playerDelayedTask = (PlayerDelayedTask) obj;
        Void accumulator = (Void) obj2;
        KeyTracker keyTracker = (KeyTracker) this.value;
        VoidCallback voidCallback = (VoidCallback) keyTracker.callback;
        // A single-entry task is reduced to that entry only when the path is non-empty; at the
        // root every entry is walked, even if there is just one.
        if (!path.isEmpty() && playerDelayedTask.hasSingleEntry()) {
            NodeKey key = playerDelayedTask.singleEntry().key;
            // The tracker records the original key before the callback receives the form produced
            // by KeyTracker.toKey; the loop below keeps the same order.
            NodeKey mapped = KeyTracker.toKey(key);
            keyTracker.visitKey(key);
            voidCallback.invoke(mapped);
            return null;
        }
        ArrayList entries = playerDelayedTask.entries();
        int size = entries.size();
        int i = 0;
        while (i < size) {
            Object entry = entries.get(i);
            i++;
            NodeKey key = ((NamedKey) entry).key;
            NodeKey mapped = KeyTracker.toKey(key);
            keyTracker.visitKey(key);
            voidCallback.invoke(mapped);
        }
        return null;
    }

    /**
     * The response is cast to zzaia before forwarding, so any other zzafi subtype throws
     * ClassCastException.
     */
    @Override
    public final void n(zzafi response) {
        ((zzaga) this.value).n((zzaia) response);
    }

    public final void writeMessage(int fieldNumber, Object message, i1_2 schema) throws zzfv {
        // Writes fieldNumber with 2, then the value from lite.c(schema), and only then lets the
        // schema write the message back through this holder, so that value has to be known before
        // the body is written.
        p0_2 writer = (p0_2) this.value;
        zzfa lite = (zzfa) message;
        writer.s(fieldNumber, 2);
        writer.u(lite.c(schema));
        schema.c(lite, this);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.value, configuration);
    }

    @Override
    public final void onError(Throwable th) {
        ((SingleObserverWrapper) this.value).downstream.onError(th);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only network failures schedule a retry; every other exception leaves the refresh
        // unscheduled.
        if (exc instanceof FirebaseNetworkException) {
            Logger logger = BackgroundTimer.logger;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            BackgroundTimer backgroundTimer = (BackgroundTimer) ((TokenRefreshHolder) this.value).refresher;
            // Backoff ladder: 30, 60, 120, 240 and 480 double, 960 is the cap. So 240 becomes 480,
            // 480 becomes 960, 960 stays 960, and any value off the ladder, such as 0 or 45,
            // restarts at 30.
            int i = (int) backgroundTimer.delaySeconds;
            backgroundTimer.delaySeconds = (i == 30 || i == 60 || i == 120 || i == 240 || i == 480)
                    ? 2L * backgroundTimer.delaySeconds
                    : (i == 960 ? 960L : 30L);
            DefaultClock.getInstance().getClass();
            // The delay is in seconds, so both the absolute refresh time and the handler delay are
            // scaled to milliseconds: a 60 s delay posts the refresh task 60000 ms from now.
            backgroundTimer.refreshAt = (backgroundTimer.delaySeconds * 1000) + System.currentTimeMillis();
            logger.v(StringTemplates.withPrefix(backgroundTimer.refreshAt, "Scheduling refresh for "));
            backgroundTimer.handler.postDelayed(backgroundTimer.refreshTask, backgroundTimer.delaySeconds * 1000);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((SingleObserverWrapper) this.value).downstream.onSuccess(obj);
    }

    /**
     * Never returns normally: a null argument throws NullPointerException from getClass(),
     * anything else ClassCastException; q throws ClassCastException even for null.
     */
    @Override
    public final void p(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void q(Object obj) {
        throw new ClassCastException();
    }

    @Override
    public final boolean onOpenSubMenu(BidUpdateRunnable menu) {
        // The window callback, when present, is told of the menu with feature id 108; either way
        // the submenu is reported as handled.
        Window.Callback callback = ((ClaimResultCallback) this.value).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    public final void writeMessageSetItem(int typeId, Object message) throws zzfv {
        // Both branches bracket the item with u(11) and u(12) and write typeId through t(2, ...);
        // they differ only in the payload, a zzfp going through h(3, ...) and anything else, which
        // must then be a zzhr, through u(26) and p.
        p0_2 writer = (p0_2) this.value;
        if (message instanceof zzfp) {
            zzfp bytes = (zzfp) message;
            writer.u(11);
            writer.t(2, typeId);
            writer.h(3, bytes);
            writer.u(12);
            return;
        }
        zzhr lite = (zzhr) message;
        writer.u(11);
        writer.t(2, typeId);
        writer.u(26);
        writer.p(lite);
        writer.u(12);
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) {
        ((Activity) this.value).startActivityForResult(intent, i);
    }

    /**
     * Ignores both arguments and runs CallbackRunnable(this, 0), unlike the 1 used after a
     * non-success response.
     */
    @Override
    public final void onRequestFailed(HttpResponse response, String str) {
        MainThreadExecutor.execute(new CallbackRunnable(this, 0));
    }

    @Override
    public final Object provide() {
        // A null from the wrapped provider is rejected with NullPointerException instead of being
        // returned.
        app.config.ChallengeClickListener challengeClickListener = (app.config.ChallengeClickListener) ((app.factory.AdsInitTask) this.value).provide();
        if (challengeClickListener != null) {
            return challengeClickListener;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Kind 9 stores the delegate that zza and n forward to.
     */
    public TypedHolder(zzaba api, zzaga delegate) {
        this.kind = 9;
        this.value = delegate;
    }

    /**
     * Kind 10 wraps the writer used by writeMessage and writeMessageSetItem and stores this holder
     * in writer.a, so writer and holder reference each other from construction on.
     */
    public TypedHolder(p0_2 writer) {
        this.kind = 10;
        this.value = writer;
        writer.a = this;
    }

    /**
     * The argument picks the initial value: 5 an empty CopyOnWriteArrayList, 6 an empty HashMap,
     * 17 leaves value null, and any other number, say 3, an empty HashSet.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                this.value = new CopyOnWriteArrayList<>();
                return;
            case 6:
                this.value = new HashMap<>();
                return;
            case 17:
                return;
            default:
                this.value = new HashSet<>();
                return;
        }
    }

    @Override
    public final void zza(String str) {
        ((zzaga) this.value).zza(str);
    }

    /**
     * Kind 2 builds its y_2 from the binding, field id and queue and passes this holder into it,
     * so the holder exists before its value does.
     */
    public TypedHolder(androidx.databinding.x_2 binding, int localFieldId, ReferenceQueue queue) {
        this.kind = 2;
        this.value = new y_2(binding, localFieldId, this, queue);
    }
}

/*
 * Acts as several unrelated callbacks and helpers behind one type: kind records which setup a
 * constructor chose, and the untyped slots owner and delegate hold that use's state, which each
 * method casts back to the type it expects. It serves as the Play Billing connection listener for
 * BillingManager, an OkHttp Callback feeding a yo.g_2 handler, an HTTP/2 frame logger over a
 * Logger and Level, a holder of a file lock, and a padding helper for a CardView. A method works
 * only on an instance built for its use, because its casts depend on that.
 */
package billing;

import media.timeline.g_2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import sdkcopy.androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbl;
import sdkcopy.com.google.android.gms.ads.internal.util.zze;
import sdkcopy.com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;

import d3.l_2;

import app.dispatch4.m3;

import f8.n_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.Buffer;
import okio.ByteString;

import s2.w_2;

import sl.p_2;
import sl.q_2;
import sl.r_2;

import tb.i_2;

import u2.a0_2;
import u2.c0_2;
import u2.e_2;
import u2.z_2;

import yo.o0;
import yo.u0_2;
import yo.x_2;

public final class BillingCallbacks implements BillingClientStateListener, zzatw, Callback {
    /**
     * Set by every constructor; in this class only toString reads it, to print a kind 9 instance
     * as a request.
     */
    public final int kind;
    /**
     * First state slot; depending on the constructor it holds a Context, a Logger, a FileChannel,
     * a URL string, a Runnable or a handler.
     */
    public Object owner;
    /**
     * Second state slot; depending on the constructor it holds a BillingManager, a Level, a
     * FileLock, a listener, an n_2 or a CardView.
     */
    public Object delegate;

    /**
     * Kind 8 keeps only the context. Every other kind also builds an n_2 from it, which
     * createInterceptors later hands to two of its entries.
     */
    public BillingCallbacks(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.owner = context;
                break;
            default:
                this.owner = context;
                this.delegate = new n_2(context, 2);
                break;
        }
    }

    /**
     * BillingManager and BillingRunnable call this with kind 0, a BillingManager as delegate and a
     * Runnable as owner to get a connection listener.
     */
    public BillingCallbacks(int kind, Object delegate, Object owner) {
        this.kind = kind;
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * Kind 7 failure callback: owner is the URL that d reports and delegate the listener it
     * notifies; the zzbl argument is not stored.
     */
    public BillingCallbacks(zzbl util, String url, i_2 listener) {
        this.kind = 7;
        this.owner = url;
        this.delegate = listener;
    }

    /**
     * Kind 2 filter for log2: delegate is the minimum level and owner, the tag set, starts null,
     * so the tag test passes until a set is stored.
     */
    public BillingCallbacks(ph.b_2 minLevel) {
        this.kind = 2;
        this.owner = null;
        this.delegate = minLevel;
    }

    /**
     * Kind 4 starts an empty HashMap in owner. Kind 6 sets up the frame logger, using the Logger
     * named after p_2 at FINE. Any other kind gets a DataOutputStream in delegate writing into the
     * ByteArrayOutputStream in owner, which starts with room for 512 bytes and grows as needed.
     */
    public BillingCallbacks(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.owner = new HashMap();
                this.delegate = null;
                break;
            case 6:
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(p_2.class.getName());
                pf.d_2.i(level, "level");
                this.delegate = level;
                pf.d_2.i(logger, "logger");
                this.owner = logger;
                break;
            default:
                ByteArrayOutputStream baOut = new ByteArrayOutputStream(512);
                this.owner = baOut;
                this.delegate = new DataOutputStream(baOut);
                break;
        }
    }

    /**
     * Kind 9: owner keeps request.b, which toString prints as the url, and delegate is a p6.c_2
     * built from request.c.
     */
    public BillingCallbacks(mi.a_2 request) {
        this.kind = 9;
        this.owner = (ul.a_2) request.b;
        io.grpc.okhttp.internal.e_2 spec = (io.grpc.okhttp.internal.e_2) request.c;
        this.delegate = new p6.c_2(spec);
    }

    public BillingCallbacks(CardView cardView) {
        this.kind = 10;
        this.delegate = cardView;
    }

    /**
     * The boolean is ignored; acquireLock uses this with kind 1 to pair a FileChannel (owner) with
     * its FileLock (delegate).
     */
    public BillingCallbacks(Object owner, boolean flag, Object delegate, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks in lock() until it
     * holds an exclusive lock on the whole file; a returned kind 1 instance must later get
     * releaseLock. On an IOException, an Error or a lock already held within this process, it
     * returns null after undoing whatever was acquired.
     */
    public static BillingCallbacks acquireLock(Context context) {
        FileLock fileLock = null;
        FileChannel open = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            open = new RandomAccessFile(lockFile, "rw").getChannel();
            fileLock = open.lock();
            return new BillingCallbacks(open, false, fileLock, 1);
        } catch (IOException | Error | OverlappingFileLockException e) {
        }
        // Reached only after a caught exception; cleanup runs in reverse order of acquisition.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException e2) {
            }
        }
        if (open == null) {
            return null;
        }
        try {
            open.close();
        } catch (IOException e3) {
        }
        return null;
    }

    /**
     * Hex-encodes at most the first 64 bytes without consuming the buffer and adds "..." when it
     * is longer; 10 bytes give 20 hex chars, and 100 bytes give 128 hex chars followed by "...".
     */
    public static String hexSnapshot(Buffer buffer) {
        if (buffer.size() <= 64) {
            return buffer.snapshot().hex();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(buffer.snapshot((int) Math.min(buffer.size(), 64)).hex());
        sb.append("...");
        return sb.toString();
    }

    /**
     * Builds the entries in this order: an l_2 and a c0_2 that share this instance's context and
     * n_2, each with its own listener; two entries on the handler's looper; then an e3.b_2 and a
     * w2.e_2. It needs an instance from the Context constructor with a kind other than 8, because
     * delegate must hold the n_2.
     */
    public final s2.d_2[] createInterceptors(Handler handler, w_2 codecListener, w_2 sinkListener, w_2 looperListener, w_2 secondLooperListener) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.owner;
        arrayList.add(new l_2(context, (n_2) this.delegate, handler, codecListener));
        m3 builder = new m3();
        builder.b = context;
        e_2 defaults = e_2.c;
        builder.d = a0_2.a;
        m2.b_2.j(!builder.a);
        builder.a = true;
        // Fills c and e only when they are still unset, using an empty k2.c_2 array and a kind 8
        // instance that holds only the context.
        if (((ki.a_2) builder.c) == null) {
            builder.c = new ki.a_2(new k2.c_2[0]);
        }
        if (((BillingCallbacks) builder.e) == null) {
            builder.e = new BillingCallbacks(context, 8);
        }
        z_2 sink = new z_2(builder);
        arrayList.add(new c0_2(context, (n_2) this.delegate, handler, sinkListener, sink));
        arrayList.add(new g_2(looperListener, handler.getLooper()));
        arrayList.add(new y2.b_2(secondLooperListener, handler.getLooper()));
        arrayList.add(new e3.b_2());
        arrayList.add(new w2.e_2(w2.b_2.w9));
        return (s2.d_2[]) arrayList.toArray(new s2.d_2[0]);
    }

    /**
     * Kind 6 only. Every log method checks this first, so no message string is built while the
     * stored level (FINE from the constructor) is disabled.
     */
    public boolean isLoggable() {
        return ((Logger) this.owner).isLoggable((Level) this.delegate);
    }

    /**
     * Kind 7: logs the URL together with the error text, then calls the listener with null, so the
     * listener gets null for a failed load.
     */
    @Override
    public final void d(zzaub error) {
        String str = (String) this.owner;
        String valueOf = error.toString();
        // The capacity is the lengths of both strings plus 21 fixed chars: 20 for "Failed to load
        // URL: " and one for the newline.
        String message = r2.e_2.j(new StringBuilder((String.valueOf(str).length() + 21) + String.valueOf(valueOf).length()), "Failed to load URL: ", str, "\n", valueOf);
        int logLevel = zze.b;
        zzo.d(message);
        ((i_2) this.delegate).a(null);
    }

    /**
     * The length printed is the one the caller passes, not the buffer size, and at most 64 buffer
     * bytes appear as hex.
     */
    public final void logData(q_2 direction, int streamId, Buffer buffer, int length, boolean endStream) {
        if (isLoggable()) {
            ((Logger) this.owner).log((Level) this.delegate,
                    direction + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length
                    + " bytes=" + hexSnapshot(buffer));
        }
    }

    /**
     * Copies the debug data into a fresh Buffer only to reuse hexSnapshot; length shows the full
     * size even when the hex stops at 64 bytes.
     */
    public final void logGoAway(q_2 direction, int lastStreamId, tl.a_2 errorCode, ByteString byteString) {
        if (isLoggable()) {
            Logger logger = (Logger) this.owner;
            Level level = (Level) this.delegate;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(direction).append(" GO_AWAY: ").append("lastStreamId=").append(lastStreamId).append(" errorCode=").append(errorCode).append(" length=").append(byteString.size()).append(" bytes=").append(hexSnapshot(new Buffer().write(byteString)));
            logger.log(level, stringBuilder.toString());
        }
    }

    public final void logPing(q_2 direction, long data) {
        if (isLoggable()) {
            ((Logger) this.owner).log((Level) this.delegate, direction + " PING: ack=false bytes=" + data);
        }
    }

    public final void logRstStream(q_2 direction, int streamId, tl.a_2 errorCode) {
        if (isLoggable()) {
            ((Logger) this.owner).log((Level) this.delegate,
                    direction + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Includes only the settings that settings.m reports present for the setting's index, reads
     * each value from the int array in settings.c at that index, and prints them in r_2
     * declaration order, since EnumMap iterates by ordinal.
     */
    public final void logSettings(q_2 direction, com.facebook.appevents.q_2 settings) {
        if (isLoggable()) {
            Logger logger = (Logger) this.owner;
            Level level = (Level) this.delegate;
            StringBuilder builder = new StringBuilder().append(direction).append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap(r_2.class);
            for (r_2 setting : r_2.values()) {
                if (settings.m(setting.d())) {
                    enumMap.put(setting, Integer.valueOf(((int[]) settings.c)[setting.d()]));
                }
            }
            logger.log(level, builder.append(enumMap.toString()).toString());
        }
    }

    public final void logWindowUpdate(q_2 direction, int streamId, long increment) {
        if (isLoggable()) {
            Logger logger = (Logger) this.owner;
            Level level = (Level) this.delegate;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(direction).append(" WINDOW_UPDATE: ").append("streamId=").append(streamId).append(" windowSizeIncrement=").append(increment);
            logger.log(level, stringBuilder.toString());
        }
    }

    /**
     * Kind 2: a message passes when its level is at or above the minimum and, in addition, no tag
     * set is stored, the level ranks above DEBUG, or the set holds the tag. With tags {net}, a
     * DEBUG message tagged ui fails the tag test. A passing level other than ERROR, WARN, INFO or
     * DEBUG throws a RuntimeException.
     */
    public final void log2(ph.b_2 level, String tag) {
        HashSet tags = (HashSet) this.owner;
        if (level.ordinal() >= ((ph.b_2) this.delegate).ordinal()
                && (tags == null || level.ordinal() > ph.b_2.DEBUG.ordinal() || tags.contains(tag))) {
            switch (level) {
                case ERROR:
                case WARN:
                case INFO:
                case DEBUG:
                    break;
                default:
                    throw new RuntimeException("Should not reach here!");
            }
        }
    }

    /**
     * Kind 0: after this, queryProductDetailsList and BillingRunnable call startConnection again
     * before their next query.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        ((BillingManager) this.delegate).connected = false;
    }

    /**
     * Code 0 marks the manager connected before the pending task in owner runs, so the task finds
     * connected set; the task runs right away inside this callback. Any other code leaves
     * connected as it was, and responseCode is stored in every case.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager manager = (BillingManager) this.delegate;
        billingResult.getResponseCode();
        if (billingResult.getResponseCode() == 0) {
            manager.connected = true;
            Runnable runnable = (Runnable) this.owner;
            if (runnable != null) {
                runnable.run();
            }
        }
        manager.responseCode = billingResult.getResponseCode();
    }

    /**
     * Passes the IOException and the pending x_2 to the handler's i; a throw from i goes to u0_2.r
     * and is printed instead of leaving this callback.
     */
    @Override
    public final void onFailure(Call call, IOException iOException) {
        try {
            ((yo.g_2) this.owner).i((x_2) this.delegate, iOException);
        } catch (Throwable th) {
            u0_2.r(th);
            th.printStackTrace();
        }
    }

    /**
     * The handler gets exactly one of f with the parsed result or i with a parse failure. A throw
     * from f is caught by the inner block and never turns into a call to i.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        yo.g_2 handler = (yo.g_2) this.owner;
        x_2 pendingCall = (x_2) this.delegate;
        try {
            o0 parsed = pendingCall.c(response);
            try {
                handler.f(pendingCall, parsed);
            } catch (Throwable th) {
                u0_2.r(th);
                th.printStackTrace();
            }
        } catch (Throwable th2) {
            u0_2.r(th2);
            try {
                handler.i(pendingCall, th2);
            } catch (Throwable th3) {
                u0_2.r(th3);
                th3.printStackTrace();
            }
        }
    }

    /**
     * Kind 1 counterpart of acquireLock: releases the lock, then closes its channel; IOExceptions
     * are swallowed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.delegate).release();
            ((FileChannel) this.owner).close();
        } catch (IOException e) {
        }
    }

    /**
     * Kind 9 prints Request{url=...} with owner; other kinds use Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                return "Request{url=" + ((ul.a_2) this.owner) + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Kind 10: saves the requested padding in the CardView's d rect, then passes CardView.b the
     * sum of it and the c rect for each side; left 8 with c.left 4 gives 12.
     */
    public final void setContentPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.delegate;
        cardView.d.set(left, top, right, bottom);
        Rect rect = cardView.c;
        CardView.b(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }
}

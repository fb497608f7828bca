/*
 * One object serves many unrelated callback and adapter interfaces: the int type picks a behavior,
 * and target holds the object each method works on. Most methods cast target to the single class
 * they need, so a method works only when target was built for it; a mismatch ends in
 * ClassCastException. k, m, o and toString switch on type to choose between targets. The
 * constructors either take a target, build one from the type, or fix the type at 25 for a
 * ClipData-based builder or 14 for a Context.
 */
package auth.internal;

import a1.w_2;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import sdkcopy.androidx.viewpager2.widget.ViewPager2;

import sdkcopy.com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import sdkcopy.com.google.android.gms.ads.OnUserEarnedRewardListener;
import sdkcopy.com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import sdkcopy.com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.jd_2;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.wh_2;
import com.google.android.gms.internal.ads.zzcdk;
import sdkcopy.com.google.android.gms.internal.ads.zzdjn;
import sdkcopy.com.google.android.gms.internal.ads.zzdml;
import sdkcopy.com.google.android.gms.internal.ads.zzfzg;
import sdkcopy.com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import sdkcopy.com.google.android.material.behavior.SwipeDismissBehavior;
import sdkcopy.com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;

import j2.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import je.g0_2;

import m2.u_2;

import rl.y1_2;

import w7.s_2;

import wg.a2_2;

import yo.o0;

import z0.e2_2;
import z0.y0_2;

public final class MultiTypeHolder implements Continuation, p.i_2, org.chromium.net.c_2, w_2, zzfzg, g0_2, y1_2, n8.a_2, SuccessContinuation,
        OnUserEarnedRewardListener, ud.a_2, w2.b_2, s_2, CustomEventBannerListener, zzhcv, yo.g_2, z0.d_2, z7.j_2 {
    /**
     * Selects the branch in the switching methods and, in the type-only constructor, which target
     * is built; it is final and never changes.
     */
    public final int type;
    /**
     * Not final. The type-only constructor leaves it null for any type outside its cases, and
     * methods that dereference it then throw NullPointerException.
     */
    public Object target;

    public MultiTypeHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Classifies a media format by its MIME type. A non-null type that x_2.f accepts goes through
     * the switch; every result is built by s2.d_2.c, and only the first argument varies. For
     * example, image/heic on API 25 breaks out and returns c(1, 0, 0, 0), and image/png returns
     * c(4, 0, 0, 0) at any level. A null or rejected MIME type returns c(0, 0, 0, 0).
     */
    public int A(androidx.media3.common.b_2 format) {
        String mimeType = format.m;
        if (mimeType != null && x_2.f(mimeType)) {
            int sdkInt = u_2.a;
            // AVIF needs API 34 and HEIC/HEIF API 26; the other image types are always supported.
            switch (format.m) {
                case "image/avif":
                    if (sdkInt >= 34) {
                        return s2.d_2.c(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= 26) {
                        return s2.d_2.c(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return s2.d_2.c(4, 0, 0, 0);
                default:
                    break;
            }
            // Reached by an image type outside the list, or by AVIF or HEIC/HEIF when their API
            // check fails.
            return s2.d_2.c(1, 0, 0, 0);
        }
        return s2.d_2.c(0, 0, 0, 0);
    }

    @Override
    public Object a() {
        // Target must be a zg.d_2. Its fields b through h are passed in that order, each cast to
        // the type the s7.r_2 constructor takes.
        zg.d_2 providers = (zg.d_2) target;
        return new s7.r_2((v7.d_2) providers.b, (v7.d_2) providers.c, (v7.d_2) providers.d, (v7.d_2) providers.e, (s7.o_2) providers.f, (s7.o_2) providers.g, (ki.a_2) providers.h);
    }

    @Override
    public void b(int code, long startTimeMillis, String message) {
        // Elapsed time since the given start: a start of 1000 with a clock of 1250 gives 250 ms.
        // It is reported with the code and message through the target's h.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        ((zzk) target).h.e(code, elapsedMillis, null, null, message);
    }

    @Override
    public z0.h_2 build() {
        // Builds the ContentInfo.Builder held in target and wraps the platform ContentInfo in
        // og.g_2 and then z0.h_2. d, n and setExtras fill the same builder, so their values count
        // only if called before this.
        return new z0.h_2(new og.g_2(((ContentInfo.Builder) target).build()));
    }

    @Override
    public int c() throws IOException {
        // Reads two bytes as a big-endian unsigned 16-bit value. Java evaluates the left p()
        // first, so bytes 0xFF then 0xD8 give 0xFFD8. End of stream on either read throws from p.
        return (p() << 8) | p();
    }

    @Override
    public void d(Uri uri) {
        t2.k.w((ContentInfo.Builder) target, uri);
    }

    @Override
    public FileChannel e() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) target;
        // getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or
        // socket. The descriptor is closed before throwing because the caller never gets it back.
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
        }
        // The descriptor is handed to an AutoCloseInputStream, which closes it when that stream is
        // closed, and the stream's FileChannel is returned.
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    /**
     * Completes the yo.h_2 target with the response; i completes the same target exceptionally
     * with the failure instead.
     */
    @Override
    public void f(yo.d_2 call, o0 response) {
        ((yo.h_2) target).complete(response);
    }

    public r2.b_2 u() {
        return null;
    }

    /**
     * Requires target to be the DRM session exception itself.
     */
    public DrmSession$DrmSessionException v() {
        return (DrmSession$DrmSessionException) target;
    }

    public UUID w() {
        return j2.g_2.a;
    }

    public int x() {
        return 1;
    }

    /**
     * getClass on target throws NullPointerException if target is null; otherwise it returns false
     * without looking at the menu or item.
     */
    @Override
    public boolean g(p.k menu, MenuItem menuItem) {
        ((NavigationView) target).getClass();
        return false;
    }

    @Override
    public void h(int code, long startTimeMillis) {
        // Same elapsed-time calculation as b, but reported through h.b without a message.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        ((zzk) target).h.b(code, elapsedMillis);
    }

    @Override
    public void i(yo.d_2 call, Throwable throwable) {
        ((yo.h_2) target).completeExceptionally(throwable);
    }

    /**
     * Fills buffer from offset 0 with up to byteCount bytes, looping because one read may return
     * fewer bytes than asked. It stops early at end of stream and returns the partial count:
     * asking for 10 with 4 left returns 4.
     */
    @Override
    public int j(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        while (total < byteCount) {
            read = ((InputStream) target).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // read is -1 only when the loop stopped at end of stream. So an already exhausted stream
        // throws, while a byteCount of 0 skips the loop and returns 0.
        if (total == 0 && read == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return total;
    }

    @Override
    public boolean k(View view) {
        // Type 3 pages back. It takes the passed view's current item minus one and moves the pager
        // in pagerHolder.d there only when that pager's r flag is set, and reports the action
        // handled either way.
        switch (this.type) {
            case 3:
                int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
                b6.i_2 pagerHolder = (b6.i_2) this.target;
                ViewPager2 viewPager2 = (ViewPager2) pagerHolder.d;
                if (viewPager2.r) {
                    viewPager2.c(currentItem);
                }
                return true;
            default:
                // Every other type treats target as a SwipeDismissBehavior. When w rejects the
                // view, false reports the action as not handled.
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (!swipeDismissBehavior.w(view)) {
                    return false;
                }
                // Layout direction 1 is right-to-left.
                boolean isRtl = view.getLayoutDirection() == 1;
                int swipeDirection = swipeDismissBehavior.e;
                // Moves the view by its full width. It goes left when the swipe direction is 0 in
                // a right-to-left layout or 1 in a left-to-right one, and right otherwise;
                // direction 0, left-to-right, width 300 gives +300.
                int width = ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) ? view.getWidth() : -view.getWidth();
                WeakHashMap weakHashMap = y0_2.a;
                view.offsetLeftAndRight(width);
                // After the offset the view is made fully transparent. The behavior's listener,
                // when set, is then called with the view.
                view.setAlpha(0.0f);
                ki.b_2 listener = swipeDismissBehavior.b;
                if (listener != null) {
                    listener.b(view);
                }
                return true;
        }
    }

    /**
     * Adds one to the counter the type-8 constructor creates; target must be an AtomicLong.
     */
    @Override
    public void l() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    @Override
    public void m(zzcdk reward) {
        // Type 13 forwards to the listener inside a tk.g_2 target; every other type forwards to
        // one inside an xk.e_2 target. The reward argument is not read.
        switch (this.type) {
            case 13:
                ((tk.g_2) this.target).c.onUserEarnedReward();
                return;
            default:
                ((xk.e_2) this.target).c.onUserEarnedReward();
                return;
        }
    }

    @Override
    public void n(int flags) {
        // Sets flags on the same builder that build() finishes.
        t2.k.v((ContentInfo.Builder) target, flags);
    }

    @Override
    public w7.r_2 o(w7.x_2 multiFactory) {
        // Type 18 builds w7.b_2 from a Resources target plus the Uri-to-InputStream loader taken
        // from the factory. Every other type builds x7.a_2 from an nc.c_2 target, which the
        // type-21 constructor creates.
        switch (this.type) {
            case 18:
                return new w7.b_2((Resources) this.target, multiFactory.b(Uri.class, InputStream.class));
            default:
                return new x7.a_2((nc.c_2) this.target);
        }
    }

    @Override
    public short p() throws IOException {
        // Returns a byte as 0 to 255. End of stream throws instead of returning -1, so callers
        // never see a negative value.
        int read = ((InputStream) target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public void q(Throwable throwable) {
        zzdjn adListener = (zzdml) target;
        String message = throwable.getMessage();
        // The listener's monitor is held while the failure message, wrapped in o8_2, is passed to
        // s0.
        synchronized (adListener) {
            adListener.s0(new o8_2(message, 5));
        }
    }

    @Override
    public void r(p.k menu) {
    }

    @Override
    public e2_2 s(View view, e2_2 insets, wh_2 padding) {
        boolean bottomChanged;
        boolean rightChanged;
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        // g0, h0 and i0 each gate whether one inset value is stored. Only the b and c values are
        // compared with the stored ones to detect a change.
        if (bottomAppBar.g0) {
            bottomAppBar.m0 = insets.a();
        }
        if (bottomAppBar.h0) {
            bottomChanged = bottomAppBar.o0 != insets.b();
            bottomAppBar.o0 = insets.b();
        } else {
            bottomChanged = false;
        }
        if (bottomAppBar.i0) {
            rightChanged = bottomAppBar.n0 != insets.c();
            bottomAppBar.n0 = insets.c();
        } else {
            rightChanged = false;
        }
        // Only a changed b or c value cancels animators U and T and then calls G followed by F. A
        // change seen only through a() leaves them alone.
        if (bottomChanged || rightChanged) {
            Animator animator = bottomAppBar.U;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bottomAppBar.T;
            if (animator2 != null) {
                animator2.cancel();
            }
            bottomAppBar.G();
            bottomAppBar.F();
        }
        // Returns the same insets object it received.
        return insets;
    }

    @Override
    public void setExtras(Bundle bundle) {
        t2.k.x((ContentInfo.Builder) target, bundle);
    }

    /**
     * Skips up to byteCount bytes and returns how many were skipped; a negative count returns 0.
     * InputStream.skip may return 0 before the end, so one read() tests for it: a byte counts as
     * one skipped, and -1 stops the loop. Asking for 5 with 3 left returns 3.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        InputStream inputStream = (InputStream) target;
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return byteCount - remaining;
    }

    public void t(v2.c_2 eventDispatcher) {
    }

    public void y(v2.c_2 eventDispatcher) {
    }

    /**
     * Builds the target from the type alone. Type 8 gets the counter l() increments, 11 an
     * asynchronous main-looper Handler, 20 the StringBuilder toString returns, and 21 the nc.c_2
     * that o uses; other types outside the cases leave target null.
     */
    public MultiTypeHolder(int type) {
        this.type = type;
        switch (type) {
            case 8:
                this.target = new AtomicLong();
                return;
            case 11: {
                // Asynchronous handler on the main looper.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later go through d1.g_2.b. Earlier levels reach the three-argument
                // Handler constructor by reflection, with the async flag set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = d1.g_2.b(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            case 17:
                this.target = new v9.e_2(3);
                return;
            case 20:
                this.target = new StringBuilder();
                return;
            case 21:
                this.target = new nc.c_2(18);
                return;
            default:
                return;
        }
    }

    public MultiTypeHolder(ClipData clipData, int source) {
        // Type 25 marks a target from t2.k.j, which build, d, n and setExtras cast to
        // ContentInfo.Builder.
        this.type = 25;
        this.target = t2.k.j(clipData, source);
    }

    public MultiTypeHolder(Context context) {
        // Type 14 holds a u7.c_2 built from the given context.
        this.type = 14;
        this.target = new u7.c_2(context);
    }

    public boolean z(String mimeType) {
        return false;
    }

    /**
     * Continuation that passes a string to C on the a2_2 target. A successful task passes its
     * string result; a failed one passes the fixed string NO_RECAPTCHA after Preconditions.h
     * checks the exception. A failure therefore becomes a value instead of propagating.
     */
    @Override
    public Object then(Task task) {
        a2_2 tokenHandler = (a2_2) this.target;
        if (task.isSuccessful()) {
            return tokenHandler.C((String) task.getResult());
        }
        Exception exception = task.getException();
        Preconditions.h(exception);
        exception.getMessage();
        return tokenHandler.C("NO_RECAPTCHA");
    }

    /**
     * A null result finishes at once. Otherwise tg.m_2.a is applied to the controller in holder.b,
     * then m.t receives controller.e.a, then q is given a null result, in that order. Both paths
     * return an already completed task holding null.
     */
    @Override
    public Task then(Object obj) {
        bh.e_2 result = (bh.e_2) obj;
        nh.g_2 holder = (nh.g_2) this.target;
        if (result == null) {
            return Tasks.forResult(null);
        }
        tg.m_2 controller = (tg.m_2) holder.b;
        tg.m_2.a((tg.m_2) holder.b);
        controller.m.t(null, controller.e.a);
        controller.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        // Type 20 returns the builder's text; other types use Object's default.
        switch (this.type) {
            case 20:
                return ((StringBuilder) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void zzb(Object obj) {
        zzdjn adListener = (zzdml) this.target;
        zzbc signals = (zzbc) obj;
        // Same pattern as q: the signals are wrapped in jd_2 and passed to s0 while the listener's
        // lock is held.
        synchronized (adListener) {
            adListener.s0(new jd_2(signals, 1));
        }
    }
}

/*
 * Wraps a script value in one of two forms, chosen by the constructor. Kind 0 holds an arbitrary
 * object and offers numeric and truth conversions. Kind 1 holds three inset flags and a
 * MultiTypeHolder, and acts as a window-insets listener. applyInsets adds the bottom inset and the
 * left and right insets, swapped for right-to-left layouts, to the given padding values. It
 * applies them to the view and then passes the call on to the held component. CompositeExpression
 * reads the same flags to stop a sequence early.
 */
package app.dispatch4;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.wh_2;
import com.ironsource.adqualitysdk.sdk.StringFog;

import insets.InsetsSnapshot;
import auth.internal.MultiTypeHolder;
import viewutil.ViewSupport;
import viewutil.WindowInsetsApplier;

public final class DynamicValue implements WindowInsetsApplier {
    /**
     * 0 marks a plain value and 1 an insets listener; toString branches on it.
     */
    public final int kind;
    public final Object value;
    public boolean adjustBottom;
    public boolean adjustEnd;
    public boolean adjustStart;

    public DynamicValue(Object value) {
        this.kind = 0;
        this.value = value;
    }

    public DynamicValue(boolean adjustBottom, boolean adjustStart, boolean adjustEnd, MultiTypeHolder uiComponent) {
        this.kind = 1;
        this.adjustBottom = adjustBottom;
        this.adjustStart = adjustStart;
        this.adjustEnd = adjustEnd;
        this.value = uiComponent;
    }

    /**
     * Returns the value only when it is an Integer, Long or Double. Any other type, including
     * other Number types such as Float, gives null.
     */
    public Number asNumber() {
        if (this.value instanceof Integer) {
            return (Integer) this.value;
        }
        if (this.value instanceof Long) {
            return (Long) this.value;
        }
        if (this.value instanceof Double) {
            return (Double) this.value;
        }
        return null;
    }

    /**
     * Null is false, Boolean is itself, and Integer, Long and Double are false only at zero.
     * Strings are false when empty, and any other object, such as a zero Float, is true.
     */
    public boolean asBoolean() {
        if (this.value == null) {
            return false;
        }
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        if (this.value instanceof Integer) {
            return ((Integer) this.value).intValue() != 0;
        }
        if (this.value instanceof Long) {
            return ((Long) this.value).longValue() != 0;
        }
        if (this.value instanceof Double) {
            return ((Double) this.value).doubleValue() != 0.0d;
        }
        if (this.value instanceof String) {
            return !TextUtils.isEmpty((String) this.value);
        }
        return true;
    }

    @Override
    public InsetsSnapshot applyInsets(View view, InsetsSnapshot windowInsetsCompat, wh_2 initialPadding) {
        // The bottom inset is added to the value later passed as bottom padding to
        // setPaddingRelative.
        if (this.adjustBottom) {
            initialPadding.d += windowInsetsCompat.getBottom();
        }
        // In right-to-left layouts, the left inset goes to the value passed as end padding and the
        // right inset to the one passed as start. This keeps the physical edges matched to the
        // insets.
        boolean isRtl = ViewSupport.isLayoutRtl(view);
        if (this.adjustStart) {
            if (isRtl) {
                initialPadding.c += windowInsetsCompat.getLeft();
            } else {
                initialPadding.a += windowInsetsCompat.getLeft();
            }
        }
        if (this.adjustEnd) {
            if (isRtl) {
                initialPadding.a += windowInsetsCompat.getRight();
            } else {
                initialPadding.c += windowInsetsCompat.getRight();
            }
        }
        view.setPaddingRelative(initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d);
        ((MultiTypeHolder) this.value).s(view, windowInsetsCompat, initialPadding);
        return windowInsetsCompat;
    }

    @Override
    public String toString() {
        // Kind-0 strings are built through AdUtils with a prefix, and other kind-0 values use
        // string concatenation, so null prints as null. Kind 1 falls back to Object.toString.
        switch (this.kind) {
            case 0:
                if (this.value instanceof String) {
                    return AdUtils.appendAndBuild("", "",
                            new StringBuilder().append(StringFog.decrypt("", "")).append(this.value));
                }
                return this.value + "";
            default:
                return super.toString();
        }
    }
}

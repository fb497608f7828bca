/*
 * Builds an object by reflection: it looks up a class by name, finds a static method that accepts
 * the given Context, and invokes it with that Context.
 */
package app.dispatch4;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class ReflectiveLoader {
    /**
     * Always 0.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringFog.decrypt("", "");
    }

    public static Object createInstance(Context context) {
        try {
            String className = StringFog.decrypt("", "");
            String tag = ReflectionUtils.TAG;
            Class target = null;
            try {
                // If this throws, target stays null and is passed to findMethod anyway.
                target = Class.forName(className);
            } catch (Throwable e) {
                // class may be absent; the lookup below gets null
            }
            return ReflectionUtils.findMethod(StringFog.decrypt("", ""), target,
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Only access and invocation failures give null; any other exception propagates to the
            // caller.
            return null;
        }
    }
}

/*
 * Routes script method calls by name onto a configuration chain: each name is compared with keys
 * resolved at class load, and the first match runs. Most branches write one threshold or flag into
 * the TrackingOptions held by builder.wrapper's delegate and return this so calls can be chained.
 * Three install a ClassMatcher in adapterHolder's MatcherState, one shares an EventDispatcher
 * between both, and a terminal key hands the matcher state to builder and returns builder. Unknown
 * names and failing calls yield null.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.MatcherState;
import app.holder.ExpressionItemParser;

public final class DispatchRouter extends AdUtils implements Dispatchable {

    /**
     * The object being configured; the constructor fills its wrapper, items and limit, and only
     * the terminal dispatch branch sets its matcherState.
     */
    public final ConfigBuilder builder = new ConfigBuilder();
    /**
     * Owns the MatcherState that the class-matcher and dispatcher branches write into.
     */
    public final ExpressionItemParser adapterHolder;

    /**
     * items and limit are stored on builder as given, with no check here.
     */
    public DispatchRouter(List items, int limit) {
        super(8);
        this.builder.wrapper = new DispatchWrapper(16);
        this.builder.items = items;
        this.builder.limit = limit;
        this.adapterHolder = new ExpressionItemParser(15);
    }

    /**
     * Key fields are declared around the static block in no set order, which Java allows because
     * the block assigns every one of these static finals during class initialization, before
     * dispatch can run.
     */
    public static final String lookupKeyO;

    static {
        // All eighteen keys are resolved once here; since dispatch tests them with equals in a
        // fixed order, if two keys resolved to the same string only the earlier branch could ever
        // run.
        lookupKeyI = StringFog.decrypt("", "");
        lookupKeyJ = StringFog.decrypt("", "");
        lookupKeyK = StringFog.decrypt("", "");
        lookupKeyL = StringFog.decrypt("", "");
        lookupKeyM = StringFog.decrypt("", "");
        lookupKeyN = StringFog.decrypt("", "");
        lookupKeyO = StringFog.decrypt("", "");
        lookupKeyP = StringFog.decrypt("", "");
        lookupKeyQ = StringFog.decrypt("", "");
        lookupKeyR = StringFog.decrypt("", "");
        lookupKeyS = StringFog.decrypt("", "");
        lookupKeyT = StringFog.decrypt("", "");
        lookupKeyU = StringFog.decrypt("", "");
        lookupKeyV = StringFog.decrypt("", "");
        lookupKeyW = StringFog.decrypt("", "");
        lookupKeyX = StringFog.decrypt("", "");
        lookupKeyY = StringFog.decrypt("", "");
        lookupKeyZ = StringFog.decrypt("", "");
    }

    public static final String lookupKeyZ;

    @Override
    public final Object dispatch(ExecutionScope scope, String method, ArrayList fnArgs, DispatchHolder sender, Scope callScope) {
        try {
            // Each argument is read with getTypedArg at index 0; an absent or wrongly typed
            // argument ends in the catch below instead of reaching the options.
            if (method.equals(lookupKeyM)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).firstThreshold = value;
                return this;
            }
            // Numeric setters store the int as given, for example 500 sets secondThreshold to 500.
            if (method.equals(lookupKeyN)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).secondThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyO)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                // true maps to -1, false lifts the limit
                int value = !enabled ? Integer.MAX_VALUE : -1;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).secondThreshold = value;
                return this;
            }
            // firstThreshold and thirdThreshold have only numeric setters, while the second,
            // fourth, fifth, sixth and seventh each have both a numeric and a boolean form.
            if (method.equals(lookupKeyP)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).thirdThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyQ)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).fourthThreshold = value;
                return this;
            }
            // Pairs with the numeric setter above; whichever of the two is called last decides
            // fourthThreshold.
            if (method.equals(lookupKeyR)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                int value = !enabled ? Integer.MAX_VALUE : -1;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).fourthThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyS)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).sixthThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyT)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                int value = !enabled ? Integer.MAX_VALUE : -1;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).sixthThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyU)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).fifthThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyV)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                int value = !enabled ? Integer.MAX_VALUE : -1;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).fifthThreshold = value;
                return this;
            }
            // Checked after the fifth-threshold pair; Z is the numeric setter and Y the boolean
            // one for seventhThreshold.
            if (method.equals(lookupKeyZ)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                int value = (Integer) getTypedArg(fnArgs, 0, Integer.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).seventhThreshold = value;
                return this;
            }
            if (method.equals(lookupKeyY)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                int value = !enabled ? Integer.MAX_VALUE : -1;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).seventhThreshold = value;
                return this;
            }
            // Stores the boolean directly, unlike the threshold flags, which map to -1 or
            // Integer.MAX_VALUE.
            if (method.equals(lookupKeyW)) {
                DispatchWrapper wrapper = this.builder.wrapper;
                boolean enabled = (Boolean) getTypedArg(fnArgs, 0, Boolean.class);
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) wrapper.delegate).b).enabled = enabled;
                return this;
            }
            // Keys I, J and K build a ClassMatcher with modes 2, 0 and 1 for the given class; each
            // replaces the previous matcher, so only the last one called takes effect.
            if (method.equals(lookupKeyI)) {
                Class cls = (Class) getTypedArg(fnArgs, 0, Class.class);
                ((MatcherState) this.adapterHolder.state).classMatcher = new ClassMatcher(2, cls);
                return this;
            }
            if (method.equals(lookupKeyJ)) {
                Class cls = (Class) getTypedArg(fnArgs, 0, Class.class);
                ((MatcherState) this.adapterHolder.state).classMatcher = new ClassMatcher(0, cls);
                return this;
            }
            if (method.equals(lookupKeyK)) {
                Class cls = (Class) getTypedArg(fnArgs, 0, Class.class);
                ((MatcherState) this.adapterHolder.state).classMatcher = new ClassMatcher(1, cls);
                return this;
            }
            // The same dispatcher object goes into both the matcher state and the tracking
            // options, so both sides deliver to one target.
            if (method.equals(lookupKeyL)) {
                EventDispatcher dispatcher = (EventDispatcher) getTypedArg(fnArgs, 0, EventDispatcher.class);
                ((MatcherState) this.adapterHolder.state).eventDispatcher = dispatcher;
                ((TrackingOptions) ((com.google.android.gms.internal.firebase_auth_api.a_2) this.builder.wrapper.delegate).b).eventDispatcher = dispatcher;
                return this;
            }
            // Terminal call: it returns builder instead of this, and builder keeps a reference to
            // the MatcherState object, not a copy.
            if (method.equals(lookupKeyX)) {
                this.builder.matcherState = (MatcherState) this.adapterHolder.state;
                return this.builder;
            }
            // No key matched: an e_2 built from both scopes and the method name is given the scope
            // name, and the call returns null.
            new com.ironsource.adqualitysdk.sdk.i.e_2(scope, callScope, StringFog.decrypt("", ""), method).e(scope.getName());
            return null;
        } catch (Exception e) {
            String scopeName = scope.getName();
            StringBuilder messageBuilder = new StringBuilder();
            appendField("", "", method, messageBuilder);
            ErrorReporter.report(scopeName, buildMessage("", "", messageBuilder), e, null);
            return null;
        }
    }

    public static final String lookupKeyN;
    public static final String lookupKeyM;
    public static final String lookupKeyL;
    public static final String lookupKeyK;
    public static final String lookupKeyJ;
    public static final String lookupKeyI;
    public static final String lookupKeyR;
    public static final String lookupKeyQ;
    public static final String lookupKeyP;
    public static final String lookupKeyY;
    public static final String lookupKeyX;
    public static final String lookupKeyW;
    public static final String lookupKeyV;
    public static final String lookupKeyU;
    public static final String lookupKeyT;
    public static final String lookupKeyS;
}

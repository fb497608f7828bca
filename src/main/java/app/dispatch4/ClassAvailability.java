/*
 * Holds a fixed, read-only registry of adapter groups and checks whether an adapter's target class
 * can be used. The static block builds an insertion-ordered map through chained AdUtils.addEntry
 * calls and, at three points, stores an explicit adapter list under the key the chain produced.
 * isAvailable either loads the adapter's class by name, with initialization chosen by the shared
 * config, or asks the adapter to verify itself.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ClassAvailability {

    public static final String lookupKey = StringFog.decrypt("", "");
    public static final List<String> keys = Arrays.asList(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    );

    public static final Map<String, List<AdapterBase>> adapterRegistry;

    static {
        Map<String, List<AdapterBase>> m = new LinkedHashMap<>();
        String key = StringFog.decrypt("", "");
        // Each call receives the key returned by the one before, so reordering these lines changes
        // the key each chain ends with.
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        // The outer addEntry call's return value becomes the key for this rule pair.
        m.put(AdUtils.addEntry(new AdapterBase[]{}, m, key, "", ""),
                Arrays.asList(new AdapterBase[]{new ForceVisibleRule(0), new TraceRule(0)}));
        key = StringFog.decrypt("", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        m.put(AdUtils.addEntry(new AdapterBase[]{}, m, key, "", ""),
                Arrays.asList(new AdapterBase[]{new AdProbe(), new SdkProbe()}));
        key = StringFog.decrypt("", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        key = AdUtils.addEntry(new AdapterBase[]{}, m, key, "", "");
        m.put(AdUtils.addEntry(new AdapterBase[]{}, m, key, "", ""),
                Arrays.asList(new AdapterBase[]{new ClassExistsCheck()}));
        adapterRegistry = Collections.unmodifiableMap(m);
    }

    public static boolean isAvailable(AdapterBase adapter) {
        try {
            // A comparison of AdUtils' runtime class name with a fixed literal picks between
            // loading by name and the adapter's own verify.
            if (AdUtils.class.getName().equals("")) {
                String className = adapter.getClassName();
                ConfigState config = ConfigRegistry.current();
                JSONObject data;
                synchronized (config) {
                    data = (JSONObject) config.data;
                }
                // The config decides whether the class is loaded without being initialized.
                if (data != null && data.optBoolean(config.skipClassInitKey, false)) {
                    // Passing false loads the class through this class's loader without running
                    // its static initializers; the one-argument form below also initializes it.
                    Class.forName(className, false, ClassAvailability.class.getClassLoader());
                } else {
                    Class.forName(className);
                }
            } else {
                adapter.verify();
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}

/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.facebook.internal;

import java.io.File;

public class m0_2 implements Comparable<m0_2> {
    public final File a;
    public final long b;

    public m0_2(File file) {
        a = file;
        b = file.lastModified();
    }

    @Override
    public int compareTo(m0_2 other) {
        return Long.compare(b, other.b);
    }
}

/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.facebook.internal;

import java.io.FilenameFilter;

public class k {
    public static FilenameFilter b = (dir, name) -> true;
}

/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.facebook.internal;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class o0 {
    public File b;
    public boolean c;
    public final ReentrantLock d = new ReentrantLock();
    public final Condition e = d.newCondition();
}

/*
 * Abstract AdUtils subclass that adds an enabled flag and three integer counters, passing its int
 * argument to the superclass.
 */
package app.dispatch4;

public abstract class SizedTask extends AdUtils {
    public boolean enabled;
    public int maxCount;
    public int pendingCount;
    public int retryCount;

    public SizedTask(int i) {
        super(i);
    }
}

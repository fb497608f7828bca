/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package auth.internal;

public class BackgroundTimer {
    public static com.google.android.gms.common.logging.Logger logger;
    public long delaySeconds;
    public long refreshAt;
    public Runnable refreshTask;
    public android.os.Handler handler;
}

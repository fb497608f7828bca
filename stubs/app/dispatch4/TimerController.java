/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class TimerController {
    public android.os.Handler handler;
    public Object finish(boolean a0) { return null; }
    public static java.lang.String TAG;
    public Object finish() { return null; }
}

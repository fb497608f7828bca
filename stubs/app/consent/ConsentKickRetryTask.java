/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.consent;

public class ConsentKickRetryTask implements Runnable {
    public ConsentKickRetryTask(int a0, app.library.TypedHolder a1, java.lang.String a2, java.lang.String a3, android.os.Bundle a4, boolean a5) { }
    public void run() { }
}

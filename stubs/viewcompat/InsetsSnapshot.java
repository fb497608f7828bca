/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package viewcompat;

public class InsetsSnapshot {
    public Impl impl;
    public int topInset() { return 0; }
    public static class Impl {
        public boolean isConsumed() { return false; }
    }
}

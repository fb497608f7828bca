/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.rxhelper;

public class DisposableSupport {
    public static Object attach(app.rxsingle.SingleObserverWrapper a0, app.rxdispose.Disposable a1) { return null; }
}

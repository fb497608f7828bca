/* Stand-in for app.holder.PayloadHolder, a merged class of the app's R8-built SDK copies that stays out
 * of the build with the other foreign SDK files (build-excludes.txt). The SDK case of RunnableDispatcher
 * that names it points here; the app never runs that case. Called members only. */
package sdkcopy.app.holder;

public class PayloadHolder {
    public Object payload;
}

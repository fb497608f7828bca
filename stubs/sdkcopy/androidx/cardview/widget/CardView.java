/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of the merged callback class billing.BillingCallbacks
 * that names it points here; the app never runs that case. Called members only. */
package sdkcopy.androidx.cardview.widget;

public class CardView {
    public final android.graphics.Rect c = new android.graphics.Rect();
    public final android.graphics.Rect d = new android.graphics.Rect();

    public static void b(CardView cardView, int left, int top, int right, int bottom) { }
}

/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package r2;

public class e_2 {
    public static String j(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}

/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package w7;

public interface s_2 {
    z0.e2_2 s(android.view.View view, z0.e2_2 insets, com.google.android.gms.internal.ads.wh_2 padding);
}

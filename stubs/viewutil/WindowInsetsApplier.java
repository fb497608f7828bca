/* Stand-in for an SDK-internal type that only app/dispatch4/DynamicValue names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package viewutil;

public interface WindowInsetsApplier {
    insets.InsetsSnapshot applyInsets(android.view.View view, insets.InsetsSnapshot insets, com.google.android.gms.internal.ads.wh_2 initialPadding);
}

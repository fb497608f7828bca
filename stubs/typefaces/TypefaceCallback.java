/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder and app/holder/PayloadHolder name: merged
 * SDK copies that no job of the app runs. Called members only. Their first-commit import names it fonts.TypefaceCallback;
 * a fonts/ folder on the class path hides the system fonts that Robolectric's native graphics load (the start command
 * then fails), so it stands in package typefaces and those two imports point here. */
package typefaces;

public interface TypefaceCallback {
    default void applyTypeface(android.graphics.Typeface typeface) { }
    default void onTypefaceReady(android.graphics.Typeface typeface) { }
}

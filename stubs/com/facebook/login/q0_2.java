/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.facebook.login;

public interface q0_2 {
    android.app.Activity k();
    void startActivityForResult(android.content.Intent intent, int requestCode);
}

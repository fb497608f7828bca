/* Stand-in for the Play Integrity token response (play-integrity is not served); only the Firebase App
 * Check case of views.game.GameFragmentAppCheckCallbacks names it, and the app never runs that case. */
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}

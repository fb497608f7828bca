/*
 * Picks a delay from the session's settings for the given retry attempt, then cancels everything
 * pending on the session handler and posts one RefreshTask with mode 2 after that delay. The
 * owner's service must be a ServiceHolder that holds a session.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import app.sort.ClaimResultCallback;

public final class DelayedPostTask extends BaseTask {

    public final FriendsLoadCallback owner;
    public final int attempt;

    public DelayedPostTask(FriendsLoadCallback owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public final void runTask() {
        ServiceHolder holder = (ServiceHolder) this.owner.service;
        int attemptIndex = this.attempt;
        ClaimResultCallback config = holder.session.getSettings();
        JSONObject json;
        // Reads the JSON reference while holding the settings object's lock.
        synchronized (config) {
            json = (JSONObject) config.json;
        }
        int delayMs;
        // Once attempt reaches the cap, 40 when the key is absent, the refresh is posted with no
        // delay; for example attempt 40 gives 0 ms and attempt 3 takes the configured delay.
        if (attemptIndex >= json.optInt(StringFog.decrypt("", ""), 40)) {
            delayMs = 0;
        } else {
            SessionConfig session = holder.session;
            // The configured delay is used only when settings exist and debug mode is off;
            // otherwise a fixed 100 ms applies.
            if (session.getSettings() != null && !ConfigRegistry.getInstance().debugMode) {
                SessionSettings fallbackCfg = session.getSettings();
                JSONObject fallbackJson;
                synchronized (fallbackCfg) {
                    fallbackJson = (JSONObject) fallbackCfg.json;
                }
                delayMs = fallbackJson.optInt(StringFog.decrypt("", ""), fallbackCfg.defaultValue);
            } else {
                delayMs = 100;
            }
        }
        SessionConfig session = holder.session;
        // Passing null removes every pending callback and message on this handler, so repeated
        // runs replace the scheduled refresh instead of stacking several.
        session.handler.removeCallbacksAndMessages(null);
        session.handler.postDelayed(new RefreshTask(session, 2), delayMs);
    }

}

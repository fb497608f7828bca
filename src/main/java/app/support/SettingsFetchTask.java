/*
 * Runnable with two jobs chosen by mode. Mode 0 passes the timestamp to Sk.a. Any other mode runs
 * a CrashGuard-protected check. If a feature gate and the app settings allow it and an advertiser
 * id is available, it requests the auto_event_setup_enabled field on the app path. It then stores
 * the answer with the timestamp in the shared h0_2 state and passes that state on. The response is
 * read straight from c(), so the request finishes before the task does.
 */
package app.support;

import android.os.Bundle;

import com.facebook.g0_2;
import com.facebook.h0_2;
import com.facebook.internal.d_2;
import com.facebook.internal.f0_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.v0_2;
import com.facebook.t_2;
import com.facebook.y_2;
import com.inmobi.media.Sk;

import crash.CrashGuard;
import requests.RequestFactory;

import org.json.JSONObject;

/** Runs either the {@link Sk} task or the auto event setup check, chosen by mode. */
public final class SettingsFetchTask implements Runnable {
  public final long timestamp;
  public final int mode;

  public SettingsFetchTask(long timestamp, int mode) {
    this.timestamp = timestamp;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        Sk.a(timestamp);
        break;
      default:
        // When CrashGuard has disabled h0_2 the whole block is skipped. Otherwise any throwable is
        // reported to the same guard rather than escaping the runnable.
        if (!CrashGuard.isDisabled(h0_2.class)) {
          try {
            if (h0_2.f.a()) {
              f0_2 settings = i0_2.k(t_2.b(), false);
              // Null settings or a false j skip the request, but the reset of h0_2.c below still
              // runs.
              if (settings != null && settings.j) {
                d_2 adInfo = v0_2.a(t_2.a());
                String advertiserId = null;
                // The advertiser id stays null when either the info or its id is missing, and then
                // no request is built.
                if (adInfo != null && adInfo.a() != null) {
                  advertiserId = adInfo.a();
                }
                if (advertiserId != null) {
                  Bundle parameters = new Bundle();
                  parameters.putString("advertiser_id", advertiserId);
                  parameters.putString("fields", "auto_event_setup_enabled");

                  String requestValue = y_2.j;
                  y_2 request = RequestFactory.newPathRequest(null, "app", null);
                  // The request carries only the advertiser id and asks for the single
                  // auto_event_setup_enabled field.
                  request.d = parameters;
                  JSONObject responseJson = request.c().b;
                  if (responseJson != null) {
                    g0_2 state = h0_2.g;
                    // A missing or non-boolean field yields false, and d receives the timestamp
                    // given to the constructor.
                    state.c = responseJson.optBoolean("auto_event_setup_enabled", false);
                    state.d = this.timestamp;
                    // The shared state is updated and passed to h0_2.a.l only when a JSON body
                    // came back; a null body leaves it untouched.
                    h0_2.a.l(state);
                  }
                }
              }
            }
            // The reset runs whether or not a request was sent.
            h0_2.c.set(false);
          } catch (Throwable throwable) {
            CrashGuard.handleThrowable(h0_2.class, throwable);
          }
        }
        break;
    }
  }
}

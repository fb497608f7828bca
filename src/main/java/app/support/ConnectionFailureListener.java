/*
 * Forwards Google API client connection failures to the static zb_2.a handler. It holds no state,
 * so one instance can serve any number of clients.
 */
package app.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.zb_2;

/** Forwards connection failures to {@link zb_2#a(ConnectionResult)}. */
public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

  @Override
  public void y(ConnectionResult connectionResult) {
    zb_2.a(connectionResult);
  }
}

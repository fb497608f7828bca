/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.adview;

public class o_2 implements Runnable {
    public o_2(int kind, Object server, java.net.Socket socket) { }
    public void run() { }
}

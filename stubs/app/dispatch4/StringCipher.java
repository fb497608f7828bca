/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package app.dispatch4;

public class StringCipher {
    public String decrypt(String value) { return null; }
    public String encrypt(String value) { return null; }
}

/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package callbacks;

public interface RecaptchaCallback {
    void onSuccess(String result);
    void onError(String message);
}

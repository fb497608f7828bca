/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public interface RequestListener {
    void onResponse(app.dispatch4.HttpResponse response);
    void onRequestFailed(app.dispatch4.HttpResponse response, String message);
}

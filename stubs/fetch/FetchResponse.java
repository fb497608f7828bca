/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package fetch;

public class FetchResponse {
    public int status;
    public Object contents;
    public int getStatus() { return status; }
    public Object getContents() { return contents; }
}

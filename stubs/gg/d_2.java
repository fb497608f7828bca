/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*) and of views.game.GameFragmentAppCheckCallbacks
 * name; the app never runs those cases. Called members only. */
package gg;

public class d_2 {
    public b_2 m;
    public Object l;
    public com.google.android.gms.tasks.Task n;
    public java.util.concurrent.Executor g;
    public java.util.concurrent.Executor h;

    public void c() { }
}

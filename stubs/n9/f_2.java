/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package n9;

public class f_2 {
    public static f_2 a = new f_2();
    public static boolean b;
    public void a() { }
}

/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package androidx.media3.common;

public class b_2 {
    public b_2() { }
    public b_2(Object builder) { }
    public int i;
    public String m;
    public java.util.List<byte[]> p;
}

/* Stand-in for an SDK-internal type that only app/dispatch4/DynamicValue names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package insets;

public class InsetsSnapshot extends z0.e2_2 {
    public int getBottom() { return 0; }
    public int getLeft() { return 0; }
    public int getRight() { return 0; }
}

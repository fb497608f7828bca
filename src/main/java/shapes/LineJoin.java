/*
 * Corner styles held by Stroke; CapJoinSwitchMap maps them to 2, 3, 1.
 */
package shapes;

public enum LineJoin {
    MITER,
    ROUND,
    BEVEL;
}

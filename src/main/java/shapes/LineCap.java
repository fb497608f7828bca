/*
 * Line-end styles held by Stroke; CapJoinSwitchMap maps them to 1, 2, 3.
 */
package shapes;

public enum LineCap {
    BUTT,
    ROUND,
    UNKNOWN;
}

/*
 * Two trim modes: SIMULTANEOUSLY at ordinal 0 and INDIVIDUALLY at ordinal 1.
 */
package shapes;

public enum TrimMultipleMode {
    SIMULTANEOUSLY,
    INDIVIDUALLY;
}

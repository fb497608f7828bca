/*
 * Two trim path kinds: PERCENT at ordinal 0 and INDEX at ordinal 1.
 */
package shapes;

public enum TrimPathType {
    PERCENT,
    INDEX;
}

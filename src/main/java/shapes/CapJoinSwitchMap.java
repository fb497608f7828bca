/*
 * Maps LineJoin and LineCap constants to fixed case numbers 1 to 3 in tables indexed by ordinal.
 * MITER, declared first, maps to 2 and BEVEL to 1, so the join table is {2, 3, 1}, while the cap
 * table is {1, 2, 3}. Each entry is set in its own try, so a constant missing at run time only
 * leaves its slot at 0.
 */
package shapes;

public abstract class CapJoinSwitchMap {
    public static final int[] $SwitchMap$shapes$LineCap;
    public static final int[] $SwitchMap$shapes$LineJoin = new int[LineJoin.values().length];

    static {
        try {
            $SwitchMap$shapes$LineJoin[LineJoin.BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$shapes$LineJoin[LineJoin.MITER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$shapes$LineJoin[LineJoin.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$shapes$LineCap = new int[LineCap.values().length];
        try {
            $SwitchMap$shapes$LineCap[LineCap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$shapes$LineCap[LineCap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$shapes$LineCap[LineCap.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}

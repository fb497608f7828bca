package formatters;

/**
 * Small number helpers of the trick engine (rdb/multiplayer/LocalDatabase).
 */
public final class BidMessageFormatter {
    private BidMessageFormatter() {
    }

    /** The smallest of four card values. */
    public static int minOf(int a, int b, int c, int d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }
}

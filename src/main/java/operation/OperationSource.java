/*
 * Describes where an operation came from: a user or server type, optional query parameters and a
 * tagged flag. The shared USER and SERVER instances carry no query and are untagged. toString
 * builds a readable form and passes the builder, flag and closing brace to
 * BidMessageFormatter.finish.
 */
package operation;

import text.BidMessageFormatter;

import utilities.CollectionUtils;

import view.QueryParams;

public final class OperationSource {
    public static final OperationSource USER = new OperationSource(SourceType.User, null, false);
    public static final OperationSource SERVER = new OperationSource(SourceType.Server, null, false);
    public final SourceType sourceType;
    /**
     * Null for the shared USER and SERVER instances.
     */
    public final QueryParams queryParams;
    public final boolean tagged;

    public OperationSource(SourceType sourceType, QueryParams queryParams, boolean tagged) {
        this.sourceType = sourceType;
        this.queryParams = queryParams;
        this.tagged = tagged;
        if (tagged) {
            SourceType server = SourceType.Server;
        }
        char[] cArr = CollectionUtils.chars;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OperationSource{source=");
        sb.append(this.sourceType);
        sb.append(", queryParams=");
        sb.append(this.queryParams);
        sb.append(", tagged=");
        return BidMessageFormatter.finish(sb, this.tagged, '}');
    }
}

/*
 * Records that a listen at a path has completed, and narrows itself toward a child while keeping
 * the same source: a non-empty path loses its front segment and an empty path stays empty.
 */
package operation;

import app.dispatch4.Operation;

import core.Path;

import utilities.CollectionUtils;

import snapshot.ChildKey;

public final class ListenCompleteOperation extends Operation {
    public ListenCompleteOperation(OperationSource operationSource, Path path) {
        super(OperationType.ListenComplete, operationSource,                 path);
        // fails fast on a null source
        operationSource.getClass();
        char[] cArr = CollectionUtils.chars;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        if (!((Path) this.path).isEmpty()) {
            // The front segment is dropped whatever childKey is, so for example a/b narrows to b.
            return new ListenCompleteOperation((OperationSource) this.source, ((Path) this.path).popFront());
        }
        // At an empty path, every child key yields a completion at the empty path.
        return new ListenCompleteOperation((OperationSource) this.source, Path.EMPTY);
    }

    @Override
    public final String toString() {
        return "ListenComplete { path=" + ((Path) this.path) + ", source=" + ((OperationSource) this.source) + " }";
    }
}

/*
 * Carries a compound write applied under a path and narrows itself toward one child. A non-empty
 * path is followed only when its front segment matches the child. At an empty path, the compound
 * write is cut to the part under the child. That part becomes an overwrite when it has a root
 * value, a smaller merge when it has none, and no operation when it is empty.
 */
package operation;

import app.dispatch4.Operation;

import core.CompoundWrite;
import core.Path;

import utilities.ImmutableTree;

import snapshot.ChildKey;
import snapshot.Node;

public final class MergeOperation extends Operation {
    public final CompoundWrite children;

    public MergeOperation(OperationSource operationSource, Path path, CompoundWrite compoundWrite) {
        super(OperationType.Merge, operationSource,                 path);
        this.children = compoundWrite;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        OperationSource operationSource = (OperationSource) this.source;
        CompoundWrite compoundWrite = this.children;
        Path path = (Path) this.path;
        if (!((Path) path).isEmpty()) {
            // A child off the path gets null rather than an operation, so the caller must handle a
            // null result.
            if (!((Path) path).getFront().equals(childKey)) {
                return null;
            }
            return new MergeOperation(operationSource, ((Path) path).popFront(), compoundWrite);
        }
        // The child's part of the write, taken at a one-segment path made from the key.
        CompoundWrite childCompoundWrite = compoundWrite.childCompoundWrite(new Path(childKey));
        ImmutableTree<Node> immutableTree = childCompoundWrite.tree;
        // Nothing written under this child, so there is no operation for it.
        if (immutableTree.isEmpty()) {
            return null;
        }
        Node node = immutableTree.value;
        if (node != null) {
            // A value at the child's root replaces the whole child, so it is turned into an
            // overwrite at the empty path.
            return new OverwriteOperation(operationSource, Path.EMPTY, node);
        }
        return new MergeOperation(operationSource, Path.EMPTY, childCompoundWrite);
    }

    @Override
    public final String toString() {
        return "Merge { path=" + ((Path) this.path) + ", source=" + ((OperationSource) this.source) + ", children=" + this.children + " }";
    }
}

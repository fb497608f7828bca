/*
 * Represents replacing the node at a path with a snapshot, and narrows itself toward a child with
 * the same source. With segments left in the path, the front one is dropped and the snapshot is
 * kept. At an empty path, the snapshot's child for the key becomes the new snapshot.
 */
package operation;

import app.dispatch4.Operation;

import core.Path;

import snapshot.ChildKey;
import snapshot.Node;

public final class OverwriteOperation extends Operation {
    public final Node snapshot;

    public OverwriteOperation(OperationSource operationSource, Path path, Node node) {
        super(OperationType.Overwrite, operationSource,                 path);
        this.snapshot = node;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        OperationSource operationSource = (OperationSource) this.source;
        Node node = this.snapshot;
        Path path = (Path) this.path;
        if (!((Path) path).isEmpty()) {
            // The front segment is dropped whatever childKey is, and the same snapshot is kept.
            return new OverwriteOperation(operationSource, ((Path) path).popFront(), node);
        }
        // For example, an overwrite with {a:1, b:2} narrowed to child a gives an overwrite of 1 at
        // the empty path.
        return new OverwriteOperation(operationSource, Path.EMPTY, node.getChild(childKey));
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", ((Path) this.path), ((OperationSource) this.source), this.snapshot);
    }
}

/*
 * Models the acknowledgement of a user write as an operation that can be narrowed step by step
 * toward one child. While the path still has segments, each step drops the front segment and keeps
 * the same tree and revert flag. Once the path is empty, the tree itself is narrowed to the child
 * instead. The source is always the user source.
 */
package operation;

import app.dispatch4.Operation;

import core.Path;

import utilities.CollectionUtils;
import utilities.ImmutableTree;

import snapshot.ChildKey;

public final class AckUserWriteOperation extends Operation {
    /**
     * Boolean tree passed along unchanged while the path is non-empty, and cut down with subTree
     * once the path is empty.
     */
    public final ImmutableTree<Boolean> affectedTree;
    public final boolean revert;

    public AckUserWriteOperation(Path path, ImmutableTree<Boolean> immutableTree, boolean z) {
        super(OperationType.AckUserWrite, OperationSource.USER, path);
        this.affectedTree = immutableTree;
        this.revert = z;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        boolean z = this.revert;
        ImmutableTree<Boolean> immutableTree = this.affectedTree;
        Path path = (Path) this.path;
        // With segments left, the front segment is dropped whatever childKey is, so for example
        // path a/b becomes b.
        if (!path.isEmpty()) {
            // result not used
            ((Path) path).getFront().equals(childKey);
            char[] cArr = CollectionUtils.chars;
            return new AckUserWriteOperation(((Path) path).popFront(), immutableTree, z);
        } else if (immutableTree.value != null) {
            // result not used
            immutableTree.children.isEmpty();
            char[] cArr2 = CollectionUtils.chars;
            // A value at the tree's root makes every child get this same operation back,
            // unchanged.
            return this;
        } else {
            // Without a root value, the tree is cut to the subtree under the child and the path
            // stays empty, so child a yields the subtree at a.
            return new AckUserWriteOperation(Path.EMPTY, immutableTree.subTree(new Path(childKey)), z);
        }
    }

    @Override
    public final String toString() {
        return "AckUserWrite { path=" + ((Path) this.path) + ", revert=" + this.revert + ", affectedTree=" + this.affectedTree + " }";
    }
}

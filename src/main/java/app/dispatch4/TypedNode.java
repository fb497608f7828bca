/*
 * Abstract BaseNode carrying a one-byte type tag that is fixed at construction.
 */
package app.dispatch4;

public abstract class TypedNode extends BaseNode {
    public final byte type;

    public TypedNode(byte type) {
        this.type = type;
    }
}

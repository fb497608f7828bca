/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.visitor;

public interface TreeVisitor {
    Object visit(app.query.TreePath path, Object key, Object value);
}

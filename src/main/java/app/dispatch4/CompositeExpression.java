/*
 * Evaluates a sequence of child nodes in order inside a new Scope layered over the caller's. A
 * child whose result has any of its three adjust flags set ends the run early, and that result is
 * passed up unchanged. Otherwise the last child's result is returned, or a DynamicValue holding
 * null when there are no children. During the run, the enclosing scope's count holds the current
 * child's index, which computeOffset uses to sum the widths of earlier children.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class CompositeExpression
  extends TypedNode
{
  public final BaseNode[] children;
  
  public CompositeExpression(ArrayList rangeSpecifiers, byte arrayLevel)
  {
    super(arrayLevel);
    // The children are copied into a fixed array, so later changes to the list do not affect this
    // node.
    children = new BaseNode[rangeSpecifiers.size()];
    rangeSpecifiers.toArray(children);
  }
  
  @Override
  public final int computeWidth()
  {
    // The width is two units for the node itself plus each child's width. For example, children of
    // widths 3 and 4 give 9.
    int width = 2;
    
    BaseNode[] nodes = children;int length = nodes.length;
    
    for (int index = 0; index < length; index++) {
      BaseNode filter = nodes[index];
      width += filter.computeWidth();
    }
    
    return width;
  }
  
  @Override
  public final int computeOffset(Scope context) {
    // Starts at 1 and adds the widths of the first count children, so count must not exceed the
    // number of children. With count 2 and widths 3 and 4, the offset is 8.
    int offset = 1;
    
    for (int i = 0; i < context.count; i++)
      offset += children[i].computeWidth();
    return offset;
  }
  
  @Override
  public final DynamicValue evaluate(Scope context, ExecutionScope scope) {
    DynamicValue result = new DynamicValue(null);
    Scope localContext = new Scope(new HashMap(), context, false);
    
    // count is saved and reset so that it tracks the current child index during the loop. It is
    // restored on both exits, or the caller's position would be lost.
    int savedCount = context.count;
    context.count = 0;
    
    for (BaseNode child : children) {
      result = child.execute(localContext, scope);
      if ((result.adjustBottom) || (result.adjustStart) || (result.adjustEnd)) {
        context.count = savedCount;
        return result;
      }
      
      context.count += 1;
    }
    context.count = savedCount;
    return result;
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    CompositeExpression filter = (CompositeExpression)o;
    return Arrays.equals(children, filter.children);
  }
  
  @Override
  public final int hashCode() {
    return Arrays.hashCode(children);
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(StringFog.decrypt("", ""));
    
    BaseNode[] rewrittenFxpression;
    BaseNode[] rewrittenExpression = rewrittenFxpression = children;
    int nodeIndentation = rewrittenFxpression.length;for (int f = 0; f < nodeIndentation; f++) { BaseNode child = rewrittenExpression[f];
      // Each child line is indented by type pairs of spaces, and the closing text by one pair
      // fewer.
      for (int i = 0; i < type; i++)
        builder.append("  ");
      builder.append(child.toString());
      builder.append("\n");
    }
    int b = type;
    b--;
    for (int i = 0; i < b; i++) {
      builder.append("  ");
    }
    builder.append(StringFog.decrypt("", ""));
    return builder.toString();
  }
}

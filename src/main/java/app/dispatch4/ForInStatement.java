/*
 * Runs a primary block in a new child scope. If that block throws, it runs a fallback block in
 * another child scope, where the caught Throwable is bound under the error key. Before the
 * fallback runs, evaluation adds this node to the parent scope's pending set, and getDepth reads
 * that set. equals and hashCode compare both blocks and the key.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class ForInStatement extends BaseNode {
   public final Block fallback;
   public final NameNode errorKey;
   public final Block primary;

   public ForInStatement(Block primary, Block fallback, NameNode errorKey) {
      this.primary = primary;
      this.fallback = fallback;
      this.errorKey = errorKey;
   }

   @Override
   public final int size() {
      return this.fallback.size() + this.primary.size() - 1;
   }

   @Override
   public final int getDepth(Scope scope) {
      // Depth is 0 until evaluate has put this node into scope.pending. After that it is the
      // primary block's size minus one.
      return !scope.pending.contains(this) ? 0 : this.primary.size() - 1;
   }

   @Override
   public final DynamicValue evaluate(Scope scope, ExecutionScope executionScope) {
      try {
         BaseNode primaryNode = this.primary;
         if (primaryNode != null) {
            // The primary block runs in a child scope backed by an empty map, with scope as its
            // parent.
            Scope nestedScope = new Scope(new HashMap(), scope, false);
            return primaryNode.execute(nestedScope, executionScope);
         }
      } catch (Throwable e) {
         BaseNode fallbackNode = this.fallback;
         if (fallbackNode != null) {
            // Added before the fallback runs, so getDepth on this scope sees that the error path
            // was taken.
            scope.pending.add(this);
            // The caught error is exposed to the fallback under the error key
            HashMap map = new HashMap<>();
            NameNode key = this.errorKey;
            // With no error key the fallback still runs, but no error is bound.
            if (key != null) {
               map.put(KeyUtils.normalize(key.name), e);
            }
            Scope nestedScope = new Scope(map, scope, false);
            return fallbackNode.execute(nestedScope, executionScope);
         }
      }

      // Reached when primary is null, or when primary throws and there is no fallback. In that
      // case the error is swallowed and a null value is returned.
      return new DynamicValue(null);
   }
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ForInStatement other = (ForInStatement)o;
         Block primary = this.primary;
         if (primary == null ? other.primary != null : !primary.equals(other.primary)) {
            return false;
         }
         Block fallback = this.fallback;
         if (!(fallback == null ? other.fallback != null : !fallback.equals(other.fallback))) {
            NameNode errorKey = this.errorKey;
            if (errorKey != null) {
               return errorKey.equals(other.errorKey);
            }
            return other.errorKey == null;
         }
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Block primary = this.primary;
      int result = (primary != null ? Arrays.hashCode(primary.children) : 0) * 31;
      Block fallback = this.fallback;
      result = (result + (fallback != null ? Arrays.hashCode(fallback.children) : 0)) * 31;
      NameNode errorKey = this.errorKey;
      result += errorKey != null ? errorKey.hashCode() : 0;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(StringFog.decrypt("", ""));
      sb.append(this.primary);
      sb.append(StringFog.decrypt("", ""));
      sb.append(this.errorKey);
      sb.append(StringFog.decrypt("", ""));
      sb.append(this.fallback);
      return sb.toString();
   }
}

/*
 * Evaluates an indexing expression and picks the lookup by the container's runtime type. JSON
 * objects and maps look up by key; JSON arrays, lists and object arrays look up by the key's
 * integer value.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u2160;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPathResolver extends Resolver {
   public JsonPathResolver(Node node, Node node2) {
      super(node, node2);
   }

   @Override
   public final DynamicValue resolve(Scope scope, ExecutionScope executionScope) {
      // The key node runs before the container node.
      DynamicValue key = right.execute(scope, executionScope);
      Object target = left.execute(scope, executionScope).value;
      if (target instanceof JSONObject) {
         // JSONObject.opt and JSONArray.opt give null for a missing name or an out-of-range index,
         // while List.get and array access throw instead.
         return new DynamicValue(((JSONObject)target).opt((String)key.value));
      } else if (target instanceof JSONArray) {
         return new DynamicValue(((JSONArray)target).opt(key.asNumber().intValue()));
      } else if (target instanceof Map) {
         return new DynamicValue(((Map)target).get(key.value));
      } else if (target instanceof List) {
         return new DynamicValue(((List)target).get(key.asNumber().intValue()));
      } else if (target.getClass().isArray()) {
         return new DynamicValue(((Object[])target)[key.asNumber().intValue()]);
      } else {
         // Any other container type raises u2160, with a message built from this node and the
         // target.
         StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
         sb.append(this);
         sb.append(StringFog.decrypt("", ""));
         sb.append(target);
         throw new u2160(executionScope, scope, sb.toString(), null);
      }
   }
}

/*
 * Static entry points that look up java.lang.reflect.Method objects through
 * ClaimResultCallback.findMethods. Argument 0 is a class or an object, and argument 1 is a
 * SearchOptions.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodFinder extends ClaimResultCallback {
   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
   }

   public static ArrayList getMethods(ArrayList arrayList) {
      SearchOptions searchOptions = (SearchOptions) getArgument(arrayList, 1, SearchOptions.class);
      // The first argument is either the class itself or an instance of it
      if (arrayList.get(0) instanceof Class) {
         return ClaimResultCallback.findMethods((Class) getArgument(arrayList, 0, Class.class), searchOptions);
      } else {
         // For an instance, its runtime class is searched, so a subclass object is searched as the
         // subclass.
         return ClaimResultCallback.findMethods(getArgument(arrayList, 0, Object.class).getClass(), searchOptions);
      }
   }

   /**
    * Returns a new MethodSearchResult on each call.
    */
   public static MethodSearchResult createHolder() {
      return new MethodSearchResult();
   }

   /**
    * Same lookup as getMethods, but returns only the first match, or null when findMethods returns
    * an empty list.
    */
   public static Method findMethod(ArrayList arrayList) {
      SearchOptions searchOptions = (SearchOptions) getArgument(arrayList, 1, SearchOptions.class);
      if (arrayList.get(0) instanceof Class) {
         ArrayList<Method> list = ClaimResultCallback.findMethods((Class) getArgument(arrayList, 0, Class.class), searchOptions);
         if (!list.isEmpty()) {
            return list.get(0);
         } else {
            return null;
         }
      }
      ArrayList<Method> list = ClaimResultCallback.findMethods(getArgument(arrayList, 0, Object.class).getClass(), searchOptions);
      if (!list.isEmpty()) {
         return list.get(0);
      } else {
         return null;
      }
   }

   /**
    * The int is passed straight to ClaimResultCallback.
    */
   public MethodFinder(int i) {
      super(i);
   }
}

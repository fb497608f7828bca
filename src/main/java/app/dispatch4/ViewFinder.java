/*
 * Static view helpers that take their inputs from an argument list. They provide a visibility
 * check, ViewUtils lookups of a View or WebView, and an activity's content root. Each lookup
 * returns the first match only, or null when ViewUtils collects nothing.
 */
package app.dispatch4;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder extends ClaimResultCallback {
   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
   }

   public static boolean isViewVisible(ArrayList args) {
      View view = (View) getArgument(args, 0, View.class);
      // Reuses the shared ViewUtils.tempRect. getHitRect fills it and getGlobalVisibleRect then
      // overwrites it, so only the boolean result matters.
      Rect rect = ViewUtils.tempRect;
      view.getHitRect(rect);
      return view.getGlobalVisibleRect(rect);
   }

   public static View findView(ArrayList args) {
      View view = (View) getArgument(args, 0, View.class);
      Class c = (Class) getArgument(args, 1, Class.class);
      boolean enabled = (Boolean) getArgument(args, 2, Boolean.class);
      Rect rect = ViewUtils.tempRect;
      ArrayList<View> arrayList = new ArrayList<>();
      // Collects matches of class c under view, passing argument 2 through as a flag.
      ViewUtils.findViews(view, c, null, true, enabled, null, null, arrayList);
      if (!arrayList.isEmpty()) {
         return arrayList.get(0);
      } else {
         return null;
      }
   }

   public static View getContentView(ArrayList args) {
      Activity activity = (Activity) getArgument(args, 0, Activity.class);
      Rect rect = ViewUtils.tempRect;
      // android.R.id.content is the frame that holds the activity's content view.
      return activity.findViewById(android.R.id.content);
   }

   public static WebView findWebView(ArrayList args) {
      Activity activity = (Activity) getArgument(args, 0, Activity.class);
      // When arguments are absent the defaults are id -1, no tag and an empty list. For example,
      // with three arguments the id and tag are read and the list stays empty.
      int viewId = -1;
      String tag = null;
      List list = new ArrayList<>();
      // Optional arguments: id, tag and a list, each only when present
      if (args.size() > 1) {
         viewId = (Integer) getArgument(args, 1, Integer.class);
         if (args.size() > 2) {
            tag = (String) getArgument(args, 2, String.class);
            if (args.size() > 3) {
               list = (List) getArgument(args, 3, List.class);
            }
         }
      }
      Rect rect = ViewUtils.tempRect;
      Class<WebView> paramType = WebView.class;
      ArrayList<View> arrayList = new ArrayList<>();
      ViewUtils.findViewsInActivity(activity, paramType, viewId, tag, true, false, null, list, arrayList);
      if (arrayList.size() > 0) {
         return (WebView) arrayList.get(0);
      }
      return null;
   }

   public ViewFinder(int i) {
      super(i);
   }
}

/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package items;

import android.view.View;
import android.widget.TextView;

public class ItemHolder {
    public View fadeView;
    public Label labelView;

    public static class Label {
        public TextView textView;

        public TextView getTextView() { return textView; }
    }
}

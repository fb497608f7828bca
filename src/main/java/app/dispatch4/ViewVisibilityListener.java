/*
 * Callback pair telling implementers a view was shown or hidden.
 */
package app.dispatch4;

import android.view.View;

public interface ViewVisibilityListener {

    void onViewShown(View v);

    void onViewHidden(View v);

}

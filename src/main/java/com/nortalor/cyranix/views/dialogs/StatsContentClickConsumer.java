/*
 * Click handler with an empty onClick, so a click on its view does nothing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class StatsContentClickConsumer implements View.OnClickListener {
    public StatsContentClickConsumer() {
    }

    @Override
    public final void onClick(View view) {

    }
}

/*
 * Click listener whose onClick is empty, so clicks reach it and do nothing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class DailyBonusNoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}

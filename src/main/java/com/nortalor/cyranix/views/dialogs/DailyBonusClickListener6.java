/*
 * Click listener for a view, with its whole behaviour inside onClick.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class DailyBonusClickListener6 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        throw null;
    }
}

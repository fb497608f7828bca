/*
 * Wheel scroll listener whose onScrollingFinished first writes the debug message
 * onScrollingFinished under the DailyBonus_view tag.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.widget.OnWheelScrollListener1;

class DailyBonusScrollListener1 implements OnWheelScrollListener1 {

    @Override
    public final void onScrollingFinished() {
        Utilities.logD("DailyBonus_view", "onScrollingFinished");
        throw null;
    }
}

package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.widget.OnWheelScrollListener1;

/**
 * Logs onScrollingFinished0, the same message as DailyBonusScrollListener2, so the logs cannot tell them
 * apart.
 */
class DailyBonusScrollListener4 implements OnWheelScrollListener1 {

    @Override
    public final void onScrollingFinished() {
        Utilities.logD("DailyBonus_view", "onScrollingFinished0");
        throw null;
    }
}

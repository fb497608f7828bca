/*
 * Declares no state or behaviour beyond an empty nested listener interface.
 */
package com.nortalor.cyranix.views.dialogs;

public class DailyBonusView {

    public DailyBonusView() {
    }

    public interface EventListener {
    }
}

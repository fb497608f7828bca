package com.nortalor.cyranix.views.dialogs;

/**
 * Runnable with an empty body, so posting or scheduling it has no effect.
 */
class DailyBonusTask16 implements Runnable {

    @Override
    public final void run() {
    }
}

/*
 * Runnable whose run method is empty; posting it performs no work.
 */
package com.nortalor.cyranix.views.dialogs;

class DailyBonusNoOpTask implements Runnable {

    @Override
    public final void run() {
    }
}

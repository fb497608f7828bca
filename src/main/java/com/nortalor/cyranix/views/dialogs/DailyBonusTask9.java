/*
 * Runnable holding one deferred step in its run method.
 */
package com.nortalor.cyranix.views.dialogs;

class DailyBonusTask9 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}

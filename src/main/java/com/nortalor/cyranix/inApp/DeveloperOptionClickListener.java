/*
 * Maps an integer option code to a click action for developer options. Codes 1, 2 and 3 each throw
 * ArithmeticException on click, while 0, 4 and any other value do nothing.
 */
package com.nortalor.cyranix.inApp;

import android.view.View;

public final class DeveloperOptionClickListener implements View.OnClickListener {
    public final int type;
    public DeveloperOptionClickListener(int type) {
        this.type = type;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                break;
            case 1: {
                // Deliberate division by zero to force a crash
                int crash = 1 / 0;
                break;
            }
            // Codes 2 and 3 behave like code 1: the division throws before return runs, so the
            // exception reaches the click dispatcher.
            case 2: {
                int crash = 1 / 0;
                return;
            }
            case 3: {
                int crash = 1 / 0;
                return;
            }
            case 4:
                return;
            default:
                return;
        }
    }
}

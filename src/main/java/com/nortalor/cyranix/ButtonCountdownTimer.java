/*
 * Counts down on a Button: each tick rewrites its text from the stored label and the seconds left,
 * and when time runs out it finishes the listener's owner. Call start() after construction.
 */
package com.nortalor.cyranix;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ButtonCountdownTimer extends CountDownTimer {
    final CharSequence label;
    final CountdownActivity$4 listener;
    final Button button;

    ButtonCountdownTimer(
            CountdownActivity$4 listener, long millisInFuture, long countDownInterval, Button button, CharSequence label) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
        this.button = button;
        this.label = label;
    }

    /**
     * Example: with 2,500 ms left, toSeconds gives 2 and the button shows 3. With 400 ms left it
     * shows 1.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds left, counted up so the last second still shows 1
        button.setText(String.format(Locale.getDefault(), CountdownActivity.stringFor(1677), label, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L));
    }

    @Override
    public void onFinish() {
        listener.owner.finish();
    }
}

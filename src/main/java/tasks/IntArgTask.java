package tasks;

import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;

/**
 * A deferred step that carries one int. Kind 6 shows the spin-again panel with the won coins and its
 * claim button, once its collapse animation has ended, and widens it back.
 */
public final class IntArgTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public IntArgTask(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SpinWheelReplayHolder holder = (SpinWheelReplayHolder) target;
        holder.showWon(value);
        holder.show();
        holder.root.animate().scaleX(1.0f).setDuration(500L).start();
    }
}

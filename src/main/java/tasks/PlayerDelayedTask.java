package tasks;

import android.view.View;

import com.nortalor.cyranix.utils.tables.TablesAdapter;
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;

/**
 * A click listener whose kind picks the action. Kind 4: a tap on a table's price counts as a tap
 * on its row. Kind 8: the claim tap on the spin wheel's won panel reports the spin (its stored action).
 */
public final class PlayerDelayedTask implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlayerDelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((TablesAdapter.TableViewHolder) target).tableParent.performClick();
                break;
            case 8:
                SpinWheelReplayHolder holder = (SpinWheelReplayHolder) target;
                if (holder.spinDialog != null) {
                    holder.spinDialog.invoke();
                }
                break;
            default:
                break;
        }
    }
}

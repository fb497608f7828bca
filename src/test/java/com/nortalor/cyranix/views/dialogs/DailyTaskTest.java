package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.databinding.DailyTaskListItemLayoutBinding;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.DailyTaskFragment;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily tasks screen, a data-binding layout with data-binding rows, lists the server's tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class DailyTaskTest {

    @Test
    public void dailyTasksListTheServersTasks() throws Exception {
        MainActivity activity = Lobby.open();
        View button = activity.findViewById(R.id.btn_daily_task);
        assertTrue(Lobby.until(() -> {
            button.performClick(); // the first tap fetches the tasks, a later one opens the screen
            return activity.getSupportFragmentManager().findFragmentByTag("DailyTaskFragment") != null;
        }, 10));
        DailyTaskFragment tasks = Lobby.shown(activity, "DailyTaskFragment");
        assertTrue(Lobby.until(() -> tasks.adapter.getItemCount() > 0, 10));
        View row = Lobby.row(tasks.binding.recyclerView, 0);
        DailyTaskListItemLayoutBinding item = DataBindingUtil.getBinding(row);
        assertFalse(item.textView.getText().toString().isEmpty());
        assertTrue("the task's words end before its reward", item.textView.getRight() <= item.points.getLeft());
        assertEquals(tasks.adapter.tasks.size(), tasks.adapter.getItemCount());
        // the tasks' countdown stands beside "New tasks in", the rewards' days beside the rewards' "Ends in"
        Lobby.idle(1500);
        assertTrue(((android.widget.TextView) tasks.getView().findViewById(R.id.timeLeftCount2)).getText().toString()
                .matches("\\d+h \\d\\dm \\d\\ds"));
        assertEquals(activity.getString(R.string.n_days, 1),
                ((android.widget.TextView) tasks.getView().findViewById(R.id.timeLeftCount)).getText().toString());
    }
}

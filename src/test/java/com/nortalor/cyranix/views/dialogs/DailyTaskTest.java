package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.databinding.DailyTaskListItemLayoutBinding;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.DailyTaskFragment;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The daily tasks screen, a data-binding layout with data-binding rows, lists the server's tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class DailyTaskTest {

    @Test
    public void dailyTasksListTheServersTasks() throws Exception {
        MainActivity activity = Lobby.open();
        DailyTaskFragment tasks = tasks(activity);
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a window a display shows, where the chest's animation plays to its end
    public void aChestsClaimEndsWithTheTasksScreenClear() throws Exception {
        MainActivity activity = Lobby.open();
        DailyTaskFragment tasks = tasks(activity);
        // the table's gifts, chats and emojis are reported as a game reports them; the tasks they finish are collected
        DailyTaskManager manager = DailyTaskManager.getInstance();
        for (DTTask task : new ArrayList<>(manager.dataLiveData.getValue().taskGroup.taskList.values())) {
            if (task.action != 3) continue;
            manager.unlockTask(task, new HashMap<>(Map.of("counts", task.count)));
            assertTrue(Lobby.until(() -> manager.dataLiveData.getValue().taskGroup.taskList.get(task.key).unlocked == 1, 10));
        }
        for (int i = 0; i < tasks.adapter.getItemCount(); i++) {
            if (tasks.adapter.tasks.get(i).unlocked == 1) {
                DataBindingUtil.<DailyTaskListItemLayoutBinding>getBinding(Lobby.row(tasks.binding.recyclerView, i)).btnCollect.performClick();
                Lobby.frames(activity, 500); // the button's pulse, which sends the claim
                assertTrue(Lobby.until(() -> manager.primaryView == null, 10));
                Lobby.idle(1500);
            }
        }
        // with the first reward's points (30) the bar, filled from its bottom, meets that reward's mark, below the second's
        android.graphics.Rect bar = Lobby.at(tasks.binding.dailyTaskProgress);
        int filledTop = bar.bottom - bar.height() * tasks.binding.dailyTaskProgress.getProgress() / tasks.binding.dailyTaskProgress.getMax();
        assertEquals(Lobby.at(tasks.binding.arrow1).centerY(), filledTop, 4 * activity.getResources().getDisplayMetrics().density);
        assertTrue(filledTop > Lobby.at(tasks.binding.arrow2).centerY());
        // the first chest's claim plays its chest; at its end the overlay goes and the tasks screen takes taps again
        tasks.binding.treasureBox1.performClick();
        View overlay = tasks.binding.rewardClaimedAnimationLayout.getRoot();
        assertTrue(Lobby.until(() -> overlay.getVisibility() == View.VISIBLE, 10));
        Lobby.frames(activity, 3000);
        assertNotNull(tasks.binding.rewardClaimedAnimationLayout.treasureChestLottieView.getComposition());
        assertEquals(View.GONE, overlay.getVisibility());
        Lobby.tap(tasks.binding.backButton);
        Lobby.idle(500);
        assertFalse(tasks.isVisible());
    }

    @Test
    public void aFinishedTasksNoticeIsOneLineAtTheTop() throws Exception {
        MainActivity activity = Lobby.open();
        // a gift, chat or emoji at a table finishes its task, as a game reports it; the notice slides in over the screen
        DailyTaskManager manager = DailyTaskManager.getInstance();
        assertTrue(Lobby.until(() -> manager.dataLiveData.getValue() != null, 10));
        DTTask task = manager.dataLiveData.getValue().taskGroup.taskList.values().stream().filter(t -> t.action == 3).findFirst().get();
        manager.unlockTask(task, new HashMap<>(Map.of("counts", task.count)));
        assertTrue(Lobby.until(() -> activity.overlayView.getVisibility() == View.VISIBLE, 10));
        View decor = activity.getWindow().getDecorView();
        android.graphics.Rect screen = new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight());
        Lobby.layout(decor, screen);
        android.graphics.Rect notice = Lobby.at(activity.findViewById(R.id.toast_parent));
        assertEquals(0, notice.top);
        assertTrue("the notice is " + notice.height() + " of " + screen.height() + " px high", notice.height() < screen.height() / 4);
    }

    /** The lobby's daily tasks, opened by its button. */
    private static DailyTaskFragment tasks(MainActivity activity) throws Exception {
        View button = activity.findViewById(R.id.btn_daily_task);
        assertTrue(Lobby.until(() -> {
            button.performClick(); // the first tap fetches the tasks, a later one opens the screen
            return activity.getSupportFragmentManager().findFragmentByTag("DailyTaskFragment") != null;
        }, 10));
        DailyTaskFragment tasks = Lobby.shown(activity, "DailyTaskFragment");
        assertTrue(Lobby.until(() -> tasks.adapter.getItemCount() > 0, 10));
        return tasks;
    }
}

/*
 * Checks three in-game prompts on a bare FragmentActivity with a plain Application, without
 * starting the app. Each test shows a dialog, clicks one button and checks two things: what
 * reached the dialog's callback or listener, and that the dialog closed. The helpers flush
 * fragment transactions and the main looper after every step, so the results can be read right
 * away.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-game prompts: each answer reaches the game through the dialog's callback, then the dialog
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamePromptDialogsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can commit dialog transactions.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "prompt");
        // show() only queues a transaction; running it now makes the dialog added and its view
        // built before the test looks up buttons.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(DialogFragment dialog, int id) {
        // Dismissal is a fragment transaction too, so without flushing it isAdded would still be
        // true.
        dialog.getDialog().findViewById(id).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeOutPromptAnswersStayWithAnObjectAndLeaveWithNull() {
        List<Object> answers = new ArrayList<>();
        MultiplayerTimeOutDialog stay = new MultiplayerTimeOutDialog();
        // Both dialogs append to one list: index 0 holds the stay answer and index 1 the leave
        // answer.
        stay.callback = answers::add;
        show(stay);
        click(stay, R.id.yes_m_time_out);
        assertNotNull(answers.get(0));
        assertFalse(stay.isAdded());

        MultiplayerTimeOutDialog leave = new MultiplayerTimeOutDialog();
        leave.callback = answers::add;
        show(leave);
        click(leave, R.id.no_m_time_out);
        assertNull(answers.get(1));
        assertFalse(leave.isAdded());
    }

    @Test
    public void chatBlockQuitsOnlyFromTheQuitButton() {
        // A one-element array lets the lambdas change the count, which a plain local could not.
        int[] quits = {0};
        ChatBlockDialog cancelled = new ChatBlockDialog();
        cancelled.listener = () -> quits[0]++;
        show(cancelled);
        assertTrue("it says what Quit does", Lobby.says(cancelled.getDialog(), R.id.title_m_time_out, R.id.desc_m_time_out));
        // The cross closes the dialog without calling the listener, so the count stays 0.
        click(cancelled, R.id.btn_cancel_game_cross);
        assertEquals(0, quits[0]);
        assertFalse(cancelled.isAdded());

        ChatBlockDialog quit = new ChatBlockDialog();
        quit.listener = () -> quits[0]++;
        show(quit);
        click(quit, R.id.btn_quit_game);
        assertEquals(1, quits[0]);
        assertFalse(quit.isAdded());
    }

    @Test
    public void enableChatConfirmsOnlyOnYes() {
        int[] confirms = {0};
        // EnableChatDialog is a plain Dialog, not a fragment; its activity field is set apart from
        // the constructor.
        EnableChatDialog no = new EnableChatDialog(activity);
        no.activity = activity;
        no.callback = () -> confirms[0]++;
        no.show();
        assertTrue("it asks what Yes turns on", Lobby.says(no, R.id.text_enable_chat));
        // No dismisses the dialog without running the callback, unlike Yes below.
        no.findViewById(R.id.btn_no).performClick();
        assertEquals(0, confirms[0]);
        assertFalse(no.isShowing());

        EnableChatDialog yes = new EnableChatDialog(activity);
        yes.activity = activity;
        yes.callback = () -> confirms[0]++;
        yes.show();
        yes.findViewById(R.id.btn_yes).performClick();
        assertEquals(1, confirms[0]);
        assertFalse(yes.isShowing());
    }
}

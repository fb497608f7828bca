package com.nortalor.cyranix.views.main;

/**
 * Reads where the first two task parents sit in the window once the arena screen is laid out,
 * into the arrays the fragment passes.
 */
public final class TaskParentLocationRunnable implements Runnable {
    public final ArenaBattleFragment fragment;
    public final int[] task1Location;
    public final int[] task2Location;

    public TaskParentLocationRunnable(ArenaBattleFragment fragment, int[] task1Location, int[] task2Location) {
        this.fragment = fragment;
        this.task1Location = task1Location;
        this.task2Location = task2Location;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && fragment.task1Parent != null && fragment.task2Parent != null) {
            fragment.task1Parent.getLocationInWindow(task1Location);
            fragment.task2Parent.getLocationInWindow(task2Location);
        }
    }
}

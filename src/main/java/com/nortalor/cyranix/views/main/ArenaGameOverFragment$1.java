package com.nortalor.cyranix.views.main;

/**
 * Screenshot callback for this fragment. The share button stays disabled from the start of a
 * capture until finish, so only one capture runs at a time.
 */
class ArenaGameOverFragment$1 implements GameOverScreen.ScreenShotProcess {
    public final ArenaGameOverFragment fragment;

    public ArenaGameOverFragment$1(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    public void onShotCaptured() {
        this.fragment.shareButton.setEnabled(false);
    }

    public void onShotSaved() {
        this.fragment.shareButton.setEnabled(false);
    }

    public void finish() {
        this.fragment.shareButton.setEnabled(true);
    }
}

package com.nortalor.cyranix.contracts;

/**
 * What the settings dialog asks of its activity: a wait dialog while it works.
 */
public interface SettingsDialogInteractionListener {
    void showPleaseWaitDialog(boolean cancelable);
}

/*
 * Single-method listener that is told when a dialog is cancelled.
 */
package com.nortalor.cyranix.contracts;

public interface DialogCancelListener {
    void onDialogCancelled();
}

/*
 * Package-private implementation of the platform dialog dismiss callback, with a final onDismiss.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.DialogInterface;

class PrivateRoomDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        throw null;
    }
}

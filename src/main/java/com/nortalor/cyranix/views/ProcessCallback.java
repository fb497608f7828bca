/*
 * Turns a chooser's response into a room selection on the main activity, carrying the tab index
 * fixed at construction.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.utils.tables.ProcessDialog;

public final class ProcessCallback implements Callback {
    public final MainActivity activity;
    public final int mode;
    public final int index;

    public ProcessCallback(MainActivity activity, int index, int key) {
        this.mode = key;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResponse(Object data) {
        MainActivity activity = this.activity;
        int index = this.index;

        // Mode 0 passes the stored index and the response, which must be an Integer, straight on
        // and ignores null. Any other mode first makes that index the active tab, and on null
        // closes the process dialog instead.
        switch (mode) {
            case 0: {
                if (data != null)
                    activity.onRoomSelected(index, (int) data);
            }
            break;
            default: {
                if (data != null) {
                    activity.activeTab = index;
                    int tableCost = (int) data;
                    activity.onRoomSelected(activity.activeTab, tableCost);
                } else ProcessDialog.dismissDialog();
            }
            break;
        }
    }
}

/*
 * Closes EarnedCoinsFromMultiPlayerDialog from its close button. Before closing, responseCallback
 * receives null only once at least two games have been played since the table-change UI and the
 * board type has never been changed. For example, a count of 1 skips the callback, but the dialog
 * still closes. Exceptions are logged, not thrown.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;

 class EarnedCoinsCloseListener implements View.OnClickListener {
    public final EarnedCoinsFromMultiPlayerDialog dialog;

    public EarnedCoinsCloseListener(EarnedCoinsFromMultiPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        try {
            if (this.dialog.responseCallback != null) {
                if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2 && !Storage.getInstance().getIsCurrentBoardTypeChangedOnce())
                    this.dialog.responseCallback.onResponse(null);
            }
            if (this.dialog.getActivity() != null) {
                EarnedCoinsFromMultiPlayerDialog.dismissSafely(this.dialog);
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
            e.printStackTrace();
        }

    }
}

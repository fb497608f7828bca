package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class StartGameByVideoCloseDialog$1 implements View.OnClickListener {
    public final StartGameByVideoCloseDialog dialog;

    public StartGameByVideoCloseDialog$1(StartGameByVideoCloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StartGameByVideoCloseDialog dialog = this.dialog;
        // getClass() throws on a null dialog before dismissDialog is reached.
        dialog.getClass();
        dialog.dismissDialog();
    }
}

/*
 * Shows the arena intro as a DialogFragment with a title-less, dimmed window. It records in
 * Storage that the intro has been shown as soon as its view is created. Closing is handled by
 * ArenaIntroCloseListener, and onStart widens the window to dialog_large_width.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;

public class ArenaInroDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features are requested here, before the inflated view becomes the dialog's
        // content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75F);

        View v = inflater.inflate(R.layout.dialog_intro_arena, container, false);
        // Marked as shown when the view is built, not when the user closes it.
        Storage.getInstance().setArenaIntroShown(true);

        v.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new ArenaIntroCloseListener(this));
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // onStart runs as the dialog is shown, so this width replaces the one the style gave
            // the window.
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            if (layoutParams != null) {
                layoutParams.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
    }

}

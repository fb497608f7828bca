/*
 * Shows the bliz_notification layout as a full-width strip at the top of the screen, with the rest
 * dimmed to 0.75. A tap anywhere on its blitz_parent view goes to DialogClickListener with code 0.
 * onCreateView builds the content, then onStart resizes the window and moves it into place.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

public class BlitzModeStartedIngameNotification extends DialogFragment {
    public BlitzModeStartedIngameNotification() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is taken as non-null here, and the no-title feature has to be requested
        // before any content reaches the window, so this runs before inflating.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.bliz_notification, container, false);
        // Making the whole parent view clickable turns the entire banner into a single tap target.
        view.findViewById(R.id.blitz_parent).setOnClickListener(new DialogClickListener(this, 0));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = this.getDialog();
        // The check covers a fragment shown without a dialog, where there is no window to adjust.
        if (d != null) {
            // Gravity, width and height are set in onStart, once the window exists, so they replace the
            // window's earlier values: a banner as tall as its strip.
            WindowManager.LayoutParams params = d.getWindow().getAttributes();
            if (params != null) {
                params.gravity = Gravity.TOP | Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.getDialog().getWindow().setAttributes(params);
            }

        }
    }
}

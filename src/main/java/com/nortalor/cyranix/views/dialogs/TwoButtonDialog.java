/*
 * Builds a non-cancelable confirmation dialog from a caller-supplied title, message and button
 * labels, in either a one-button or a two-button layout. The constructor only stores these values.
 * onCreate inflates the layout, fills in the texts, picks which button group is visible and wires
 * the clicks to TwoButtonDialogListener. Each click plays a tap sound, calls the listener and then
 * dismisses, unless dismissOnClick has been cleared. Because the dialog cannot be cancelled, a
 * button is the user's only way out.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.media.SoundHandler;

public class TwoButtonDialog extends Dialog {


    public final boolean hasTwoButtons;
    public final String message;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    public final Activity activity;
    public final TwoButtonDialogListener listener;
    /**
     * Starts true. A caller can clear it before a click to keep the dialog open after the listener
     * runs.
     */
    public boolean dismissOnClick;
    /**
     * Assigned only in two-button mode. For a single-button dialog it stays null, and the negative
     * click handler is never attached.
     */
    public TextView negativeButton;

    public TwoButtonDialog(FragmentActivity activity, String title, String message, String positiveText, String negativeText, boolean hasTwoButtons, TwoButtonDialogListener dialogListener) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.hasTwoButtons = hasTwoButtons;

        this.listener = dialogListener;
        dismissOnClick = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rejoin_game);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = findViewById(R.id.root_dialog_game_quit);

        TextView titleTxt = view.findViewById(R.id.title_m_time_out);
        TextView descTxt = view.findViewById(R.id.desc_m_time_out);

        LinearLayout singleButtonView = view.findViewById(R.id.singleButtonParent);
        LinearLayout doubleButtonView = view.findViewById(R.id.doubleButtonParent);

        titleTxt.setText(this.title);
        descTxt.setText(this.message);

        TextView positiveButton;
        // When hasTwoButtons is false, the positive action uses the single yes button and
        // negativeText is ignored.
        if (hasTwoButtons) {
            singleButtonView.setVisibility(View.GONE);
            doubleButtonView.setVisibility(View.VISIBLE);
            positiveButton = view.findViewById(R.id.positive);
            negativeButton = view.findViewById(R.id.negative);
            if (negativeText != null) {
                negativeButton.setText(negativeText);
            }
        } else {
            singleButtonView.setVisibility(View.VISIBLE);
            doubleButtonView.setVisibility(View.GONE);
            positiveButton = view.findViewById(R.id.yes);
        }

        // A null label keeps whatever text the layout defines for the button.
        if (positiveText != null) positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an activity or a listener the click does nothing at all, not even
                // dismiss. Since the dialog is not cancelable, it then stays on screen.
                if (activity != null && listener != null) {
                    SoundHandler.playTap(activity);
                    listener.onPositiveClick();
                    if (dismissOnClick) dismiss();
                }

            }
        });

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null && listener != null) {
                        SoundHandler.playTap(activity);
                        listener.onNegativeClick();
                        if (dismissOnClick) dismiss();
                    }
                }
            });
        }
        // Back presses and touches outside the window no longer close the dialog, so every exit
        // goes through a button and its listener callback.
        setCancelable(false);
    }

    public interface TwoButtonDialogListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}

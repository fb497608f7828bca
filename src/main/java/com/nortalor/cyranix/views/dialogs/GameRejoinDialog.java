/*
 * Shows a rejoin prompt over a transparent window in which every button only closes the dialog, so
 * nothing is passed back to the caller. The dialog starts with the single-button row shown and the
 * two-button row hidden. Both rows and both buttons are kept in public fields, and other code can
 * change them after onCreate has run.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;

public class GameRejoinDialog extends Dialog {

    public static final int defaultValue = 0;

    public LinearLayout doubleButtonParent;
    public LinearLayout singleButtonParent;
    public TextView positiveButton;
    public TextView negativeButton;

    /**
     * Because the constructor is protected, only classes in this package or subclasses can create
     * the dialog.
     */
    protected GameRejoinDialog(Context context){
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rejoin_game);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = findViewById(R.id.root_dialog_game_quit);
        TextView mTimeOut = root.findViewById(R.id.desc_m_time_out);
        singleButtonParent = root.findViewById(R.id.singleButtonParent);
        doubleButtonParent = root.findViewById(R.id.doubleButtonParent);
        positiveButton = root.findViewById(R.id.positive);
        negativeButton = root.findViewById(R.id.negative);
        // Showing the single-button row is the starting state; swapping these two visibilities
        // shows the positive/negative pair instead.
        singleButtonParent.setVisibility(View.VISIBLE);
        doubleButtonParent.setVisibility(View.GONE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the root take taps, so tapping it leaves the dialog open,
        // whereas in GameQuitDialog the same id dismisses.
        root.findViewById(R.id.root_dialog_game_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public interface GameQuitListener {
    }
}

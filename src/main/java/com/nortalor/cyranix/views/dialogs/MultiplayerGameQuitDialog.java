/*
 * Asks the player to confirm leaving a multiplayer game. onCreate fills in the title and a
 * description that depends on the penalty amount, sends quit taps to a DialogClickListener, and
 * lets the cross button, the cancel button and the background close the dialog. All three close
 * paths are gated by the dismissable flag. The listener field is only checked to decide whether
 * the two cancel buttons play a tap sound. The quit and progress button views are kept in fields
 * so they can still be reached after onCreate.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.utils.Utilities;

/**
 * Exit confirmation dialog. hostActivity, penaltyAmount and roomValue are read in onCreate, so they must
 * be set before the dialog is shown.
 */
public class MultiplayerGameQuitDialog extends Dialog {
    public interface GameQuitListener{
        void onQuit();
    }
    public GameQuitListener listener;
    /**
     * Defaults to false, so until it is set to true the cross, cancel and background taps leave
     * the dialog open.
     */
    public boolean dismissable;
    public String roomValue;
    public String penaltyAmount;
    public FragmentActivity hostActivity;
    public View quitButton;
    public View progressButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_quit);
        // A transparent window background means only the drawing of the inflated layout is visible
        // around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = findViewById(R.id.root_dialog_game_quit);
        TextView title = findViewById(R.id.title_m_time_out);
        title.setText(hostActivity.getString(R.string.exit_the_game));

        TextView descText =findViewById(R.id.desc_m_time_out);
        // When the parsed amount is below 1, the warning text with roomValue is shown.
        // Otherwise the amount itself is shown.
        int amount = Utilities.parseInt(this.penaltyAmount);
        // For example, penaltyAmount "250" parses to 250 and the message is formatted with the
        // original string, while "0" leads to the roomValue warning.
        if(amount<1)
            descText.setText(hostActivity.getString(R.string.exit_the_game_warning, this.roomValue));
        else
            descText.setText(hostActivity.getString(R.string.game_exit_dialog_msg, this.penaltyAmount));
        progressButton = findViewById(R.id.progressBtnQuitGame);
        quitButton = findViewById(R.id.btn_quit_game);
        // The quit button is handled by DialogClickListener, which is given this dialog and the
        // code 11.
        quitButton.setOnClickListener(new DialogClickListener(this, 11));
        root.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap sound depends only on a listener being set; whether the dialog closes
                // depends only on dismissable.
                if(listener != null)SoundHandler.playTap(getContext());
                if (MultiplayerGameQuitDialog.this.dismissable) {
                    dismiss();
                }
            }
        });
        root.findViewById(R.id.btn_cancel_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null)SoundHandler.playTap(getContext());
                if (MultiplayerGameQuitDialog.this.dismissable) {
                    dismiss();
                }
            }
        });
        // Calling findViewById on root with root's own id returns root, so this catches taps on
        // the dialog body that its children do not consume. No sound is played on this path.
        root.findViewById(R.id.root_dialog_game_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MultiplayerGameQuitDialog.this.dismissable) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Only the context is passed in here; the public fields are filled in by the caller
     * afterwards.
     */
    public MultiplayerGameQuitDialog(Context context){
        super(context);
    }
}

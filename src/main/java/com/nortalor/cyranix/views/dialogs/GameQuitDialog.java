/*
 * Shows a quit confirmation over a transparent window with a quit button, two cancel buttons and a
 * tappable root, and each of these closes the dialog. Only the quit button reaches quitListener,
 * which the caller must set before the user taps.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.media.SoundHandler;

public class GameQuitDialog extends Dialog {

    public static final int defaultValue = 0;
    public GameQuitListener quitListener;

    public GameQuitDialog(Context context){
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_quit);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = findViewById(R.id.root_dialog_game_quit);

        root.findViewById(R.id.btn_quit_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, quit only closes the dialog and plays no sound; the listener
                // runs before the tap sound and before dismiss.
                if (quitListener != null) {
                    quitListener.onQuit();
                    SoundHandler.playTap(getContext());
                }
                dismiss();
            }
        });

        root.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling never calls the listener; whether one is set only decides if the tap
                // sound plays.
                if (quitListener != null) {
                    SoundHandler.playTap(getContext());
                }
                dismiss();
            }
        });

        root.findViewById(R.id.btn_cancel_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitListener != null) {
                    SoundHandler.playTap(getContext());
                }
                dismiss();
            }
        });


        // Tapping the root layout itself closes the dialog without a sound.
        root.findViewById(R.id.root_dialog_game_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface GameQuitListener {
        void onQuit();
    }
}

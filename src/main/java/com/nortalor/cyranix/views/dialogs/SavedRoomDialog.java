/*
 * Shows a sliding dialog for a saved room, giving its id and entry fee and asking yes or no. The
 * caller must set roomId, entryFee and listener before the dialog is first shown, because onCreate
 * reads them only once to fill in the text. Both buttons share clickListener, which forwards the
 * tap to the listener and does not dismiss the dialog itself.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;

import java.util.Locale;

public class SavedRoomDialog extends Dialog {

    public String roomId;
    public long entryFee;
    public SavedRoomDialogListener listener;

    public SavedRoomDialog(Context context) {
        super(context, R.style.SlidingDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_saved_room);

        TextView textView = findViewById(R.id.roomId_savedRoomDialog);
        textView.setText(String.format("Room id : %1s", roomId));

        TextView textView1 = findViewById(R.id.entryFee_savedRoomDialog);
        final String COIN = " coins";
        // A fee of zero or less shows "Entry fee N/A". A positive fee is formatted by
        // Utilities.getCoinCountText, called with 10000L, and the " coins" suffix is added.
        if (entryFee > 0) {
            textView1.setText(String.format(Locale.ENGLISH, "Entry fee : %1s%2s", Utilities.getCoinCountText(entryFee, 10000L), COIN));
        } else {
            textView1.setText("Entry fee N/A");
        }

        findViewById(R.id.yes_savedRoomDialog).setOnClickListener(clickListener);
        findViewById(R.id.no_savedRoomDialog).setOnClickListener(clickListener);
    }

    /**
     * With a null listener, taps on either button do nothing, and neither branch closes the
     * dialog.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.no_savedRoomDialog) {
                if (listener != null) {
                    listener.onNoClicked();
                }
            } else if (id == R.id.yes_savedRoomDialog) {
                if (listener != null) {
                    listener.onYesClicked();
                }
            }
        }
    };

    public interface SavedRoomDialogListener {
        void onYesClicked();
        void onNoClicked();
    }
}

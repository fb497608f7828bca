/*
 * A full-screen DialogFragment tells the user that KCash is coming soon. onCreateView inflates the
 * layout and gives three views a KCashPopupClickListener with action codes 0, 1 and 2. Each
 * onStart adds one to a display counter in the "indigg_preferences" store. The listener's action 0
 * sets that counter to 3.
 */
package com.nortalor.cyranix.indigg.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.domain.ShowKCashUseCase;

/**
 * Popup informing users that KCash is coming soon.
 */
public class KCashComingSoonPopup extends DialogFragment {

    /**
     * The fragment framework needs a public no-argument constructor to recreate the popup after a
     * configuration change.
     */
    public KCashComingSoonPopup() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so this happens
        // here and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        final View view = inflater.inflate(R.layout.dlg_indigg_notifyme_popup, container, false);
        view.findViewById(R.id.btnNotifyMeId).setOnClickListener(new KCashPopupClickListener(KCashComingSoonPopup.this, 0));
        view.findViewById(R.id.txtKnowMoreId).setOnClickListener(new KCashPopupClickListener(KCashComingSoonPopup.this, 1));
        view.findViewById(R.id.btnDialogClose).setOnClickListener(new KCashPopupClickListener(KCashComingSoonPopup.this, 2));

        // Back presses and outside taps cannot close the popup, so the close button (action 2) is
        // the only exit.
        setCancelable(false);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The width is set here because the dialog window exists by onStart, and changes made
        // earlier can be overridden when it is shown.
        Dialog l = getDialog();
        if (l != null) {
            WindowManager.LayoutParams lp;
            lp = l.getWindow().getAttributes();
            if (lp != null) {
                lp.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                l.getWindow().setAttributes(lp);
            }

            final Context context = l.getContext();
            new ShowKCashUseCase(context);
            try {
                // Example: a stored value of 1 becomes 2 on this start. A missing key starts from
                // 0. Failures are printed and do not stop the popup from showing.
                int getCount = context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE)
                        .getInt("KEY_IS_DIALOG_TO_BE_DISPLAYED", 0);
                context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE).edit()
                        .putInt("KEY_IS_DIALOG_TO_BE_DISPLAYED", getCount + 1).apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public interface KCashComingSoonPopupCallBack {
    }
}

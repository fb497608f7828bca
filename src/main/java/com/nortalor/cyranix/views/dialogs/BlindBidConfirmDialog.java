/*
 * Shows a non-cancelable, full-screen dialog with no title and no dimming that offers two choices,
 * the see-cards text and the bid-blind-nil text, and reports back through a
 * GameFragmentBidCallback. onCreateView keeps both texts, and onViewCreated gives each a
 * BlindBidConfirmClickListener with code 0 or 1. onDismiss sends -1 to the callback unless
 * confirmed is true by then. A fragment recreated from saved state closes itself at once.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.game.GameFragmentBidCallback;

public class BlindBidConfirmDialog extends DialogFragment {

    public GameFragmentBidCallback callback;

    public TextView seeCardsText;
    public TextView bidBlindNilText;

    /**
     * Must be true before the dialog is dismissed when a choice was made; otherwise onDismiss
     * reports -1 to the callback.
     */
    public boolean confirmed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
        setCancelable(false);

        // A fragment rebuilt from saved state comes back with null public fields, including
        // callback, so it closes itself; any exception thrown by dismiss is ignored.
        if (savedInstanceState != null) {
            try {
                dismiss();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both checks are needed because a DialogFragment can have no dialog, and so no window,
        // when it is used as a plain fragment.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setDimAmount(.0f);
        }
        View rootView = inflater.inflate(R.layout.dialog_blind_bid_confirm, container);
        seeCardsText = rootView.findViewById(R.id.tvSeeCards);
        bidBlindNilText = rootView.findViewById(R.id.tvBidBlindNil);

        return rootView;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!confirmed && callback != null) {
            callback.invoke(-1);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The texts are null only if the layout lacks those ids, in which case that choice gets no
        // listener.
        if (seeCardsText != null) {
            seeCardsText.setOnClickListener(new BlindBidConfirmClickListener(this, 0));
        }
        if (bidBlindNilText != null) {
            bidBlindNilText.setOnClickListener(new BlindBidConfirmClickListener(this, 1));
        }
    }
}

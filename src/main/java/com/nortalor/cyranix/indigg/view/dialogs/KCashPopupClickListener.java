/*
 * Handles clicks inside KCashComingSoonPopup. The popup passes an action code: 0 for notify me, 1
 * for the FAQ link, and anything else for close. Notify me writes 3 to the same preferences
 * counter the popup increments, dismisses the popup, and shows a toast through
 * FontCache.CustomToast. The FAQ link opens a web page through an ACTION_VIEW intent.
 */
package com.nortalor.cyranix.indigg.view.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.domain.ShowKCashUseCase;
import com.nortalor.cyranix.utils.FontCache;

public final class KCashPopupClickListener implements View.OnClickListener {
    public final int action;
    public final KCashComingSoonPopup popup;

    public KCashPopupClickListener(KCashComingSoonPopup popup, int i) {
        this.action = i;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KCashComingSoonPopup kCashComingSoonPopup = this.popup;
                // Without a live dialog context, notify me does nothing: no preference write, no
                // dismissal and no toast.
                if (kCashComingSoonPopup.getDialog() != null && kCashComingSoonPopup.getDialog().getContext() != null) {
                    final Context context = kCashComingSoonPopup.getDialog().getContext();
                    new ShowKCashUseCase(context);
                    try {
                        // Writes 3 in place of the counter that onStart increments, whatever its
                        // current value is.
                        context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE).edit()
                                .putInt("KEY_IS_DIALOG_TO_BE_DISPLAYED", 3).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    kCashComingSoonPopup.dismiss();
                    String message = kCashComingSoonPopup.getDialog().getContext().getString(R.string.str_indigg_you_are_first_to_know);
                    // The toast is a shared instance. Its message field is set before show so that
                    // it displays the new text.
                    FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                    toast.message = message;
                    toast.show();
                    return;
                }
                return;
            case 1:
                this.popup.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://support.example/faqs/")));
                return;
            default:
                // dismiss is skipped when getFragmentManager() is null or its state is saved.
                if (this.popup.getFragmentManager() != null) {
                    // Calling dismiss after the state is saved would commit a fragment
                    // transaction, and that throws IllegalStateException, so the close click is
                    // ignored instead.
                    if (this.popup.getFragmentManager().isStateSaved()) {
                        return;
                    }
                    this.popup.dismiss();
                    return;
                }
                return;
        }
    }
}

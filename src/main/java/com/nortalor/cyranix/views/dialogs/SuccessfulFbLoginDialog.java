/*
 * A plain Dialog that confirms a Facebook login. onCreate sets the layout, logs referral coins to
 * analytics, wires the dismiss and OK listeners, and fills the message with the stored user name.
 * isReferralLogin must be set before the dialog is first shown, because onCreate reads it to
 * choose both the analytics event and the message.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnalyticsHelper;

public class SuccessfulFbLoginDialog extends Dialog {

    public boolean isReferralLogin;

    public SuccessfulFbLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean referral = this.isReferralLogin;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_play);
        // The earn event is logged only on a first creation without saved state, only for referral
        // logins, and only when the stored invite coins are above zero. With 50 coins it logs 50
        // under "Referral".
        if (savedInstanceState == null && referral && Storage.getInstance().getInviteCoins() > 0) {
            AnalyticsHelper.logEarnVirtualCurrency(Storage.getInstance().getInviteCoins(), "Referral", "free");
        }
        findViewById(R.id.root_dialog_auto_play).setOnClickListener(new FbLoginDismissListener(this));
        findViewById(R.id.btn_ok).setOnClickListener(new FbLoginOkListener(this));
        TextView txt = findViewById(R.id.txt_ok);
        if (getContext() != null) {
            // A referral login gets the same greeting as a normal login, with the referral bonus
            // text appended directly after it.
            if (referral) {
                String referralLoginMsg = getContext().getString(R.string.successfulFbLoginPopupMsg, Storage.getUserName());
                txt.setText(referralLoginMsg + getContext().getResources().getString(R.string.refferal_bonus_added_new));
            } else {
                txt.setText(getContext().getString(R.string.successfulFbLoginPopupMsg, Storage.getUserName()));
            }
        }
    }
}

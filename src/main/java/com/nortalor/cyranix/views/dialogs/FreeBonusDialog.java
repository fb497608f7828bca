/*
 * Full-screen dialog that offers a coin bonus for watching a video, drawn through a data-binding
 * layout. onCreate inflates the binding, stretches the window to fill the screen, attaches the
 * watch and close actions and enables the watch button. It then shows the coin count from the
 * stored daily video JSON config. showAdUnavailable, also reached through onAdLoadFailed, stops
 * the loading state, shows a toast and enables the button again.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.databinding.FreeBonusDialogLayoutBinding;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.RewardActionListener;

import org.json.JSONObject;

public class FreeBonusDialog extends Dialog {
    public final FreeBonusAction watchVideoListener = new FreeBonusAction(this, 1);
    public FreeBonusDialogLayoutBinding binding;
    public RewardActionListener adHelper;

    public FreeBonusDialog(MainActivity context) {
        super(context, R.style.fullscreeendialog_2);
    }

    public final void showAdUnavailable() {
        // binding stays null until onCreate runs, so a call that comes before the dialog is
        // created does nothing.
        if (binding != null && getContext() != null) {
            binding.setAdLoading(false);
            getContext();
            FontCache.CustomToast instance = FontCache.CustomToast.getInstance();
            instance.message = getContext().getString(R.string.ad_not_available);
            instance.show();
            // The button is enabled again so the user can retry after a failed ad load.
            binding.setWatchVideoButtonEnabled(true);
        }
    }

    /** ActivityObserver's name for showAdUnavailable, called when the rewarded ad fails to load. */
    public final void onAdLoadFailed() {
        showAdUnavailable();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(
                (binding = FreeBonusDialogLayoutBinding.inflate(getLayoutInflater()))
                        .getRoot());
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    getWindow().setAttributes(attributes);
                }
            }
        } catch (Exception ex) {
        }
        binding.setOnWatchVideoListener(watchVideoListener);
        binding.setOnCloseListener(new FreeBonusAction(this, 0));
        binding.setWatchVideoButtonEnabled(true);
        // A null or empty config skips parsing, and the layout's default coin text stays.
        String dailyVideoConfig = Storage.getInstance().getDailyVideoConfig();
        if (!TextUtils.isEmpty(dailyVideoConfig)) {
            try {
                // optInt returns 0 when "coins" is missing or not numeric. Only positive values
                // are shown, so {"coins":50} displays "50" while 0 or a negative value leaves the
                // default. Malformed JSON is logged in the catch below and changes nothing.
                int optInt = (new JSONObject(dailyVideoConfig)).optInt("coins");
                if (optInt > 0) {
                    binding.setCoins(String.valueOf(optInt));
                }
            } catch (Exception ex) {
                CommonUtil.logException(ex);
            }
        }
    }
}

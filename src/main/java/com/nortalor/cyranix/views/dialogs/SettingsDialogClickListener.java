/*
 * One click listener class serves the settings dialog's buttons, with kind choosing the action.
 * The actions are the privacy options form, opening the FAQ page in a browser, closing the dialog,
 * going back then closing, switching the coin display format, and a hidden tap trigger for
 * developer options. Several branches read mainActivity and getActivity() from the dialog and do
 * nothing when either is null. The dialog's scrollOffset field doubles as the tap counter, and its
 * scrollTask is re-posted on each tap.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.BswAdsBridge;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.DeveloperOption;
import com.nortalor.cyranix.views.MainActivity;

public final class SettingsDialogClickListener implements android.view.View.OnClickListener {
    public final SettingsDialog dialog;
    public final int kind;

    public SettingsDialogClickListener(SettingsDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        SettingsDialog settingsDialog;
        // Case 0 breaks out of the switch instead of returning when there is no activity; nothing
        // follows the switch, so the effect is the same.
        switch (this.kind) {
            case 0:
                settingsDialog = this.dialog;
                if (settingsDialog.getActivity() != null) {
                    BswAdsBridge.INSTANCE.showPrivacyOptionsForm(settingsDialog.getActivity());
                    return;
                }
                break;
            case 1:
                settingsDialog = this.dialog;
                if (settingsDialog.mainActivity != null && settingsDialog.getActivity() != null) {
                    settingsDialog.mainActivity.getClass();
                    try {
                        // The intent is first pinned to one browser package; if nothing resolves
                        // it, the package is cleared so any app handling ACTION_VIEW can open it,
                        // and a short toast appears when none can.
                        Uri parse = Uri.parse("https://cardgame.example/faq.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                        intent.setPackage("com.android.chrome");
                        if (intent.resolveActivity(settingsDialog.mainActivity.getPackageManager()) != null) {
                            settingsDialog.mainActivity.startActivity(intent);
                            return;
                        }
                        intent.setPackage(null);
                        if (intent.resolveActivity(settingsDialog.mainActivity.getPackageManager()) != null) {
                            settingsDialog.mainActivity.startActivity(intent);
                            return;
                        }
                        Context context = settingsDialog.mainActivity;
                        Toast.makeText(context, "No application available to open the link", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        CommonUtil.logException(e);
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                settingsDialog = this.dialog;
                if (settingsDialog.mainActivity != null && settingsDialog.getActivity() != null) {
                    settingsDialog.mainActivity.getClass();
                    // dismiss() is skipped when isFragmentManagerSafe reports false, so the click can end
                    // with no visible change.
                    if (settingsDialog.isFragmentManagerSafe()) {
                        settingsDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                settingsDialog = this.dialog;
                if (settingsDialog.mainActivity != null && settingsDialog.getActivity() != null) {
                    // onBackPressed2 runs even when dismiss() is then skipped.
                    settingsDialog.mainActivity.onBackPressed2();
                    if (settingsDialog.isFragmentManagerSafe()) {
                        settingsDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                settingsDialog = this.dialog;
                MainActivity mainActivity = settingsDialog.mainActivity;
                if (mainActivity != null) {
                    // Kinds 4 and 5 pass 1 and 0 to updateCoinDisplay, then refresh the format
                    // icons even when mainActivity is null.
                    mainActivity.updateCoinDisplay(1);
                }
                settingsDialog.updateNumericFormatIcons();
                return;
            case 5:
                settingsDialog = this.dialog;
                MainActivity mainActivity2 = settingsDialog.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.updateCoinDisplay(0);
                }
                settingsDialog.updateNumericFormatIcons();
                return;
            default:
                // Five quick taps open the developer options; the counter resets after 500 ms.
                SettingsDialog settingsDialog2 = this.dialog;
                // scrollTask is read before counting so the same Runnable can be removed and
                // posted again below.
                Runnable runnable = settingsDialog2.scrollTask;
                // Taps 1 to 4 only raise the count; with taps 200 ms apart it goes 1, 2, 3, 4, 5,
                // while a gap over 500 ms lets the reset run and starts the count over.
                int tapCount = settingsDialog2.scrollOffset + 1;
                settingsDialog2.scrollOffset = tapCount;
                if (tapCount == 5) {
                    // The listener is detached at the fifth tap, so later taps on this view do
                    // nothing and the count cannot reach 5 again.
                    view.setOnClickListener(null);
                    if (settingsDialog2.getActivity() instanceof MainActivity) {
                        MainActivity mainActivity3 = (MainActivity) settingsDialog2.getActivity();
                        // The transaction is built only while the activity is not finishing and
                        // stateSaved is false. Otherwise the developer screen is not added, but dismiss()
                        // still runs.
                        if (!mainActivity3.isFinishing() && !mainActivity3.stateSaved) {
                            androidx.fragment.app.FragmentManager fragmentManager = mainActivity3.getSupportFragmentManager();
                            fragmentManager.getClass();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // replace puts a new DeveloperOption in root_main_activity with no
                            // tag, and commit schedules the transaction to run later rather than
                            // at once.
                            transaction.replace(R.id.root_main_activity, new DeveloperOption(), null);
                            transaction.commit();
                        }
                        settingsDialog2.dismiss();
                    }
                }
                // The reset is posted again on each tap, including the fifth, so the 500 ms window
                // always counts from the latest tap.
                view.removeCallbacks(runnable);
                view.postDelayed(runnable, 500);
                return;
        }
    }
}

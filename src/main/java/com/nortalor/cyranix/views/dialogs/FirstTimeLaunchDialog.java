/*
 * Full-screen first-launch dialog that asks a yes/no question in one of two layout variants,
 * picked from the stored FTU popup variant. Taps on the visible yes or no control go to onClick,
 * which passes the answer to a FirstTimeLaunchDialogCallback through onResponse and then closes
 * the dialog through dismissSafely. The callback has to be assigned before the view is created,
 * because onCreateView reports onShown to it and otherwise dismisses the dialog at once.
 * dismissReported is shared by dismissSafely and onDestroy so that onDismissed is not sent again
 * when the fragment is destroyed.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;

public class FirstTimeLaunchDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView descriptionView;
    public LinearLayout variant1Layout;
    public LinearLayout variant2Layout;
    public TextView yesVariant1Button;
    public TextView noVariant1Button;
    public RelativeLayout yesVariant2Layout;
    public RelativeLayout noVariant2Layout;
    public RelativeLayout rewardedVideoLayout;
    public View overlayView;
    public FirstTimeLaunchDialogCallback callback;
    /**
     * Set by dismissSafely once it has reported onDismissed; onDestroy reads it to skip a second
     * report.
     */
    private boolean dismissReported;

    /**
     * Does nothing unless a fragment manager exists, its isStateSaved() returns false and a callback is set.
     * With no callback the dialog stays open.
     */
    public final void dismissSafely() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved() && callback != null) {
            // Set before dismiss() so that onDestroy, which runs after the dismissal, already sees
            // that onDismissed was sent.
            dismissReported = true;
            callback.onDismissed();
            dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // A yes tap sends a fresh non-null Object and a no tap sends null, so the callback tells
        // the answers apart only by nullness. For example, tapping noVariant2 calls
        // onResponse(null), then onDismissed, then dismiss(). The response always comes before the
        // dismissal.
        if (v.getId() == R.id.yesVariant1) {
            if (callback != null) {
                callback.onResponse(new Object());
            }
            dismissSafely();
        } else if (v.getId() == R.id.yesVariant2) {
            if (callback != null) {
                callback.onResponse(new Object());
            }
            dismissSafely();
        } else if (v.getId() == R.id.noVariant1) {
            if (callback != null) {
                callback.onResponse(null);
            }
            dismissSafely();
        } else if (v.getId() == R.id.noVariant2) {
            if (callback != null) {
                callback.onResponse(null);
            }
            dismissSafely();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_11);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 1 = Window.FEATURE_NO_TITLE
        getDialog().getWindow().requestFeature(1);
        View inflate = layoutInflater.inflate(R.layout.first_time_launch_dialog_new, viewGroup, false);
        RelativeLayout rootLayout = (RelativeLayout) inflate.findViewById(R.id.root_dialog_game_quit);
        // Making the root clickable lets it consume taps on the background, so they do not fall
        // through to whatever lies beneath the dialog.
        rootLayout.setClickable(true);
        rewardedVideoLayout = (RelativeLayout) inflate.findViewById(R.id.root_rewarded_video2);
        if (getActivity() != null) {
            // getDimension returns pixels as a float, and the cast truncates them; the rewarded
            // video block's width is replaced only while an activity is attached.
            int minimumWidth = (int) getActivity().getResources().getDimension(R.dimen.dialog_medium_width);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rewardedVideoLayout.getLayoutParams();
            layoutParams.width = minimumWidth;
            View layoutView = rewardedVideoLayout;
            if (layoutView != null) {
                layoutView.setLayoutParams(layoutParams);
            }
        }
        titleView = (TextView) inflate.findViewById(R.id.title_m_time_out);
        overlayView = inflate.findViewById(R.id.layOver);
        variant1Layout = inflate.findViewById(R.id.variant1);
        variant2Layout = inflate.findViewById(R.id.variant2);
        yesVariant1Button = inflate.findViewById(R.id.yesVariant1);
        yesVariant2Layout = inflate.findViewById(R.id.yesVariant2);
        noVariant1Button = inflate.findViewById(R.id.noVariant1);
        noVariant2Layout = inflate.findViewById(R.id.noVariant2);
        descriptionView = inflate.findViewById(R.id.desc_m_time_out);
        overlayView.setVisibility(View.VISIBLE);
        String dialogTitle = getString(R.string.first_time_launch_dialog_h);
        // Shows the string without its last character, so a ten-character resource shows its first
        // nine. The resource must not be empty, because substring(0, -1) throws.
        titleView.setText(dialogTitle.substring(0, dialogTitle.length() - 1));
        inflate.findViewById(R.id.btn_cancel_game_cross)
                .setOnClickListener(new DialogClickListener(this, 7));
        // Any stored value other than 1 gives variant 1 with the description; only 1 gives variant
        // 2 without it. The listeners on the hidden variant are cleared so that only the visible
        // yes/no pair can reach onClick.
        if (Storage.getInstance().getFtuPopupVariant() != 1) {
            variant1Layout.setVisibility(View.VISIBLE);
            variant2Layout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);
            yesVariant1Button.setOnClickListener(this);
            yesVariant2Layout.setOnClickListener(null);
            noVariant1Button.setOnClickListener(this);
            noVariant2Layout.setOnClickListener(null);
        } else {
            variant2Layout.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            variant1Layout.setVisibility(View.GONE);
            yesVariant1Button.setOnClickListener(null);
            yesVariant2Layout.setOnClickListener(this);
            noVariant1Button.setOnClickListener(null);
            noVariant2Layout.setOnClickListener(this);
        }
        // Without a callback there is nowhere to send the answer, so dismiss() runs at once
        // when an activity is attached.
        if (callback != null) {
            callback.onShown();
        } else if (getActivity() != null) {
            dismiss();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // dismissSafely already calls onDismissed, so it is reported here only when the dialog
        // closed another way.
        if (callback != null && !dismissReported) {
            callback.onDismissed();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // post queues the runnable on the UI thread so it runs after onStart returns. The null
        // check skips it when onCreateView has not set the layout.
        if (rewardedVideoLayout != null) {
            rewardedVideoLayout.post(new DialogActionRunnable(this, 3));
        }
    }

    /**
     * onShown is sent from onCreateView, onResponse from onClick with an Object for yes or null
     * for no, and onDismissed from dismissSafely or, failing that, from onDestroy.
     */
    public interface FirstTimeLaunchDialogCallback {
        void onShown();

        void onDismissed();

        void onResponse(Object object);
    }
}

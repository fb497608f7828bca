/*
 * Shows a full-screen login prompt with a guest button, a second sign-in button and a close cross,
 * and reports the choice through PlayAsGuestPopupCallback. The guest button answers
 * onResponse(null), play_as_fb answers with a non-null object, and the cross reports no response.
 * Each button reports, clears callback and then closes through dismissSafely. The onDismiss
 * override reports only when the dialog closes any other way, so each showing gives one onDismiss.
 * The six description rows come from one string resource split on newlines, with two coin amounts
 * read from Storage. When showGuestButton is true and MainActivity already has a current user,
 * onStart closes the dialog at once.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

public class PlayAsGuestPopup extends androidx.fragment.app.DialogFragment {

    public TextView descLine1, descLine2, descLine3, descLine4,descLine5,descLine6;
    public ImageView tickIcon1, tickIcon2,tickIcon3,tickIcon4,tickIcon5,tickIcon6;
    /**
     * When false, the guest button is hidden and onStart no longer closes the dialog for a
     * logged-in user. onCreateView reads this value once, so set it before the view is created.
     */
    public boolean showGuestButton = true;

    /**
     * Set by the caller. Each button clears it right after reporting, so a second tap or the later
     * onDismiss override finds nothing left to report.
     */
    public PlayAsGuestPopupCallback callback;

    /**
     * Skips dismiss() when there is no fragment manager or isStateSaved() returns true. All three buttons and
     * onStart close through here.
     */
    public final void dismissSafely() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which is why it comes
        // first in view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.play_as_guest_popup, container, false);

        if (!showGuestButton) {
            rootView.findViewById(R.id.btn_play_as_guest).setVisibility(View.GONE);
        }

        // Reports null as the response. The callback tells this button from play_as_fb only by
        // null versus non-null.
        rootView.findViewById(R.id.btn_play_as_guest).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResponse(null);
                callback.onDismiss();
            }
            callback = null;
            dismissSafely();
        });

        // Reports a fresh non-null object, the opposite of the guest button's null.
        rootView.findViewById(R.id.play_as_fb).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResponse(new Object());
                callback.onDismiss();
            }
            callback = null;
            dismissSafely();
        });


        View closeBtn = rootView.findViewById(R.id.btn_cancel_game_cross);

        closeBtn.setOnClickListener(v -> {
            if (callback != null)
                callback.onDismiss();
            // Cleared before dismissing so the onDismiss override finds no callback and cannot
            // report a second time. The guest and fb paths clear it the same way.
            callback = null;
            dismissSafely();
        });

        descLine1 = rootView.findViewById(R.id.desc_m_play_as_guest1);
        descLine2 = rootView.findViewById(R.id.desc_m_play_as_guest2);
        descLine3 = rootView.findViewById(R.id.desc_m_play_as_guest3);
        descLine4 = rootView.findViewById(R.id.desc_m_play_as_guest4);
        descLine5 = rootView.findViewById(R.id.desc_m_play_as_guest5);
        descLine6 = rootView.findViewById(R.id.desc_m_play_as_guest6);
        String guestWelcomeCoins = Utilities.getCoinCountText(Storage.getInstance().getFacebookWelcomeCoins(), 10_000L);
        String guestInviteCoins = Utilities.getCoinCountText(Storage.getInstance().getInviteCoins(), 10_000L);
        // The message holds six lines, one per description row
        String completeString = getResources().getString(R.string.logInMsg, guestWelcomeCoins, guestInviteCoins);
        // The message must hold at least six lines, or index 5 throws
        // ArrayIndexOutOfBoundsException and view creation fails. split also drops trailing empty
        // strings, so blank final lines do not count toward the six. Any seventh line or later is
        // ignored.
        descLine1.setText(completeString.toString().split("\n")[0]);
        descLine2.setText(completeString.toString().split("\n")[1]);
        descLine3.setText(completeString.toString().split("\n")[2]);
        descLine4.setText(completeString.toString().split("\n")[3]);
        descLine5.setText(completeString.toString().split("\n")[4]);
        descLine6.setText(completeString.toString().split("\n")[5]);

        tickIcon1 = rootView.findViewById(R.id.tick1);
        tickIcon2 = rootView.findViewById(R.id.tick2);
        tickIcon3 = rootView.findViewById(R.id.tick3);
        tickIcon4 = rootView.findViewById(R.id.tick4);
        tickIcon5 = rootView.findViewById(R.id.tick5);
        tickIcon6 = rootView.findViewById(R.id.tick6);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon1,-1);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon2,-1);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon3,-1);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon4,-1);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon5,-1);
        Utilities.loadImageFitCenter(getContext(),R.drawable.tick_green,tickIcon6,-1);

        AnimationUtil.startEmphasisAnimation(
                rootView.findViewById(R.id.play_as_fb_parent),
                rootView.findViewById(R.id.emphasisParent),
                rootView.findViewById(R.id.emphasisShine),
                1.1f);

        return rootView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // This runs for every close, including button closes. The buttons have already cleared
        // callback, so it reports only for closes that no button started.
        super.onDismiss(dialog);
        if (callback != null)
            callback.onDismiss();
        callback = null;
    }


    @Override
    public final void onStart() {
        super.onStart();

        // Nothing to offer once the activity already has a logged-in user
        if (showGuestButton
                && getActivity() instanceof MainActivity
                && ((MainActivity) getActivity()).getCurrentUser() != null) {
            dismissSafely();
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            if (layoutParams != null) {
                // Only the width is replaced. Height keeps whatever the window already has.
                // getDimension returns pixels as a float and the cast truncates, so 540.7 becomes
                // 540.
                layoutParams.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
    }

    public interface PlayAsGuestPopupCallback {

        void onResponse(Object playAsGuest);

        void onDismiss();

    }
}

/*
 * Shows a full-screen invite popup with the stored invite-coin count, three share buttons and a
 * close cross. Each share button calls shareVia. It switches the overlay to that channel's
 * progress bar, asks the host MainActivity to build a link from userId and facebookId, then hides
 * the overlay, hands the link to the button's own callback and dismisses the popup. The caller
 * must set userId and facebookId, and the host must be MainActivity, before a share can do
 * anything. The view fields are filled only by onCreateView.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.CallbackForShortLink;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;

import java.util.HashMap;

public class InviteFriendsPopup extends DialogFragment {

    /**
     * Filled by onCreateView and null before it; shareVia makes only the bar matching the chosen
     * channel visible.
     */
    public ProgressBar facebookProgress;
    public ProgressBar whatsAppProgress;
    public ProgressBar genericProgress;

    /**
     * Both must be non-null or shareVia returns at once, showing no progress and requesting no
     * link; they go into the link request under the keys uId and fbId.
     */
    public String userId;
    public String facebookId;

    /**
     * Overlay around the progress bars; hidden when the view is built and again when the link
     * request finishes, whether it succeeds or fails.
     */
    public View loadingParent;

    public InviteFriendsPopup() {

    }

    /**
     * Static and given the popup explicitly; via picks the progress bar: "FacebookShare",
     * "GenericShare" or "WhatsApp". Any other value still requests a link but shows no progress.
     */
    public static void shareVia(final InviteFriendsPopup popup, String via, final CallbackForShortLink callback) {
        if (popup.userId == null || popup.facebookId == null) return;
        if (popup.getActivity() == null) return;
        // All three bars are reset first so a bar left visible by an earlier share does not stay
        // on beside the new one.
        if (popup.facebookProgress != null) {
            popup.facebookProgress.setVisibility(View.INVISIBLE);
        }
        if (popup.whatsAppProgress != null) {
            popup.whatsAppProgress.setVisibility(View.INVISIBLE);
        }
        if (popup.genericProgress != null) {
            popup.genericProgress.setVisibility(View.INVISIBLE);
        }
        if ("FacebookShare".equals(via)) {
            CommonUtil.show2(popup.facebookProgress);
            CommonUtil.show2(popup.loadingParent);
        } else if ("GenericShare".equals(via)) {
            CommonUtil.show2(popup.genericProgress);
            CommonUtil.show2(popup.loadingParent);
        } else if ("WhatsApp".equals(via)) {
            CommonUtil.show2(popup.whatsAppProgress);
            CommonUtil.show2(popup.loadingParent);
        }
        // The cast below throws ClassCastException if the hosting activity is not a MainActivity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uId", popup.userId);
        params.put("fbId", popup.facebookId);
        ((MainActivity) popup.getActivity()).createInviteDeepLink(params, via, new CallbackForShortLink() {
            @Override
            public void onLinkCreated(@Nullable String shortLink) {
                // The activity can be gone by the time the link arrives; then nothing runs, not
                // even the dismiss.
                if (popup.getActivity() == null) return;
                CommonUtil.hide(popup.loadingParent);
                // The caller's callback runs before dismissal so it can still reach getActivity
                // and resources; the popup is dismissed even when shortLink is null.
                callback.onLinkCreated(shortLink);
                InviteFriendsPopup.dismissIfSafe(popup);
            }

            @Override
            public void onError(Exception e) {
                if (popup.getActivity() == null) return;
                CommonUtil.hide(popup.loadingParent);
                callback.onError(e);
                dismissIfSafe(popup);
            }
        });

    }

    /**
     * Acts only when a fragment manager is present and isStateSaved() returns false. Otherwise it is a no-op.
     */
    public static void dismissIfSafe(InviteFriendsPopup popup) {
        // dismiss commits a fragment transaction, which throws IllegalStateException once state is
        // saved, so in that case the popup stays open.
        if (popup.getFragmentManager() != null && !popup.getFragmentManager().isStateSaved()) {
            popup.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog window gets its content, which is set only
        // after onCreateView returns this view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);

        final View view = inflater.inflate(R.layout.invite_friends_popup, container, false);
        TextView invitedCoins = view.findViewById(R.id.inivited_coins_value);
        // Two leading spaces pad the count, e.g. a stored value of 50 shows as "  50".
        invitedCoins.setText("  " + Storage.getInstance().getInviteCoins());
        loadingParent = view.findViewById(R.id.progressLoadingParent);
        facebookProgress = view.findViewById(R.id.progressLoadingFb);
        whatsAppProgress = view.findViewById(R.id.progressLoadingWa);
        genericProgress = view.findViewById(R.id.progressLoadingGeneric);
        // Starts hidden so the overlay appears only while a link is being created.
        CommonUtil.hide(loadingParent);
        view.findViewById(R.id.fb_login_btn_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVia(InviteFriendsPopup.this, "FacebookShare", new CallbackForShortLink() {
                    @Override
                    public void onLinkCreated(@Nullable final String shortLink) {
                        // A null link means nothing to send; shareVia still dismisses the popup
                        // after this returns.
                        if (shortLink == null) return;
                        if (getActivity() == null) return;
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // Fixing the package means a missing app makes startActivityForResult
                        // throw ActivityNotFoundException, which the catch turns into a toast.
                        shareIntent.setPackage("com.facebook.orca");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.genric_share_subject));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink);
                        shareIntent.putExtra("com.facebook.orca.extra.PROTOCOL_VERSION", 20150314);
                        shareIntent.putExtra("com.facebook.orca.extra.APPLICATION_ID", getActivity().getString(R.string.facebook_app_id));
                        try {
                            getActivity().startActivityForResult(shareIntent, 1234);
                        } catch (ActivityNotFoundException e) {
                            getActivity();
                            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                            toast.message = "Facebook messenger have not been installed.";
                            toast.show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        });

        view.findViewById(R.id.whats_app_button_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVia(InviteFriendsPopup.this, "WhatsApp", new CallbackForShortLink() {
                    @Override
                    public void onLinkCreated(@Nullable final String shortLink) {
                        // Same pattern as the first button: the package is fixed, so a missing app
                        // ends in the catch and a toast rather than a chooser.
                        if (shortLink == null) return;
                        if (getActivity() == null) return;
                        final Intent whatsAppIntent = new Intent(android.content.Intent.ACTION_SEND);
                        whatsAppIntent.setType("text/plain");
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.putExtra(android.content.Intent.EXTRA_TEXT, shortLink);
                        try {
                            getActivity().startActivity(whatsAppIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            getContext();
                            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                            toast.message = "Whatsapp have not been installed.";
                            toast.show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

            }
        });

        view.findViewById(R.id.generic_sharing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Mirrors shareVia's early-return guard so the button is disabled only when a link
                // request will actually start, since otherwise no callback would run to re-enable
                // it.
                if (userId != null && facebookId != null && getActivity() != null) {
                    v.setEnabled(false);
                }
                shareVia(InviteFriendsPopup.this, "GenericShare", new CallbackForShortLink() {
                    @Override
                    public void onLinkCreated(@Nullable String shortLink) {
                        if (shortLink != null && getActivity() != null) {
                            Intent sendIntent = new Intent();
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.genric_share_subject));
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink);
                            sendIntent.setType("text/plain");
                            // No package is set here, so the system chooser lets the user pick any
                            // app that accepts plain text.
                            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share)));
                        }
                        // Re-enable the share button after a short delay
                        v.postDelayed(() -> v.setEnabled(true), 1000);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the button comes back at once, without the one-second delay
                        // used after a successful link.
                        v.setEnabled(true);
                    }
                });

            }
        });

        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses the same saved-state check as the end of a share.
                dismissIfSafe(InviteFriendsPopup.this);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // super.onStart has shown the dialog, so its window attributes exist; only the width
            // is replaced, e.g. a dimension of 320.6px becomes 320 after the int cast.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(params);
            }
        }
    }
}

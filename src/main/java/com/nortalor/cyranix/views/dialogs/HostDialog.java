/*
 * Shows a room's id to players waiting to start a game, and forwards button and back presses to a
 * HostDialogCallback set by the caller. Callers fill the public fields roomId, roomStatus,
 * isCreator, fbLoginEnabled and callback before the dialog is shown. onCreateView reads them to
 * fill the text, set the start button's visibility and choose the creator or guest layout.
 * setRoomStatus and updateViewsForRole can be called again later to refresh the views. Values set
 * before the view exists are applied once it is inflated.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Utilities;

public class HostDialog extends DialogFragment {

    public View rootView;
    public Button mStartButton;
    public String roomId;
    public int playerCount;
    public boolean isCreator;
    public int roomStatus;
    public boolean fbLoginEnabled;
    /**
     * Actions the hosting screen handles. The room-related ones receive the roomId field's value
     * at tap time.
     */
    public interface HostDialogCallback {
        void onCopy(String roomId);
        void onShare(String roomId);
        void onWhatsAppShare(String roomId);
        void onBackPressed();
        void onStartGame();
        void onFacebookLogin();
    }

    public HostDialogCallback callback;

    public HostDialog() {
        //Empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A restored instance is dismissed at once. The public fields are not saved in the bundle
        // here, so after recreation it would have no roomId or callback.
        if (savedInstanceState != null)
            dismiss();

        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        rootView = inflater.inflate(R.layout.dialog_host, container, false);
        TextView roomIdTextView = rootView.findViewById(R.id.roomId_hostDialog);
        roomIdTextView.setText(roomId);
        mStartButton = rootView.findViewById(R.id.startGame_hostDialog);

        // Re-applies a status set before the view existed, since setRoomStatus only stores the
        // value while mStartButton is null.
        setRoomStatus(roomStatus);
        playerCount = playerCount;
        rootView.findViewById(R.id.copy_hostDialog).setOnClickListener(clickListener);
        rootView.findViewById(R.id.whatsApp_hostDialog).setOnClickListener(clickListener);
        rootView.findViewById(R.id.share_hostDialog).setOnClickListener(clickListener);
        // The Facebook button gets a listener only when enabled; otherwise it is hidden, and the
        // click listener's visibility check would ignore it anyway.
        if(fbLoginEnabled){
            rootView.findViewById(R.id.fb_login_btn_parent).setOnClickListener(clickListener);
        }else{
            rootView.findViewById(R.id.fb_login_btn_parent).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.copy_hostDialog).setOnClickListener(clickListener);
        mStartButton.setOnClickListener(clickListener);

        updateViewsForRole();

        return rootView;
    }

    /**
     * Only status 2 shows the start button; any other value hides it. The value is always stored,
     * so onCreateView can apply it later.
     */
    public void setRoomStatus(int status){
        this.roomStatus = status;
        if(mStartButton != null){
            if(roomStatus == 2){
                mStartButton.setVisibility(View.VISIBLE);
            }else {
                mStartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guests get their own description and lose the sharing, copy and customFontTextView views.
     * Creators get them all back, so calling this again after isCreator changes switches the
     * layout both ways. Calls made before the view exists only log and return.
     */
    public void updateViewsForRole() {

        Utilities.logD("GF_move_friends", "onRoomUpdated(): changeViewIfNotACreator  rootViewDialog " + rootView + " playerCount " + playerCount + " mCreator " + isCreator);

        if(rootView == null){
            return;
        }
        if (!isCreator) {
            ((TextView) rootView.findViewById(R.id.desc_hostDialog)).setText(getString(R.string.desc_hostDialog_if_not_creator));
            rootView.findViewById(R.id.sharing_parent).setVisibility(View.GONE);
            rootView.findViewById(R.id.copy_hostDialog).setVisibility(View.GONE);
            rootView.findViewById(R.id.customFontTextView).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.desc_hostDialog)).setText(getString(R.string.shareRoomDesc));
            rootView.findViewById(R.id.sharing_parent).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.copy_hostDialog).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.customFontTextView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog mDialog = getDialog();
        if (mDialog != null) {

            // The back key is consumed on both down and up, so the dialog never cancels itself.
            // callback.onBackPressed fires only on the non-down event, so once per press. Other
            // keys return false and keep their default handling.
            mDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        if (callback != null) {
                            callback.onBackPressed();
                        }
                    }
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                // Width comes from a dimension resource in pixels, truncated to int.
                params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    /**
     * Dispatches by view id and ignores clicks on views that are not visible, such as buttons
     * hidden by updateViewsForRole. With no callback set, every button does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View view) {

            if (view.getVisibility() == View.VISIBLE)

                switch (view.getId()) {
                    case R.id.copy_hostDialog:
                        if (callback != null) {
                            callback.onCopy(roomId);
                        }
                        break;

                    case R.id.whatsApp_hostDialog:
                        if (callback != null) {
                            AnalyticsHelper.logIpr();
                            callback.onWhatsAppShare(roomId);
                        }
                        break;

                    case R.id.share_hostDialog:
                        if (callback != null) {
                            // Disabling the button before the share call blocks repeated taps. The
                            // view is handed to EnableViewRunnable, which is posted to run 1000 ms
                            // later.
                            view.setEnabled(false);
                            AnalyticsHelper.logIpr();
                            callback.onShare(roomId);
                            view.postDelayed(new EnableViewRunnable(View.VISIBLE, view), 1000);
                        }
                        break;
                    case R.id.startGame_hostDialog:
                        if (callback != null) {
                            callback.onStartGame();
                        }
                        break;
                    case R.id.fb_login_btn_parent:
                        if (callback != null) {
                            AnalyticsHelper.logIpr();
                            callback.onFacebookLogin();
                        }
                        break;
                }

        }
    };

}

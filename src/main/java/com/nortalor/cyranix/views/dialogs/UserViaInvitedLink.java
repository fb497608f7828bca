/*
 * Shows an invitation popup with a circular avatar looked up from inviteeId. Its one button hands
 * control to the hosting MainActivity's onLoginSuccess and then closes the dialog. inviteeId must
 * be set before the view is created, since it is read once in onCreateView. onStart then sets the
 * window width from a dimension resource, overriding the width the dialog style would give.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

public class UserViaInvitedLink extends DialogFragment {

    /**
     * Prefixed with fb_ to form the avatar key. If it is left null, Java string concatenation
     * makes the key fb_null.
     */
    public String inviteeId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.user_via_link_invite_popup, container, false);


        final ImageView userImage = view.findViewById(R.id.userImage);

        Utilities.showCircularUserAvatar(getContext(), userImage, "fb_" + inviteeId);

        view.findViewById(R.id.btn_login_to_fb_inivite_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host activity is MainActivity. The null check only covers a fragment
                // that is no longer attached.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onLoginSuccess();
                }

                FragmentManager tempFragManager = getFragmentManager();
                if (tempFragManager != null && !tempFragManager.isStateSaved()) {
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // The width is set after super.onStart because DialogFragment shows its dialog there.
        // getDimension returns pixels as a float and the cast drops the fraction, so 300.6 becomes
        // 300.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getDialog().getWindow().setAttributes(params);
            }

        }
    }
}

package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortalor.cyranix.R;

public class FacebookLoginForAudioChat extends androidx.fragment.app.DialogFragment {

    /**
     * True only when a fragment manager is attached and its isStateSaved() check returns false. Every button
     * handler below calls dismiss() only when this holds.
     */
    public static boolean isFragmentSafe(FacebookLoginForAudioChat facebookLoginForAudioChat) {
        return facebookLoginForAudioChat.getFragmentManager() != null && !facebookLoginForAudioChat.getFragmentManager().isStateSaved();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 1 = Window.FEATURE_NO_TITLE
        getDialog().getWindow().requestFeature(1);
        View inflate = layoutInflater.inflate(R.layout.facebook_dialog_for_voice_chat, viewGroup, false);
        // The allow, no and close buttons all run the same guarded dismiss() call, so none
        // of them does anything different in this class.
        inflate.findViewById(R.id.allow)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFragmentSafe(FacebookLoginForAudioChat.this)) {
                            dismiss();
                        }
                    }
                });
        inflate.findViewById(R.id.no)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFragmentSafe(FacebookLoginForAudioChat.this)) {
                            dismiss();
                        }
                    }
                });
        inflate.findViewById(R.id.btn_cancel_game_cross)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFragmentSafe(FacebookLoginForAudioChat.this)) {
                            dismiss();
                        }
                    }
                });
        return inflate;
    }

    public interface GameQuitListener {
    }
}

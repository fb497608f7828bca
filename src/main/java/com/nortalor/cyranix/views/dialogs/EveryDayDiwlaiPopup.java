/*
 * Shows a full-screen popup fragment with a remotely loaded image and a close button, on a
 * transparent, dimmed window. onCreateView sets up the window and content, and onStart then
 * stretches the window to fill the screen.
 */
package com.nortalor.cyranix.views.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;

public class EveryDayDiwlaiPopup extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window setup is skipped when there is no dialog or window, as when the fragment is not
        // shown as a dialog.
        if(getDialog()!=null && getDialog().getWindow()!=null){
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setDimAmount(0.75f);
        }

        View view = inflater.inflate(R.layout.every_day_diwali_popup, container, false);

        ImageView every_day_diwali_imge = view.findViewById(R.id.every_day_diwali_imge);
        // The image loads only while attached to an activity; otherwise the image view stays
        // empty.
        if (getActivity() != null) {
            // 窗口默认图片
            Utilities.loadImage(getActivity(), "https://images.example/imgs/welcome-panel.png" , every_day_diwali_imge);
        }

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing after the fragment manager has saved state throws
                // IllegalStateException, so taps at that point are ignored and the popup stays.
                if (getFragmentManager() != null && !(getFragmentManager().isStateSaved())) {
                    // 直接关闭popup
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, once the dialog window is in place, so the full-screen width
        // and height apply to the shown window.
        if(getDialog()!=null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.gravity = 49;
                params.width= ViewGroup.LayoutParams.MATCH_PARENT;
                params.height=ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

}

/*
 * Shows a promotion popup whose title, message and button text come from a JSON payload given to
 * the constructor. The payload is saved as a string under "silent_notification", so after the
 * framework recreates the fragment with the no-argument constructor, onViewCreated parses it back.
 * If there is still no payload, the dialog dismisses itself without binding anything. Otherwise
 * the okay button and the close view each get a PromotionClickListener, with codes 0 and 1.
 */
package com.nortalor.cyranix.views.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

import org.json.JSONObject;

public class PromotionDialog extends DialogFragment {
    // region Public callbacks
    public com.nortalor.cyranix.views.main.LobbyActionClickListener promotionListener;
    public com.nortalor.cyranix.views.main.LobbyClickListener dismissListener;
    // region Views
    public TextView titleText, messageText;
    public Button okayButton;
    public View closeView;
    public JSONObject payload;

    /**
     * The framework recreates fragments through this constructor, so payload is null at that point
     * and has to come back from saved state.
     */
    public PromotionDialog() {
        this(null);
    }

    /**
     * The payload is kept only in a field, not in fragment arguments, which is why
     * onSaveInstanceState writes it out.
     */
    @SuppressLint("ValidFragment")
    public PromotionDialog(@Nullable JSONObject jsonObject) {
        this.payload = jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_11);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promotion, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (payload != null) {
            outState.putString("silent_notification", payload.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.75f);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

            if (params != null) {
                // Stretches the dialog to the full screen width, while the height stays as set by
                // the theme.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.tvTitle);
        messageText = view.findViewById(R.id.tvMessage);
        okayButton = view.findViewById(R.id.btnOkay);
        closeView = view.findViewById(R.id.ivClose);
        // A missing or malformed saved string throws inside the try and is ignored, which leaves
        // payload null, so the dismiss below runs.
        if (savedInstanceState != null && payload == null) {
            try {
                payload = new JSONObject(savedInstanceState.getString("silent_notification", null));
            } catch (Exception ignored) {
            }
        }

        // With no payload, dismiss() runs and nothing is bound.
        if (payload == null) {
            dismiss();
            return;
        }

        // Empty-string defaults mean a missing key shows blank text instead of failing.
        titleText.setText(payload.optString("title", ""));
        messageText.setText(payload.optString("msg", ""));
        okayButton.setText(payload.optString("bText", ""));

        okayButton.setOnClickListener(new PromotionClickListener(this, 0));
        closeView.setOnClickListener(new PromotionClickListener(this, 1));
    }
}

/*
 * Shows a modal prompt offering a rewarded video over a dimmed screen. The outer area, the watch
 * button and the close view all simply dismiss the dialog. Taps on the inner card are consumed, so
 * they never close it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

public class RewardedAdsDialog extends DialogFragment {

    public RewardedAdsDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        final View v = inflater.inflate(R.layout.dialog_rewarded_ads, container, false);

        // Add onclick listener to views
        View parentLayout = v.findViewById(R.id.root_rewarded_video);
        View childLayout = v.findViewById(R.id.root_rewarded_video2);

        // One shared listener closes the dialog when the area around the card is tapped.
        View.OnClickListener closeListener = view -> dismiss();
        parentLayout.setOnClickListener(closeListener);

        // The empty listener makes the inner card clickable, so taps on it are consumed and don't
        // fall through to the outer layout's dismiss handler.
        childLayout.setOnClickListener(view -> {});

        TextView title = v.findViewById(R.id.title_rewardedAds);

        // Set coins to be rewarded
        TextView descView = v.findViewById(R.id.desc_rewardedAdsDialog);
        // The description resource is a format string, and the number passed here is inserted into
        // it.
        String desStr = getString(R.string.watchAVideoToGet, 0);
        descView.setText(desStr);

        // Buttons
        TextView watchButton = v.findViewById(R.id.watch_rewardedAds);
        // The emphasis animation starts as soon as the view is built, before the dialog is
        // visible.
        Animation emphasis = AnimationUtils.loadAnimation(getActivity(), R.anim.button_emphasis);
        watchButton.startAnimation(emphasis);
        watchButton.setText(R.string.watchRewardedAd);
        watchButton.setOnClickListener(view -> dismiss());


        View close = v.findViewById(R.id.close_rewardedAds);
        close.setOnClickListener(view -> dismiss());

        return v;
    }

    public interface RewardedAdsDialogCallback {

    }
}

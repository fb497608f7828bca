/*
 * Inflates the mode selection layout, looks up its views in onViewCreated, hides both tournament
 * live labels and attaches a GameModeClickListener to each click target it finds. The new badge
 * spins while the fragment is resumed, and pausing clears the animation, so it only turns while on
 * screen. viewCreated becomes true only after every listener has been set.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;

/**
 * Lets the player pick a mode. Each click target passes a code to GameModeClickListener: the spade
 * image and text share 0, the Cyranix image and text share 1, back is 2 and know more is 3.
 */
public class GameModeSelectorFragment extends Fragment {
    /**
     * Nothing shown here resets it to false.
     */
    public boolean viewCreated = false;
    /**
     * These stay null until onViewCreated. Any of them is also null if the layout lacks its id,
     * which is why each use is null-checked.
     */
    public View cyranixText, spadesText, backButton, knowMoreText, newBadge, cyranixImage, sparkIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_mode_selector, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before the first onResume, so newBadge has already been looked up
        // when this starts the spin.
        setBadgeSpinning(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setBadgeSpinning(false);
    }

    /**
     * Clearing before starting keeps repeated resumes from stacking spins. The badge makes one
     * full turn around its centre every 20 s at constant speed and restarts forever.
     */
    public final void setBadgeSpinning(boolean enable) {
        if (newBadge != null) {
            if (enable) {
                Animation spinAnimation = new RotateAnimation(
                        0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                spinAnimation.setRepeatCount(Animation.INFINITE);
                spinAnimation.setRepeatMode(Animation.RESTART);
                spinAnimation.setDuration(20000);
                spinAnimation.setInterpolator(new LinearInterpolator());
                Utilities.clearAnimation(newBadge);
                newBadge.startAnimation(spinAnimation);
            } else {
                Utilities.clearAnimation(newBadge);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton = view.findViewById(R.id.ivBack);
        cyranixImage = view.findViewById(R.id.ivCyranixImage);
        // sparkIcon holds the view with the spade image id, which is why it shares code 0 with the
        // spade text.
        sparkIcon = view.findViewById(R.id.ivSpadeImage);
        newBadge = view.findViewById(R.id.ivNewBadge);
        cyranixText = view.findViewById(R.id.tvCyranix);
        spadesText = view.findViewById(R.id.tvSpades);
        knowMoreText = view.findViewById(R.id.tvKnowMore);

        // Unlike the other views these two are not null-checked, so the layout must contain both
        // ids.
        TextView tournamentLiveStatusSpades = view.findViewById(R.id.tournamentLiveStatus);
        TextView tournamentLiveStatusCyranix = view.findViewById(R.id.tournamentLiveStatusCyranix);
        tournamentLiveStatusSpades.setVisibility(View.GONE);
        tournamentLiveStatusCyranix.setVisibility(View.GONE);

        if (sparkIcon != null) {
            // Each target gets its own listener instance, and an image and its text pass the same
            // code, so either one picks the same mode.
            sparkIcon.setOnClickListener(new GameModeClickListener(this, 0));
        }
        if (spadesText != null) {
            spadesText.setOnClickListener(new GameModeClickListener(this, 0));
        }
        if (cyranixImage != null) {
            cyranixImage.setOnClickListener(new GameModeClickListener(this, 1));
        }
        if (cyranixText != null) {
            cyranixText.setOnClickListener(new GameModeClickListener(this, 1));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new GameModeClickListener(this, 2));
        }
        if (knowMoreText != null) {
            knowMoreText.setOnClickListener(new GameModeClickListener(this, 3));
        }

        viewCreated = true;
    }
}

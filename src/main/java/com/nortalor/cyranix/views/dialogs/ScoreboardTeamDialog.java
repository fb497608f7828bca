/*
 * Full-screen dialog that pages through per-round Spades team scoreboards in a ViewPager. Callers
 * set scores and teamRounds before the view is built; onViewCreated hands them to
 * ScoreboardTeamAdapter, makes the last page index scores.dealCount - 1, and opens on that page.
 * currentRound and lastRound drive the arrow states and the round label through updateRoundUi,
 * which runs again on every page change. The close, previous and next buttons use
 * ScoreboardNavClickListener with modes 0, 1 and 2. Dismissing reports onClosed at most once, and
 * an instance recreated from saved state dismisses itself right away.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.views.adapters.ScoreboardTeamAdapter;

import java.util.List;

/**
 * Shows a scorebaord for Spades team games. This dialog displays the scores of current and past
 * rounds.
 */
public class ScoreboardTeamDialog extends DialogFragment {

    public ImageView prevArrow;
    public ImageView nextArrow;

    /**
     * Index of the last page; it stays 0 when scores is null and becomes -1 when dealCount is 0.
     */
    public int lastRound = 0;
    public int currentRound = 0;


    public TextView roundLabel;
    /**
     * Raw list passed as-is to the adapter's players field.
     */
    public List teamRounds;

    /* Team scores shown on the round pages. */
    public SpadeTeamScore scores;

    public ViewPager roundPager;

    public ScoreBoardDialog.ScoreBoardListener listener;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is cleared after its first call, so a later dismiss does not report
        // onClosed again.
        if (listener != null) {
            listener.onClosed();
            listener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setDimAmount(0.75f);
        }
        return inflater.inflate(R.layout.dialog_scoreboard_spade_team,
                container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);

        // scores and teamRounds are not saved in the bundle, so a restored instance closes itself;
        // any exception from that dismiss is swallowed.
        if (savedInstanceState != null) {
            try {
                dismiss();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            if (getDialog() != null) {
                android.view.WindowManager.LayoutParams params =
                        getDialog().getWindow().getAttributes();
                if (params != null) {
                    params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    getDialog().getWindow().setAttributes(params);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roundPager = view.findViewById(R.id.roundViewPager);
        roundLabel = view.findViewById(R.id.tvCurrentRound);
        prevArrow = view.findViewById(R.id.ivPreviousRound);
        nextArrow = view.findViewById(R.id.ivNextRound);

        // Close, previous and next buttons share one listener class, told apart by its mode
        view.findViewById(R.id.score_board_dialog_close_button)
                .setOnClickListener(new ScoreboardNavClickListener(this, 0));

        if (prevArrow != null) {
            prevArrow.setOnClickListener(new ScoreboardNavClickListener(this, 1));
        }

        if (nextArrow != null) {
            nextArrow.setOnClickListener(new ScoreboardNavClickListener(this, 2));
        }

        // Setup the view pager to keep track of the scoreboards
        if (getContext() != null && scores != null) {
            // For example, dealCount 3 gives pages 0 to 2, opening on page 2, with the label
            // showing round 3.
            lastRound = scores.dealCount - 1;
            currentRound = lastRound;
            ScoreboardTeamAdapter adapter = new ScoreboardTeamAdapter(getChildFragmentManager());
            adapter.players = teamRounds;
            adapter.teamScore = scores;

            roundPager.setAdapter(adapter);
            // Swipes and setCurrentItem both reach onPageSelected, which keeps currentRound and
            // the arrows in step with the page.
            roundPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentRound = position;
                    updateRoundUi();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Also runs without scores; with both indexes at 0, both arrows are disabled.
        updateRoundUi();

        // Skipped when dealCount is 0, since the index would be -1; false makes the jump without
        // animation.
        if (currentRound >= 0) {
            try {
                roundPager.setCurrentItem(currentRound, false);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    public void updateRoundUi() {
        if (prevArrow != null) {
            // Each arrow is enabled, and shows its active image, only when a page exists in that
            // direction.
            prevArrow.setEnabled(currentRound > 0);
            prevArrow.setImageResource(currentRound > 0 ? R.drawable.left_arrow
                    : R.drawable.left_arrow_inactive);
        }
        if (nextArrow != null) {
            nextArrow.setEnabled(currentRound < lastRound);
            nextArrow.setImageResource(currentRound < lastRound ? R.drawable.right_arrow
                    : R.drawable.right_arrow_inactive);
        }
        if (roundLabel != null && getContext() != null) {
            // The label is 1-based, so page 0 shows round 1.
            roundLabel.setText(getString(R.string.round, currentRound + 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}

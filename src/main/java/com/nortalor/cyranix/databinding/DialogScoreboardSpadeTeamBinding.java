/*
 * Binds the views of the dialog_scoreboard_spade_team layout to typed, final fields, following the
 * same path as the scoreboard binding above. inflate builds the hierarchy, bind resolves each
 * required child by id and casts it, and the private constructor stores them. The root is a
 * ConstraintLayout, exposed both through getRoot and as flRootScoreboard. A binding exists only
 * when all six child lookups succeed.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogScoreboardSpadeTeamBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout flRootScoreboard;

    @NonNull
    public final ImageView ivNextRound;

    @NonNull
    public final ImageView ivPreviousRound;

    /**
     * Bound as the androidx.viewpager ViewPager; the element with this id must be that class or a
     * subclass. No adapter is attached by this class.
     */
    @NonNull
    public final ViewPager roundViewPager;

    @NonNull
    public final ImageView scoreBoardDialogCloseButton;

    @NonNull
    public final TextView tvCurrentRound;

    /**
     * Typed as plain View, so any widget with this id is accepted without a cast.
     */
    @NonNull
    public final View viewCloseHelper;

    private DialogScoreboardSpadeTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flRootScoreboard, @NonNull ImageView ivNextRound, @NonNull ImageView ivPreviousRound, @NonNull ViewPager roundViewPager, @NonNull ImageView scoreBoardDialogCloseButton, @NonNull TextView tvCurrentRound, @NonNull View viewCloseHelper) {
        this.rootView = rootView;
        this.flRootScoreboard = flRootScoreboard;
        this.ivNextRound = ivNextRound;
        this.ivPreviousRound = ivPreviousRound;
        this.roundViewPager = roundViewPager;
        this.scoreBoardDialogCloseButton = scoreBoardDialogCloseButton;
        this.tvCurrentRound = tvCurrentRound;
        this.viewCloseHelper = viewCloseHelper;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogScoreboardSpadeTeamBinding bind(@NonNull View view) {
        // The root is cast before any lookup, unlike in the scoreboard binding. A root that is not
        // a ConstraintLayout therefore throws ClassCastException before any child is checked.
        ConstraintLayout flRootScoreboard = (ConstraintLayout) view;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ivNextRound;
        ImageView ivNextRound = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNextRound);
        if (ivNextRound != null) {
            id = R.id.ivPreviousRound;
            ImageView ivPreviousRound = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPreviousRound);
            if (ivPreviousRound != null) {
                id = R.id.roundViewPager;
                ViewPager roundViewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.roundViewPager);
                if (roundViewPager != null) {
                    id = R.id.score_board_dialog_close_button;
                    ImageView scoreBoardDialogCloseButton = (ImageView) ViewBindings.findChildViewById(view, R.id.score_board_dialog_close_button);
                    if (scoreBoardDialogCloseButton != null) {
                        id = R.id.tvCurrentRound;
                        TextView tvCurrentRound = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentRound);
                        if (tvCurrentRound != null) {
                            id = R.id.viewCloseHelper;
                            View viewCloseHelper = ViewBindings.findChildViewById(view, R.id.viewCloseHelper);
                            if (viewCloseHelper != null) {
                                // The root fills both rootView and flRootScoreboard.
                                return new DialogScoreboardSpadeTeamBinding(flRootScoreboard, flRootScoreboard, ivNextRound, ivPreviousRound, roundViewPager, scoreBoardDialogCloseButton, tvCurrentRound, viewCloseHelper);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's resource id, so
        // the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogScoreboardSpadeTeamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when attachToParent is true,
     * which then requires a non-null viewGroup. Because the add comes before bind, a failing bind
     * leaves the view already attached.
     */
    @NonNull
    public static DialogScoreboardSpadeTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_scoreboard_spade_team, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

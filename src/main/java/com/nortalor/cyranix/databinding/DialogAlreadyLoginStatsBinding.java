/*
 * Holds typed references to the views of the dialog_already_login_stats layout, whose root is a
 * RelativeLayout containing, among others, a ViewPager, image and text views, and three text views
 * (blitzMode, computerMode, multiplayerMode) each paired with a plain view under a _sep id. The
 * inflate methods inflate the layout and pass the root to bind. bind finds each required child by
 * id in a fixed order, stops at the first one missing and throws, and otherwise builds the binding
 * through the private constructor. An instance therefore exists only when all listed views are
 * present, and each call creates a new instance for the given tree.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogAlreadyLoginStatsBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout and returned by getRoot; flRootDialogStats
     * holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView blitzMode;

    /**
     * Declared as plain View like the other two separators, so bind does no cast on it and accepts
     * any view type with that id.
     */
    @NonNull
    public final View blitzModeSep;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final TextView computerMode;

    @NonNull
    public final View computerModeSep;

    @NonNull
    public final ConstraintLayout editNameParent;

    /**
     * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return
     * one object.
     */
    @NonNull
    public final RelativeLayout flRootDialogStats;

    @NonNull
    public final ImageView flagUserStats;

    @NonNull
    public final ImageView imgUserAvatar;

    @NonNull
    public final TextView multiplayerMode;

    @NonNull
    public final View multiplayerModeSep;

    @NonNull
    public final ConstraintLayout rlHeaderStatsDialog;

    /**
     * A FrameLayout found by id under the root, distinct from flRootDialogStats; bind casts it to
     * FrameLayout, so the layout element must keep that type.
     */
    @NonNull
    public final FrameLayout rlRootDialogStats2;

    @NonNull
    public final ConstraintLayout statsTab;

    @NonNull
    public final ConstraintLayout statsTopView;

    @NonNull
    public final TextView txtCountryUserStats;

    @NonNull
    public final TextView txtUserLevelStats;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final ConstraintLayout userAvatarParent;

    /**
     * The androidx ViewPager; the layout element must be that class or a subclass, or the cast in
     * bind fails.
     */
    @NonNull
    public final ViewPager viewPagerStats;

    /**
     * Private, so only bind calls it, after every lookup passed its null check; several parameters
     * share a type, so a reordered argument list in bind would still compile but put views in the
     * wrong fields.
     */
    private DialogAlreadyLoginStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView blitzMode,
                                           @NonNull View blitzModeSep, @NonNull ImageView cancelButton,
                                           @NonNull TextView computerMode, @NonNull View computerModeSep,
                                           @NonNull ConstraintLayout editNameParent, @NonNull RelativeLayout flRootDialogStats,
                                           @NonNull ImageView flagUserStats, @NonNull ImageView imgUserAvatar,
                                           @NonNull TextView multiplayerMode, @NonNull View multiplayerModeSep,
                                           @NonNull ConstraintLayout rlHeaderStatsDialog, @NonNull FrameLayout rlRootDialogStats2,
                                           @NonNull ConstraintLayout statsTab, @NonNull ConstraintLayout statsTopView,
                                           @NonNull TextView txtCountryUserStats, @NonNull TextView txtUserLevelStats,
                                           @NonNull TextView txtUserName, @NonNull ConstraintLayout userAvatarParent,
                                           @NonNull ViewPager viewPagerStats) {
        this.rootView = rootView;
        this.blitzMode = blitzMode;
        this.blitzModeSep = blitzModeSep;
        this.cancelButton = cancelButton;
        this.computerMode = computerMode;
        this.computerModeSep = computerModeSep;
        this.editNameParent = editNameParent;
        this.flRootDialogStats = flRootDialogStats;
        this.flagUserStats = flagUserStats;
        this.imgUserAvatar = imgUserAvatar;
        this.multiplayerMode = multiplayerMode;
        this.multiplayerModeSep = multiplayerModeSep;
        this.rlHeaderStatsDialog = rlHeaderStatsDialog;
        this.rlRootDialogStats2 = rlRootDialogStats2;
        this.statsTab = statsTab;
        this.statsTopView = statsTopView;
        this.txtCountryUserStats = txtCountryUserStats;
        this.txtUserLevelStats = txtUserLevelStats;
        this.txtUserName = txtUserName;
        this.userAvatarParent = userAvatarParent;
        this.viewPagerStats = viewPagerStats;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlreadyLoginStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left unattached and the inflater gives it no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlreadyLoginStatsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching is done by addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_already_login_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws while the root may
        // already be attached to parent.
        return bind(root);
    }

    @NonNull
    public static DialogAlreadyLoginStatsBinding bind(@NonNull View rootView) {
        // Set to each view's id just before its lookup, so after a break it holds the id that
        // failed, not one from an earlier step.
        int id;
        // Every failed lookup breaks out of this labeled block to the exception code after it; the
        // return at its end is reached only when all lookups succeeded.
        missingId: {
            id = R.id.blitzMode;
            // A null result from findChildViewById means no view with this id lies under the root;
            // a view found with another type fails the cast with ClassCastException before any
            // null check.
            TextView blitzMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.blitzMode);
            if (blitzMode == null) {
                break missingId;
            }

            id = R.id.blitzMode_sep;
            View blitzModeSep = ViewBindings.findChildViewById(rootView, R.id.blitzMode_sep);
            if (blitzModeSep == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.computerMode;
            TextView computerMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.computerMode);
            if (computerMode == null) {
                break missingId;
            }

            id = R.id.computerMode_sep;
            View computerModeSep = ViewBindings.findChildViewById(rootView, R.id.computerMode_sep);
            if (computerModeSep == null) {
                break missingId;
            }

            id = R.id.edit_name_parent;
            ConstraintLayout editNameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.edit_name_parent);
            if (editNameParent == null) {
                break missingId;
            }

            // The root is taken as is rather than searched for, so it needs no null check; a root
            // that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

            id = R.id.flag_user_stats;
            ImageView flagUserStats = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag_user_stats);
            if (flagUserStats == null) {
                break missingId;
            }

            id = R.id.img_user_avatar;
            ImageView imgUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_user_avatar);
            if (imgUserAvatar == null) {
                break missingId;
            }

            id = R.id.multiplayerMode;
            TextView multiplayerMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.multiplayerMode);
            if (multiplayerMode == null) {
                break missingId;
            }

            id = R.id.multiplayerMode_sep;
            View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
            if (multiplayerModeSep == null) {
                break missingId;
            }

            id = R.id.rl_header_stats_dialog;
            ConstraintLayout rlHeaderStatsDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_header_stats_dialog);
            if (rlHeaderStatsDialog == null) {
                break missingId;
            }

            id = R.id.rl_root_dialog_stats2;
            FrameLayout rlRootDialogStats2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rl_root_dialog_stats2);
            if (rlRootDialogStats2 == null) {
                break missingId;
            }

            id = R.id.stats_tab;
            ConstraintLayout statsTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.stats_tab);
            if (statsTab == null) {
                break missingId;
            }

            id = R.id.stats_top_view;
            ConstraintLayout statsTopView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.stats_top_view);
            if (statsTopView == null) {
                break missingId;
            }

            id = R.id.txt_country_user_stats;
            TextView txtCountryUserStats = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_country_user_stats);
            if (txtCountryUserStats == null) {
                break missingId;
            }

            id = R.id.txt_user_level_stats;
            TextView txtUserLevelStats = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_level_stats);
            if (txtUserLevelStats == null) {
                break missingId;
            }

            id = R.id.txt_user_name;
            TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_name);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.user_avatar_parent;
            ConstraintLayout userAvatarParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.user_avatar_parent);
            if (userAvatarParent == null) {
                break missingId;
            }

            id = R.id.view_pager_stats;
            ViewPager viewPagerStats = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager_stats);
            if (viewPagerStats == null) {
                break missingId;
            }

            // Every argument is either a lookup that passed its null check or the cast root, and
            // the root appears twice, as rootView and as flRootDialogStats.
            return new DialogAlreadyLoginStatsBinding((RelativeLayout) rootView, blitzMode,
                    blitzModeSep, cancelButton, computerMode, computerModeSep, editNameParent,
                    flRootDialogStats, flagUserStats, imgUserAvatar, multiplayerMode,
                    multiplayerModeSep, rlHeaderStatsDialog, rlRootDialogStats2, statsTab, statsTopView,
                    txtCountryUserStats, txtUserLevelStats, txtUserName, userAvatarParent,
                    viewPagerStats);
        }
        // Gives the full resource name of the failed id, for example
        // "com.nortalor.cyranix:id/view_pager_stats". getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this NullPointerException with the resource name appended; no
        // binding is returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

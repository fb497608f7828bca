/*
 * Holds typed references to the views of the dialog_already_login layout, so callers can reach
 * them without their own findViewById calls. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand the new root to bind, or calls bind directly on a
 * root it already has. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor, so an instance exists only when every view was found. Nothing is
 * shared between instances; each bind call builds a new object over the given tree.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Each public field is final and set once by the constructor, so the references can be read freely
 * but always point at the views of one inflated tree; binding another tree means calling inflate
 * or bind again.
 */
public final class DialogAlreadyLoginBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; it is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final ImageView btnDialogClose;

    @NonNull
    public final FrameLayout btnDialogFirst;

    @NonNull
    public final TextView btnDialogSecond;

    @NonNull
    public final TextView btnQuitGame;

    @NonNull
    public final ConstraintLayout choiceParent;

    @NonNull
    public final ConstraintLayout dialogContainer;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to it instead of
     * looking it up, so changes made through dialogRoot and through getRoot() act on one view.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final ConstraintLayout fbParent;

    @NonNull
    public final ConstraintLayout fbTickParent;

    @NonNull
    public final ConstraintLayout guestParent;

    @NonNull
    public final ConstraintLayout guestTickParent;

    @NonNull
    public final ImageView ivFbDp;

    @NonNull
    public final ImageView ivFbTick;

    @NonNull
    public final ImageView ivGuestDp;

    @NonNull
    public final ImageView ivGuestTick;

    @NonNull
    public final ProgressBar progressFbStats;

    /**
     * Declared as plain View, so bind does no cast on it and accepts a view of any type with that
     * id.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvDialogDescription;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvFbAccountTitle;

    @NonNull
    public final TextView tvFbLoginWarning;

    @NonNull
    public final TextView tvFbName;

    @NonNull
    public final TextView tvFbStats;

    @NonNull
    public final TextView tvGuestAccountTitle;

    @NonNull
    public final TextView tvGuestName;

    @NonNull
    public final TextView tvGuestStats;

    /**
     * Private, so bind is the only caller and every argument has already passed a null check; the
     * parameter order must match the argument order in bind, since many parameters share a type
     * and a swap would still compile yet bind the wrong view to a field.
     */
    private DialogAlreadyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
                                      @NonNull ImageView btnDialogClose, @NonNull FrameLayout btnDialogFirst, @NonNull TextView btnDialogSecond,
                                      @NonNull TextView btnQuitGame, @NonNull ConstraintLayout choiceParent,
                                      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
                                      @NonNull ConstraintLayout fbParent, @NonNull ConstraintLayout fbTickParent,
                                      @NonNull ConstraintLayout guestParent, @NonNull ConstraintLayout guestTickParent,
                                      @NonNull ImageView ivFbDp, @NonNull ImageView ivFbTick, @NonNull ImageView ivGuestDp,
                                      @NonNull ImageView ivGuestTick, @NonNull ProgressBar progressFbStats,
                                      @NonNull View separator, @NonNull TextView tvDialogDescription,
                                      @NonNull TextView tvDialogTitle, @NonNull TextView tvFbAccountTitle,
                                      @NonNull TextView tvFbLoginWarning, @NonNull TextView tvFbName,
                                      @NonNull TextView tvFbStats, @NonNull TextView tvGuestAccountTitle,
                                      @NonNull TextView tvGuestName, @NonNull TextView tvGuestStats) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnDialogClose = btnDialogClose;
        this.btnDialogFirst = btnDialogFirst;
        this.btnDialogSecond = btnDialogSecond;
        this.btnQuitGame = btnQuitGame;
        this.choiceParent = choiceParent;
        this.dialogContainer = dialogContainer;
        this.dialogRoot = dialogRoot;
        this.fbParent = fbParent;
        this.fbTickParent = fbTickParent;
        this.guestParent = guestParent;
        this.guestTickParent = guestTickParent;
        this.ivFbDp = ivFbDp;
        this.ivFbTick = ivFbTick;
        this.ivGuestDp = ivGuestDp;
        this.ivGuestTick = ivGuestTick;
        this.progressFbStats = progressFbStats;
        this.separator = separator;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
        this.tvFbAccountTitle = tvFbAccountTitle;
        this.tvFbLoginWarning = tvFbLoginWarning;
        this.tvFbName = tvFbName;
        this.tvFbStats = tvFbStats;
        this.tvGuestAccountTitle = tvGuestAccountTitle;
        this.tvGuestName = tvGuestName;
        this.tvGuestStats = tvGuestStats;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, the same ConstraintLayout held in dialogRoot.
        return rootView;
    }

    @NonNull
    public static DialogAlreadyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout
        // parameters from a parent; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlreadyLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for the root from
        // the parent while leaving the attach to the next step; with a null parent and
        // attachToParent true, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_already_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws here while the root may
        // already sit in parent.
        return bind(root);
    }

    @NonNull
    public static DialogAlreadyLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step assigns it before its lookup so that,
        // when a break leaves the block, it names the view that was not found.
        int id;
        // A labeled block used as an early exit: any failed lookup breaks out of it to the error
        // code below, and only a run in which every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.btnContinue;
            // findChildViewById returns null when no view with this id is found under the root,
            // which triggers the break; a view that exists with a different type instead fails the
            // cast with ClassCastException and never reaches the message below.
            TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnContinue);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnDialogClose;
            ImageView btnDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnDialogClose);
            if (btnDialogClose == null) {
                break missingId;
            }

            id = R.id.btnDialogFirst;
            FrameLayout btnDialogFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnDialogFirst);
            if (btnDialogFirst == null) {
                break missingId;
            }

            id = R.id.btnDialogSecond;
            TextView btnDialogSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnDialogSecond);
            if (btnDialogSecond == null) {
                break missingId;
            }

            // This layout id uses underscores, unlike its neighbours, while the field uses the
            // camel-case form; the id assignment and the lookup must both keep R.id.btn_quit_game.
            id = R.id.btn_quit_game;
            TextView btnQuitGame = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_quit_game);
            if (btnQuitGame == null) {
                break missingId;
            }

            id = R.id.choiceParent;
            ConstraintLayout choiceParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.choiceParent);
            if (choiceParent == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
            if (dialogContainer == null) {
                break missingId;
            }

            // Not looked up: the root itself is used, so it needs no null check, and a root that
            // is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            id = R.id.fbParent;
            ConstraintLayout fbParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fbParent);
            if (fbParent == null) {
                break missingId;
            }

            id = R.id.fbTickParent;
            ConstraintLayout fbTickParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fbTickParent);
            if (fbTickParent == null) {
                break missingId;
            }

            id = R.id.guestParent;
            ConstraintLayout guestParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.guestParent);
            if (guestParent == null) {
                break missingId;
            }

            id = R.id.guestTickParent;
            ConstraintLayout guestTickParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.guestTickParent);
            if (guestTickParent == null) {
                break missingId;
            }

            id = R.id.ivFbDp;
            ImageView ivFbDp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFbDp);
            if (ivFbDp == null) {
                break missingId;
            }

            id = R.id.ivFbTick;
            ImageView ivFbTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFbTick);
            if (ivFbTick == null) {
                break missingId;
            }

            id = R.id.ivGuestDp;
            ImageView ivGuestDp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGuestDp);
            if (ivGuestDp == null) {
                break missingId;
            }

            id = R.id.ivGuestTick;
            ImageView ivGuestTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGuestTick);
            if (ivGuestTick == null) {
                break missingId;
            }

            id = R.id.progressFbStats;
            ProgressBar progressFbStats = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressFbStats);
            if (progressFbStats == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvDialogDescription;
            TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvFbAccountTitle;
            TextView tvFbAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFbAccountTitle);
            if (tvFbAccountTitle == null) {
                break missingId;
            }

            id = R.id.tvFbLoginWarning;
            TextView tvFbLoginWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFbLoginWarning);
            if (tvFbLoginWarning == null) {
                break missingId;
            }

            id = R.id.tvFbName;
            TextView tvFbName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFbName);
            if (tvFbName == null) {
                break missingId;
            }

            id = R.id.tvFbStats;
            TextView tvFbStats = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFbStats);
            if (tvFbStats == null) {
                break missingId;
            }

            id = R.id.tvGuestAccountTitle;
            TextView tvGuestAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGuestAccountTitle);
            if (tvGuestAccountTitle == null) {
                break missingId;
            }

            id = R.id.tvGuestName;
            TextView tvGuestName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGuestName);
            if (tvGuestName == null) {
                break missingId;
            }

            id = R.id.tvGuestStats;
            TextView tvGuestStats = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGuestStats);
            if (tvGuestStats == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null, so each @NonNull parameter holds;
            // the argument order mirrors the constructor's parameter order.
            return new DialogAlreadyLoginBinding((ConstraintLayout) rootView, btnContinue,
                    btnDialogClose, btnDialogFirst, btnDialogSecond, btnQuitGame, choiceParent,
                    dialogContainer, dialogRoot, fbParent, fbTickParent, guestParent, guestTickParent,
                    ivFbDp, ivFbTick, ivGuestDp, ivGuestTick, progressFbStats, separator,
                    tvDialogDescription, tvDialogTitle, tvFbAccountTitle, tvFbLoginWarning,
                    tvFbName, tvFbStats, tvGuestAccountTitle, tvGuestName, tvGuestStats);
        }
        // Converts the int id into its full resource name for the message, for example
        // "com.nortalor.cyranix:id/tvFbName" when that lookup failed. getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this NullPointerException with the resource name appended, in
        // place of a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

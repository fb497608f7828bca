/*
 * Holds typed references to the views of the sign-out confirmation layout, so callers need not
 * look each one up. The inflate overloads build the layout from R.layout.dialog_sign_out_confirm
 * and pass its root to bind. bind finds eight child views by id, one after another, and either
 * returns a new instance or throws naming the first view it could not find. The root
 * ConstraintLayout is stored twice: as the value returned by getRoot and as the public dialogRoot
 * field. Every field is final and set only by the private constructor that bind calls.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * All public fields are non-null, because bind throws rather than build an instance with a missing
 * view.
 */
public final class DialogSignOutConfirmBinding implements ViewBinding {

    /**
     * Backs getRoot; bind passes the same object here and to dialogRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDialogClose;

    @NonNull
    public final FrameLayout btnDialogFirst;

    @NonNull
    public final TextView btnDialogSecond;

    /**
     * Looked up by the id btn_quit_game, unlike the camel-case ids of the other fields.
     */
    @NonNull
    public final TextView btnQuitGame;

    @NonNull
    public final ConstraintLayout dialogContainer;

    /**
     * Not searched for by id; bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvDialogDescription;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogSignOutConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDialogClose, @NonNull FrameLayout btnDialogFirst,
            @NonNull TextView btnDialogSecond, @NonNull TextView btnQuitGame,
            @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
            @NonNull View separator, @NonNull TextView tvDialogDescription,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogClose = btnDialogClose;
        this.btnDialogFirst = btnDialogFirst;
        this.btnDialogSecond = btnDialogSecond;
        this.btnQuitGame = btnQuitGame;
        this.dialogContainer = dialogContainer;
        this.dialogRoot = dialogRoot;
        this.separator = separator;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes declared on the root in XML are not applied, and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. That way the parent
        // only supplies layout params for the root, and the returned view is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_sign_out_confirm, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignOutConfirmBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a null result falls through to the
        // throw with that id. For example, if btnDialogSecond is absent, id is
        // R.id.btnDialogSecond, and the lookups for btn_quit_game and later views never run.
        int id = R.id.btnDialogClose;
        ImageView btnDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnDialogClose);
        if (btnDialogClose != null) {
            id = R.id.btnDialogFirst;
            FrameLayout btnDialogFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnDialogFirst);
            if (btnDialogFirst != null) {
                id = R.id.btnDialogSecond;
                TextView btnDialogSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnDialogSecond);
                if (btnDialogSecond != null) {
                    id = R.id.btn_quit_game;
                    TextView btnQuitGame = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_quit_game);
                    if (btnQuitGame != null) {
                        id = R.id.dialogContainer;
                        ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
                        // Reached only once the first five children are found. The root cast that
                        // follows throws ClassCastException if the layout root is not a
                        // ConstraintLayout, before separator is searched.
                        if (dialogContainer != null) {
                            // The root view itself serves as dialogRoot.
                            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;
                            id = R.id.separator;
                            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                            if (separator != null) {
                                id = R.id.tvDialogDescription;
                                TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
                                if (tvDialogDescription != null) {
                                    id = R.id.tvDialogTitle;
                                    TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
                                    if (tvDialogTitle != null) {
                                        // dialogRoot is passed twice: once as the root and once
                                        // for the dialogRoot field.
                                        return new DialogSignOutConfirmBinding(
                                                dialogRoot,
                                                btnDialogClose, btnDialogFirst, btnDialogSecond, btnQuitGame,
                                                dialogContainer, dialogRoot, separator,
                                                tvDialogDescription, tvDialogTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns that id into its full
        // package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to the views of layout
 * dlg_tournament_kcash_start_confirmation_skip. Both inflate methods end in bind, which looks up
 * eight child ids in a fixed alphabetical order, casts the root for dialogRoot, and only then
 * calls the private constructor. The first missing id stops the chain with a NullPointerException
 * naming it, so a binding is returned only when every field is filled.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgTournamentKcashStartConfirmationSkipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout actionsContainerId;
    @NonNull
    public final ProgressBar btnEarnKCashProgressConfirmId;
    @NonNull
    public final Button btnKcashConfirm;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final ConstraintLayout dialogContainer;
    /**
     * Same object as rootView; bind casts the root itself instead of looking up an id.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;
    /**
     * Typed as View, so the view under R.id.multiplayerMode_sep needs no particular class; the
     * field name drops the id's underscore.
     */
    @NonNull
    public final View multiplayerModeSep;
    @NonNull
    public final TextView tvDialogDescription;
    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Private and called only from bind once all lookups have passed, so every final field is set
     * to a non-null view.
     */
    private DlgTournamentKcashStartConfirmationSkipBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionsContainerId, @NonNull ProgressBar btnEarnKCashProgressConfirmId,
            @NonNull Button btnKcashConfirm, @NonNull Button btnSkip, @NonNull ConstraintLayout dialogContainer,
            @NonNull ConstraintLayout dialogRoot, @NonNull View multiplayerModeSep,
            @NonNull TextView tvDialogDescription, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.actionsContainerId = actionsContainerId;
        this.btnEarnKCashProgressConfirmId = btnEarnKCashProgressConfirmId;
        this.btnKcashConfirm = btnKcashConfirm;
        this.btnSkip = btnSkip;
        this.dialogContainer = dialogContainer;
        this.dialogRoot = dialogRoot;
        this.multiplayerModeSep = multiplayerModeSep;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
    }

    /**
     * Returns the root passed to bind, the same object as dialogRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgTournamentKcashStartConfirmationSkipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgTournamentKcashStartConfirmationSkipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; attaching,
        // when asked for, is done by addView below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_tournament_kcash_start_confirmation_skip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks actionsContainerId, the progress bar, both buttons and dialogContainer before casting
     * the root, then the separator and the two texts. For example, a root lacking btnSkip throws
     * after three successful lookups and names btnSkip, while a root that is not a
     * ConstraintLayout throws ClassCastException only after the first five lookups succeed.
     */
    @NonNull
    public static DlgTournamentKcashStartConfirmationSkipBinding bind(@NonNull View rootView) {
        int id;
        View separator;
        id = R.id.actionsContainerId;
        LinearLayout actionsContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionsContainerId != null) {
            id = R.id.btnEarnKCashProgressConfirmId;
            ProgressBar btnEarnKCashProgressConfirmId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (btnEarnKCashProgressConfirmId != null) {
                id = R.id.btnKcashConfirm;
                Button btnKcashConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnKcashConfirm != null) {
                    id = R.id.btnSkip;
                    Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnSkip != null) {
                        id = R.id.dialogContainer;
                        ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (dialogContainer != null) {
                            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;
                            id = R.id.multiplayerMode_sep;
                            separator = ViewBindings.findChildViewById(rootView, id);
                            if (separator != null) {
                                id = R.id.tvDialogDescription;
                                TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDialogDescription != null) {
                                    id = R.id.tvDialogTitle;
                                    TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDialogTitle != null) {
                                        return new DlgTournamentKcashStartConfirmationSkipBinding((ConstraintLayout) rootView,
                                                actionsContainerId, btnEarnKCashProgressConfirmId, btnKcashConfirm, btnSkip,
                                                dialogContainer, dialogRoot, separator, tvDialogDescription, tvDialogTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup, since no assignment follows a null result;
        // getResourceName expands it into the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

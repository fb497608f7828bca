/*
 * Binds the five child views of the dialog_spade_vs_cyranix layout for typed access. inflate
 * builds the layout and passes its root to bind. bind looks up ivBack, rvRules, serator, tvTitle
 * and tvTitle1 in that order, stops at the first one missing and throws with its resource name.
 * Only after all five are found is the root cast to ConstraintLayout and stored for getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the spade-vs-cyranix layout. All are non-null because bind
 * throws instead of building an instance with a missing view.
 */
public final class DialogSpadeVsCyranixBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvRules;

    @NonNull
    public final View serator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    private DialogSpadeVsCyranixBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvRules,
            @NonNull View serator, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvRules = rvRules;
        this.serator = serator;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpadeVsCyranixBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout attributes from XML are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpadeVsCyranixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. The
        // parent, if given, only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_spade_vs_cyranix, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpadeVsCyranixBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if rvRules is missing, id is R.id.rvRules
        // when control reaches the throw, and the remaining three lookups are skipped.
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.rvRules;
            RecyclerView rvRules = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRules);
            if (rvRules != null) {
                id = R.id.serator;
                View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
                if (serator != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        id = R.id.tvTitle1;
                        TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle1);
                        if (tvTitle1 != null) {
                            // The root is cast only here, after every child is found, so a root of
                            // another type throws ClassCastException rather than the missing-view
                            // error.
                            return new DialogSpadeVsCyranixBinding(
                                    (ConstraintLayout) rootView,
                                    ivBack, rvRules, serator, tvTitle, tvTitle1);
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the missing view, as found through the
        // root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

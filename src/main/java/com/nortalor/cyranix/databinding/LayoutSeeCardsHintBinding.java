/*
 * Typed view binding for the see-cards hint layout: inflate builds the view tree, and bind finds
 * each required child by id and wraps the root together with nine non-null references. If any
 * child is absent, binding stops with a NullPointerException that names the missing resource.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and direct references to nine child views; all of them are final and non-null
 * once bind returns.
 */
public final class LayoutSeeCardsHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final ConstraintLayout parentCardDetails;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvTitleAvailable;

    @NonNull
    public final TextView tvTitleUsed;

    /**
     * Private, so instances only come from bind, which checks every view first.
     */
    private LayoutSeeCardsHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline4, @NonNull Guideline guideline5,
            @NonNull Guideline guideline6, @NonNull Guideline guideline7,
            @NonNull Guideline guideline8, @NonNull ConstraintLayout parentCardDetails,
            @NonNull TextView tvCaption, @NonNull TextView tvTitleAvailable,
            @NonNull TextView tvTitleUsed) {
        this.rootView = rootView;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.parentCardDetails = parentCardDetails;
        this.tvCaption = tvCaption;
        this.tvTitleAvailable = tvTitleAvailable;
        this.tvTitleUsed = tvTitleUsed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the view is not attached and no parent layout params are applied
     * to its root.
     */
    @NonNull
    public static LayoutSeeCardsHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater so the returned root is the inflated layout rather than
     * the parent, then adds it by hand when asked; attachToParent set to true needs a non-null
     * parent.
     */
    @NonNull
    public static LayoutSeeCardsHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_see_cards_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets each failed lookup break out with id still holding the resource that
     * was not found; on success the method returns from inside the block.
     */
    @NonNull
    public static LayoutSeeCardsHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guideline4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.parentCardDetails;
            ConstraintLayout parentCardDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentCardDetails == null) {
                break missingId;
            }

            id = R.id.tvCaption;
            TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tvTitleAvailable;
            TextView tvTitleAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAvailable == null) {
                break missingId;
            }

            id = R.id.tvTitleUsed;
            TextView tvTitleUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUsed == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new LayoutSeeCardsHintBinding((ConstraintLayout) rootView, guideline4, guideline5,
                    guideline6, guideline7, guideline8, parentCardDetails, tvCaption,
                    tvTitleAvailable, tvTitleUsed);
        }
        // getResourceName turns the id into its resource name for the message, e.g. the name of
        // tvCaption when that is the first lookup to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

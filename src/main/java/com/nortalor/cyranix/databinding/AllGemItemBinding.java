/*
 * Builds a typed holder for the views of the all_gem_item layout. bind resolves every required
 * child of a root view by id and hands them to the private constructor, and the inflate overloads
 * create that root from the layout before calling bind. Lookups run in a fixed nested order and
 * stop at the first id not found, which is reported in a NullPointerException. The root
 * ConstraintLayout is exposed both through getRoot and as the public rootLayout field.
 * progressStatusParent is a second ConstraintLayout found beneath that root.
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
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Most public fields pair one-to-one with a layout id, for example dash1 with dash_1, tick3 with
 * tick_3 and gemsBox with gems_box. The thirteen Guideline fields guide1 to guide13 use their ids
 * unchanged. rootLayout is the exception: it is not found by id.
 */
public final class AllGemItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the same object as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView dash1;

    @NonNull
    public final ImageView dash2;

    @NonNull
    public final ImageView gemsBox;

    @NonNull
    public final TextView gemsName;

    /**
     * The Guideline fields are declared, passed to the constructor and looked up in text order:
     * guide1, then guide10 to guide13, then guide2 to guide9. This is not numeric order, and the
     * constructor's parameter order depends on it.
     */
    @NonNull
    public final Guideline guide1;

    @NonNull
    public final Guideline guide10;

    @NonNull
    public final Guideline guide11;

    @NonNull
    public final Guideline guide12;

    @NonNull
    public final Guideline guide13;

    @NonNull
    public final Guideline guide2;

    @NonNull
    public final Guideline guide3;

    @NonNull
    public final Guideline guide4;

    @NonNull
    public final Guideline guide5;

    @NonNull
    public final Guideline guide6;

    @NonNull
    public final Guideline guide7;

    @NonNull
    public final Guideline guide8;

    @NonNull
    public final Guideline guide9;

    @NonNull
    public final ImageView pedestal;

    /**
     * Found by the progress_status_parent id beneath the root. It is a separate view from the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout progressStatusParent;

    /**
     * Not looked up by id. bind stores the root view passed to it here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView tick1;

    @NonNull
    public final ImageView tick2;

    @NonNull
    public final ImageView tick3;

    /**
     * Arguments arrive in the same text order as the fields, so guideline2 becomes guide10 and
     * guideline6 becomes guide2. Changing this order without changing the call in bind would
     * attach guidelines to the wrong fields with no error, since all thirteen share one type. The
     * first and third ConstraintLayout arguments receive the same root.
     */
    private AllGemItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull ImageView imageView6, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9) {
        this.rootView = constraintLayout;
        this.badge = imageView;
        this.checked = imageView2;
        this.dash1 = imageView3;
        this.dash2 = imageView4;
        this.gemsBox = imageView5;
        this.gemsName = textView;
        this.guide1 = guideline;
        this.guide10 = guideline2;
        this.guide11 = guideline3;
        this.guide12 = guideline4;
        this.guide13 = guideline5;
        this.guide2 = guideline6;
        this.guide3 = guideline7;
        this.guide4 = guideline8;
        this.guide5 = guideline9;
        this.guide6 = guideline10;
        this.guide7 = guideline11;
        this.guide8 = guideline12;
        this.guide9 = guideline13;
        this.pedestal = imageView6;
        this.progressStatusParent = constraintLayout2;
        this.rootLayout = constraintLayout3;
        this.tick1 = imageView7;
        this.tick2 = imageView8;
        this.tick3 = imageView9;
    }

    @NonNull
    public static AllGemItemBinding bind(@NonNull View view) {
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.badge;
        // Every lookup sets i first and is then null-checked, so when any check fails the
        // exception at the end names the last id tried. Ids after that one are not examined.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.checked;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.dash_1;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.dash_2;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.gems_box;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.gems_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                // Guideline lookups begin here and follow the text order noted on
                                // the fields.
                                i = R.id.guide1;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline != null) {
                                    // Because guide10 is checked before guide2, a layout lacking
                                    // both reports guide10.
                                    i = R.id.guide10;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                    if (guideline2 != null) {
                                        i = R.id.guide11;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                                        if (guideline3 != null) {
                                            i = R.id.guide12;
                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, i);
                                            if (guideline4 != null) {
                                                i = R.id.guide13;
                                                Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                if (guideline5 != null) {
                                                    i = R.id.guide2;
                                                    Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                    if (guideline6 != null) {
                                                        i = R.id.guide3;
                                                        Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                        if (guideline7 != null) {
                                                            i = R.id.guide4;
                                                            Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                            if (guideline8 != null) {
                                                                i = R.id.guide5;
                                                                Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                if (guideline9 != null) {
                                                                    i = R.id.guide6;
                                                                    Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                    if (guideline10 != null) {
                                                                        i = R.id.guide7;
                                                                        Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                        if (guideline11 != null) {
                                                                            i = R.id.guide8;
                                                                            Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                            if (guideline12 != null) {
                                                                                i = R.id.guide9;
                                                                                Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                                if (guideline13 != null) {
                                                                                    i = R.id.pedestal;
                                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (imageView6 != null) {
                                                                                        i = R.id.progress_status_parent;
                                                                                        // The last lookup before the root cast.
                                                                                        // progress_status_parent is searched beneath the
                                                                                        // root like the views before it.
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (constraintLayout != null) {
                                                                                            // The root is cast, not found. If the view given to
                                                                                            // bind is not a ConstraintLayout, this throws
                                                                                            // ClassCastException, but only after the twenty-one
                                                                                            // earlier lookups have passed.
                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                                            // The three tick views are checked after the cast. A
                                                                                            // root missing only tick_2 therefore passes the cast
                                                                                            // and then reports tick_2.
                                                                                            i = R.id.tick_1;
                                                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                            if (imageView7 != null) {
                                                                                                i = R.id.tick_2;
                                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView8 != null) {
                                                                                                    i = R.id.tick_3;
                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (imageView9 != null) {
                                                                                                        // constraintLayout2, the root, fills both rootView
                                                                                                        // and rootLayout. The found progress_status_parent
                                                                                                        // view goes to progressStatusParent, and the
                                                                                                        // remaining arguments follow the field order
                                                                                                        // described at the constructor.
                                                                                                        return new AllGemItemBinding(constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, textView, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9, guideline10, guideline11, guideline12, guideline13, imageView6, constraintLayout, constraintLayout2, imageView7, imageView8, imageView9);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the twenty-four lookups returned null. getResourceName converts
        // the numeric id held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AllGemItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attach. The caller then adds the root
        // itself, for example through setContentView or a list adapter.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AllGemItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own ConstraintLayout
        // rather than the parent, which is the view bind must receive. Passing the parent still
        // lets the inflater create matching layout params.
        View inflate = layoutInflater.inflate(R.layout.all_gem_item, viewGroup, false);
        if (attachToParent) {
            // The parent is used directly, so it must be non-null whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach, so a layout missing a required id throws only after
        // the root has already joined the parent.
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout held by rootLayout.
        return this.rootView;
    }
}

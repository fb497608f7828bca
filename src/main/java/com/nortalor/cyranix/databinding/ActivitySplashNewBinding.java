/*
 * Holds typed references to the views of the activity_splash_new layout so callers can reach them
 * without repeated id lookups. Instances come only from bind, which finds each required child of a
 * given root and passes them to the private constructor. Both inflate overloads first inflate that
 * layout and then call bind, so every binding is built from a fully resolved view tree. The root
 * FrameLayout is stored twice, once as rootView for getRoot and once as the public splashRoot
 * field.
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
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is set once in the constructor, so a binding keeps pointing at the
 * views it was built from for its whole life.
 */
public final class ActivitySplashNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Guideline guideHor1;

    @NonNull
    public final Guideline guideVer1;

    @NonNull
    public final ImageView imgGlow;

    @NonNull
    public final TextView splashDisclaimer;

    @NonNull
    public final View splashEdgeUnderlay;

    @NonNull
    public final ConstraintLayout splashInsetHost;

    @NonNull
    public final ProgressBar splashLoading;

    @NonNull
    public final FrameLayout splashRoot;

    @NonNull
    public final ImageView titleImgCyranix;

    @NonNull
    public final ConstraintLayout titleParent;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView versionName;

    /**
     * Private, so bind is the only way to build one. In practice frameLayout and frameLayout2
     * receive the same root object, which is why rootView and splashRoot are always identical.
     */
    private ActivitySplashNewBinding(@NonNull FrameLayout frameLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = frameLayout;
        this.guideHor1 = guideline;
        this.guideVer1 = guideline2;
        this.imgGlow = imageView;
        this.splashDisclaimer = textView;
        this.splashEdgeUnderlay = view;
        this.splashInsetHost = constraintLayout;
        this.splashLoading = progressBar;
        this.splashRoot = frameLayout2;
        this.titleImgCyranix = imageView2;
        this.titleParent = constraintLayout2;
        this.userId = textView2;
        this.versionName = textView3;
    }

    @NonNull
    public static ActivitySplashNewBinding bind(@NonNull View view) {
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.guide_hor_1;
        // Each lookup is followed by a null check, and i is set before the lookup, so the first id
        // that is not found stops the chain while i still names it. If guide_hor_1 is present but
        // guide_ver_1 is absent, control falls out of every nested block with i equal to
        // guide_ver_1.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.guide_ver_1;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline2 != null) {
                i = R.id.img_glow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.splash_disclaimer;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.splash_edge_underlay;
                        View edgeUnderlay = ViewBindings.findChildViewById(view, i);
                        if (edgeUnderlay != null) {
                            i = R.id.splash_inset_host;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.splash_loading;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    // The root is cast, not looked up. A root that is not a
                                    // FrameLayout raises ClassCastException here, but only after
                                    // the seven earlier lookups have succeeded.
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    i = R.id.title_img_cyranix;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = R.id.title_parent;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout2 != null) {
                                            i = R.id.userId;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = R.id.versionName;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    // frameLayout is passed in two positions so that
                                                    // rootView and splashRoot refer to the same root
                                                    // view.
                                                    return new ActivitySplashNewBinding(frameLayout, guideline, guideline2, imageView, textView, edgeUnderlay, constraintLayout, progressBar, frameLayout, imageView2, constraintLayout2, textView2, textView3);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id in i into
        // its resource name, so a layout without img_glow yields a message naming img_glow, even
        // if later ids are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the root gets no layout params generated from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own FrameLayout
        // rather than the parent, and bind receives the right root. The parent, when given, still
        // lets the inflater build matching layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_splash_new, viewGroup, false);
        if (attachToParent) {
            // addView is called on the parent directly, so the parent must be non-null whenever
            // attachToParent is true.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a layout missing a required id throws only after the
        // root has already been added to the parent.
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that splashRoot holds.
        return this.rootView;
    }
}

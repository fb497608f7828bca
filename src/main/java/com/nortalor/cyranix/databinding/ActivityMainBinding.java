/*
 * Binds the views of the activity_main layout to typed fields. bind looks up each required child
 * by id under a root FrameLayout and builds the binding only if every one is found; the first
 * missing id ends the search and throws a NullPointerException naming that resource. inflate
 * inflates the layout without attaching it, attaches it to the given parent only when asked, and
 * then calls bind. The root view itself is returned by getRoot and is also stored as
 * activityMainRoot, so it has no id lookup of its own.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final View activityMainBackground;
    @NonNull
    public final FrameLayout activityMainInsetHost;
    @NonNull
    public final FrameLayout activityMainRoot;
    @NonNull
    public final FrameLayout animationParent;
    /**
     * Holds the stub as it was at bind time. Once the stub is inflated it is removed from the
     * hierarchy, so binding the same root again after that fails at challenge_stub.
     */
    @NonNull
    public final ViewStub challengeStub;
    @NonNull
    public final ConstraintLayout clSubscribeView;
    @NonNull
    public final ConstraintLayout clSubscribeViewParent;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View edgeToEdgeUnderlay;
    @NonNull
    public final RelativeLayout globalBannerAd;
    @NonNull
    public final FrameLayout gpsPopup;
    @NonNull
    public final RecyclerView inGameNotificationsRecyclerView;
    @NonNull
    public final FrameLayout rootDailySpin;
    @NonNull
    public final FrameLayout rootMainActivity;
    @NonNull
    public final ImageView subClose;
    @NonNull
    public final TextView subscribeMsg;
    @NonNull
    public final TextView subscriptionIntroductoryPr;
    /**
     * Typed as a plain View, unlike the TextView fields around it, so callers must cast it before
     * using text methods.
     */
    @NonNull
    public final View subscriptionIntroductoryPrice;
    @NonNull
    public final TextView subscriptionIntroductoryText;
    @NonNull
    public final TextView subscriptionPrice;
    @NonNull
    public final Button testBtn;
    @NonNull
    public final ImageView wifiIcon;
    /**
     * Backs getRoot. When the binding is built by bind, this is the same object as
     * activityMainRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameters are positional. The first is the root, and the rest follow the field order from
     * activityMainBackground to wifiIcon. bind passes the root twice, once as rootView and once as
     * activityMainRoot.
     */
    private ActivityMainBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull ViewStub viewStub, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull DrawerLayout drawerLayout2, @NonNull View view2, @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout5, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout6, @NonNull FrameLayout frameLayout7, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Button button, @NonNull ImageView imageView2) {
        this.rootView = frameLayout;
        this.activityMainBackground = view;
        this.activityMainInsetHost = frameLayout2;
        this.activityMainRoot = frameLayout3;
        this.animationParent = frameLayout4;
        this.challengeStub = viewStub;
        this.clSubscribeView = constraintLayout;
        this.clSubscribeViewParent = constraintLayout2;
        this.drawerLayout = drawerLayout2;
        this.edgeToEdgeUnderlay = view2;
        this.globalBannerAd = relativeLayout;
        this.gpsPopup = frameLayout5;
        this.inGameNotificationsRecyclerView = recyclerView;
        this.rootDailySpin = frameLayout6;
        this.rootMainActivity = frameLayout7;
        this.subClose = imageView;
        this.subscribeMsg = textView;
        this.subscriptionIntroductoryPr = textView2;
        this.subscriptionIntroductoryPrice = view3;
        this.subscriptionIntroductoryText = textView3;
        this.subscriptionPrice = textView4;
        this.testBtn = button;
        this.wifiIcon = imageView2;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so when a lookup fails and control
        // falls out of the nested ifs, the error names exactly that id. For example, with
        // gps_popup absent, every check through globalBannerAd passes and i is left at
        // R.id.gps_popup.
        int i = R.id.activity_main_background;
        View backgroundView = ViewBindings.findChildViewById(view, i);
        if (backgroundView != null) {
            i = R.id.activity_main_inset_host;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                // The root must be a FrameLayout, and it is cast only after the first two lookups
                // succeed. Any other root type fails here with a ClassCastException instead of the
                // missing-view error.
                FrameLayout frameLayout2 = (FrameLayout) view;
                i = R.id.animationParent;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout3 != null) {
                    i = R.id.challenge_stub;
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                    if (viewStub != null) {
                        i = R.id.cl_subscribeView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.cl_subscribeViewParent;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = R.id.drawer_layout;
                                DrawerLayout drawerLayout2 = (DrawerLayout) ViewBindings.findChildViewById(view, i);
                                if (drawerLayout2 != null) {
                                    i = R.id.edge_to_edge_underlay;
                                    View underlayView = ViewBindings.findChildViewById(view, i);
                                    if (underlayView != null) {
                                        i = R.id.globalBannerAd;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout != null) {
                                            i = R.id.gps_popup;
                                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (frameLayout4 != null) {
                                                i = R.id.inGameNotificationsRecyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (recyclerView != null) {
                                                    i = R.id.root_daily_spin;
                                                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (frameLayout5 != null) {
                                                        i = R.id.root_main_activity;
                                                        FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout6 != null) {
                                                            i = R.id.sub_close;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView != null) {
                                                                i = R.id.subscribe_msg;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView != null) {
                                                                    i = R.id.subscription_introductory_pr;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.subscription_introductory_price;
                                                                        View introductoryPriceView = ViewBindings.findChildViewById(view, i);
                                                                        if (introductoryPriceView != null) {
                                                                            i = R.id.subscription_introductory_text;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView3 != null) {
                                                                                i = R.id.subscription_price;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.testBtn;
                                                                                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                                                    if (button != null) {
                                                                                        i = R.id.wifiIcon;
                                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView2 != null) {
                                                                                            // Reached only when all 21 id lookups have found a
                                                                                            // view.
                                                                                            return new ActivityMainBinding(frameLayout2, backgroundView, frameLayout, frameLayout2, frameLayout3, viewStub, constraintLayout, constraintLayout2, drawerLayout2, underlayView, relativeLayout, frameLayout4, recyclerView, frameLayout5, frameLayout6, imageView, textView, textView2, introductoryPriceView, textView3, textView4, button, imageView2);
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
        // getResourceName returns the full name in the form package:id/entry, so a missing
        // wifiIcon gives a message ending in id/wifiIcon.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so no layout params are made for the root from a parent and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so that the call returns the inflated layout rather
        // than the parent, which bind needs. Passing viewGroup still lets the root's layout params
        // be built for that parent.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        // When z is true, viewGroup must not be null, or addView throws a NullPointerException
        // before bind runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

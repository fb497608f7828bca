/*
 * Provides typed references to the dialog_to_try_new_board layout: a RelativeLayout root and seven
 * children found by id. inflate builds the layout and passes the root to bind. bind looks the
 * children up in order, stops at the first missing one and throws with its resource name. The root
 * is exposed both by getRoot and by the public rootRewardedVideo field, while rootRewardedVideo2
 * is a child located by id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogToTryNewBoardBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so any TextView subclass under btn_ok, a Button included, passes bind's
     * cast.
     */
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView closeMTimeOut;

    @NonNull
    public final TextView descMTimeOut;

    /**
     * Same object as rootView, set by casting the root in bind rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout rootRewardedVideo;

    /**
     * A child of the root, found by the id root_rewarded_video2.
     */
    @NonNull
    public final RelativeLayout rootRewardedVideo2;

    @NonNull
    public final View serator;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView titleMTimeOut;

    private DialogToTryNewBoardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnOk, @NonNull ImageView closeMTimeOut,
            @NonNull TextView descMTimeOut, @NonNull RelativeLayout rootRewardedVideo,
            @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator,
            @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.closeMTimeOut = closeMTimeOut;
        this.descMTimeOut = descMTimeOut;
        this.rootRewardedVideo = rootRewardedVideo;
        this.rootRewardedVideo2 = rootRewardedVideo2;
        this.serator = serator;
        this.title = title;
        this.titleMTimeOut = titleMTimeOut;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToTryNewBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout attributes from XML are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToTryNewBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not the parent, is what bind
        // receives. The parent only lends layout params before the manual attach.
        View root = inflater.inflate(R.layout.dialog_to_try_new_board, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToTryNewBoardBinding bind(@NonNull View rootView) {
        // Lookup order is btn_ok, close_m_time_out and desc_m_time_out, then the root cast, then
        // root_rewarded_video2, serator, title and title_m_time_out. id always names the search in
        // progress.
        int id = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.close_m_time_out;
            ImageView closeMTimeOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_m_time_out);
            if (closeMTimeOut != null) {
                id = R.id.desc_m_time_out;
                TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m_time_out);
                // Reached after three children are found. The root cast below throws
                // ClassCastException if the root is not a RelativeLayout, before the remaining
                // four lookups.
                if (descMTimeOut != null) {
                    // The root view itself serves as rootRewardedVideo.
                    RelativeLayout rootRewardedVideo = (RelativeLayout) rootView;
                    id = R.id.root_rewarded_video2;
                    RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
                    if (rootRewardedVideo2 != null) {
                        id = R.id.serator;
                        View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
                        if (serator != null) {
                            id = R.id.title;
                            RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                id = R.id.title_m_time_out;
                                TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_m_time_out);
                                if (titleMTimeOut != null) {
                                    // rootRewardedVideo is passed as rootView and again for its
                                    // own field.
                                    return new DialogToTryNewBoardBinding(
                                            rootRewardedVideo,
                                            btnOk, closeMTimeOut, descMTimeOut, rootRewardedVideo,
                                            rootRewardedVideo2, serator, title, titleMTimeOut);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; for example, a layout without a view under title makes
        // the message name the title id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

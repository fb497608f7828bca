/*
 * Gives typed access to the views of the dialog_start_m_game_notification layout: a RelativeLayout
 * root plus ten children found by id. inflate builds the layout and passes the root to bind. bind
 * searches the children one by one and, if any is missing, throws naming the first absent id. The
 * root is held twice, behind getRoot and in the public rootRewardedVideo field, while
 * rootRewardedVideo2 is a separate child found by id.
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

public final class DialogStartMGameNotificationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeMTimeOut;

    /**
     * Looked up by the id desc_m__1, with a double underscore; descM2 likewise uses desc_m__2.
     */
    @NonNull
    public final TextView descM1;

    @NonNull
    public final TextView descM2;

    @NonNull
    public final TextView descMTimeOut;

    @NonNull
    public final TextView noResume;

    /**
     * Same object as rootView; bind casts the root to fill it instead of searching by id.
     */
    @NonNull
    public final RelativeLayout rootRewardedVideo;

    /**
     * Unlike rootRewardedVideo, this is a child of the root, found by the id root_rewarded_video2.
     */
    @NonNull
    public final RelativeLayout rootRewardedVideo2;

    @NonNull
    public final View serator;

    /**
     * Typed as a RelativeLayout container, not a TextView, so bind's cast needs the view under
     * title to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView titleMTimeOut;

    @NonNull
    public final TextView yesResume;

    private DialogStartMGameNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeMTimeOut, @NonNull TextView descM1,
            @NonNull TextView descM2, @NonNull TextView descMTimeOut,
            @NonNull TextView noResume, @NonNull RelativeLayout rootRewardedVideo,
            @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator,
            @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
            @NonNull TextView yesResume) {
        this.rootView = rootView;
        this.closeMTimeOut = closeMTimeOut;
        this.descM1 = descM1;
        this.descM2 = descM2;
        this.descMTimeOut = descMTimeOut;
        this.noResume = noResume;
        this.rootRewardedVideo = rootRewardedVideo;
        this.rootRewardedVideo2 = rootRewardedVideo2;
        this.serator = serator;
        this.title = title;
        this.titleMTimeOut = titleMTimeOut;
        this.yesResume = yesResume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartMGameNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, root layout attributes from XML are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartMGameNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflated root, not the parent, is returned. The
        // parent only contributes layout params until the manual addView below.
        View root = inflater.inflate(R.layout.dialog_start_m_game_notification, parent, false);
        // Passing true with a null parent fails, because addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartMGameNotificationBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw below reports the one that came back null. The
        // ten searches run in field order and stop at the first failure.
        int id = R.id.close_m_time_out;
        ImageView closeMTimeOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_m_time_out);
        if (closeMTimeOut != null) {
            id = R.id.desc_m__1;
            TextView descM1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m__1);
            if (descM1 != null) {
                id = R.id.desc_m__2;
                TextView descM2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m__2);
                if (descM2 != null) {
                    id = R.id.desc_m_time_out;
                    TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m_time_out);
                    if (descMTimeOut != null) {
                        id = R.id.no_resume;
                        TextView noResume = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_resume);
                        // The root cast sits between the no_resume and root_rewarded_video2
                        // lookups. A root that is not a RelativeLayout therefore throws
                        // ClassCastException as soon as the first five children are found.
                        if (noResume != null) {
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
                                            id = R.id.yes_resume;
                                            TextView yesResume = (TextView) ViewBindings.findChildViewById(rootView, R.id.yes_resume);
                                            if (yesResume != null) {
                                                // rootRewardedVideo appears twice: as rootView and
                                                // as the field of the same name.
                                                return new DialogStartMGameNotificationBinding(
                                                        rootRewardedVideo,
                                                        closeMTimeOut, descM1, descM2, descMTimeOut, noResume,
                                                        rootRewardedVideo, rootRewardedVideo2, serator, title,
                                                        titleMTimeOut, yesResume);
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
        // Reached only when a lookup returned null. id then names that view; for example, it is
        // R.id.yes_resume if only the last search failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the bet_selected_dialog layout, with a RelativeLayout as
 * its root. bind looks up ten required children of that root by id and passes them, together with
 * the root, to the private constructor. The inflate overloads inflate the layout and then call
 * bind. The root is stored twice, as rootView for getRoot and as the public rootDialogGameQuit
 * field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BetSelectedDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout betParentChallengeFragment;

    @NonNull
    public final RecyclerView betRoomOptionChallengeFragment;

    @NonNull
    public final ImageView btnCancelGameCross;

    @NonNull
    public final Button createRoomChallengeFragment;

    @NonNull
    public final ImageView nextBetRoomChallengeFragment;

    @NonNull
    public final ImageView previousBetRoomChallengeFragment;

    /**
     * Returned by getRoot. It is the same object as rootDialogGameQuit.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id. bind fills it with the root view passed in.
     */
    @NonNull
    public final RelativeLayout rootDialogGameQuit;

    /**
     * Found by the root_rewarded_video2 id beneath the root. It is distinct from the root itself.
     */
    @NonNull
    public final RelativeLayout rootRewardedVideo2;

    @NonNull
    public final View serator;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView titleMTimeOut;

    /**
     * relativeLayout and relativeLayout2 receive the same root object from bind. relativeLayout3
     * is the found root_rewarded_video2 view, and relativeLayout4 is the view with the title id.
     */
    private BetSelectedDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull Button button, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull View view, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.betParentChallengeFragment = linearLayout;
        this.betRoomOptionChallengeFragment = recyclerView;
        this.btnCancelGameCross = imageView;
        this.createRoomChallengeFragment = button;
        this.nextBetRoomChallengeFragment = imageView2;
        this.previousBetRoomChallengeFragment = imageView3;
        this.rootDialogGameQuit = relativeLayout2;
        this.rootRewardedVideo2 = relativeLayout3;
        this.serator = view;
        this.title = relativeLayout4;
        this.titleMTimeOut = textView;
    }

    @NonNull
    public static BetSelectedDialogBinding bind(@NonNull View view) {
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.betParent_challengeFragment;
        // i is set before each lookup and each result is null-checked, so the first id not found
        // stops the chain and is the one reported below.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.betRoomOption_challengeFragment;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.btn_cancel_game_cross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.createRoom_challengeFragment;
                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        i = R.id.nextBetRoom_challengeFragment;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.previousBetRoom_challengeFragment;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                // The root is cast, not found. A root that is not a RelativeLayout
                                // raises ClassCastException here, after the first six lookups
                                // succeed.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                i = R.id.root_rewarded_video2;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (relativeLayout2 != null) {
                                    i = R.id.serator;
                                    // The view with id serator is kept as a plain View because
                                    // only its presence and position are used, not a specific
                                    // widget type.
                                    View separator = ViewBindings.findChildViewById(view, i);
                                    if (separator != null) {
                                        i = R.id.title;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout3 != null) {
                                            i = R.id.title_m_time_out;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                // relativeLayout is passed twice so that rootView
                                                // and rootDialogGameQuit share the root.
                                                // relativeLayout2 fills rootRewardedVideo2 and
                                                // relativeLayout3 fills title.
                                                return new BetSelectedDialogBinding(relativeLayout, linearLayout, recyclerView, imageView, button, imageView2, imageView3, relativeLayout, relativeLayout2, separator, relativeLayout3, textView);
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
        // Reached only when a lookup returned null. getResourceName gives the name of the id held
        // in i, so a layout without title_m_time_out reports that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BetSelectedDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BetSelectedDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own RelativeLayout,
        // which bind needs as its root.
        View inflate = layoutInflater.inflate(R.layout.bet_selected_dialog, viewGroup, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, because addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a missing id throws after the root has joined the
        // parent.
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that rootDialogGameQuit also holds.
        return this.rootView;
    }
}

/*
 * Holds direct references to the fifteen child views of the bottom-player layout plus its
 * ConstraintLayout root, with no bindable values and no listeners. inflate builds the tree from
 * R.layout.layout_player_bottom and hands it to bind. bind looks up every child by id and
 * constructs the holder only when all fifteen are found; otherwise it throws a
 * NullPointerException naming the first id that is missing. Once an instance exists, every public
 * field is final and non-null, so callers can use the views without null checks. The root stays
 * private and is reached only through getRoot.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ProgressPieView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerBottomBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which returns the ConstraintLayout
     * type rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkboxAutoBot;
    @NonNull
    public final RelativeLayout flParentImgAvatar;
    @NonNull
    public final ImageView glowForBottomPlayer;
    @NonNull
    public final ImageView imgAutoPointer;
    @NonNull
    public final ImageView imgPlayerProfile;
    @NonNull
    public final ProgressPieView progressUserBid;
    @NonNull
    public final ProgressBar progressUserTurn;
    @NonNull
    public final ImageView specialBadge;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final FrameLayout starImageParent;
    @NonNull
    public final ImageView turnGlow;
    @NonNull
    public final TextView txtAuto;
    @NonNull
    public final TextView txtCurrentBid;
    @NonNull
    public final TextView txtUserLevelPlayers;
    @NonNull
    public final RelativeLayout uiAutoPlay;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind calls it
     * only after every view has passed its null check.
     */
    private LayoutPlayerBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxAutoBot, @NonNull RelativeLayout flParentImgAvatar,
            @NonNull ImageView glowForBottomPlayer, @NonNull ImageView imgAutoPointer,
            @NonNull ImageView imgPlayerProfile, @NonNull ProgressPieView progressUserBid,
            @NonNull ProgressBar progressUserTurn, @NonNull ImageView specialBadge,
            @NonNull ImageView starImage, @NonNull FrameLayout starImageParent,
            @NonNull ImageView turnGlow, @NonNull TextView txtAuto, @NonNull TextView txtCurrentBid,
            @NonNull TextView txtUserLevelPlayers, @NonNull RelativeLayout uiAutoPlay) {
        this.rootView = rootView;
        this.checkboxAutoBot = checkboxAutoBot;
        this.flParentImgAvatar = flParentImgAvatar;
        this.glowForBottomPlayer = glowForBottomPlayer;
        this.imgAutoPointer = imgAutoPointer;
        this.imgPlayerProfile = imgPlayerProfile;
        this.progressUserBid = progressUserBid;
        this.progressUserTurn = progressUserTurn;
        this.specialBadge = specialBadge;
        this.starImage = starImage;
        this.starImageParent = starImageParent;
        this.turnGlow = turnGlow;
        this.txtAuto = txtAuto;
        this.txtCurrentBid = txtCurrentBid;
        this.txtUserLevelPlayers = txtUserLevelPlayers;
        this.uiAutoPlay = uiAutoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, and it is the view that inflate attaches to a
        // parent.
        return rootView;
    }

    @NonNull
    public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML get no LayoutParams until
        // the view is added to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so the returned root is the layout's own view
        // rather than the parent, while the parent still supplies LayoutParams. It is then added
        // by hand; callers passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.layout_player_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every child, so a layout file that drops or renames an id fails here rather
        // than later at first use.
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerBottomBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id keeps the first one that is missing.
        int id;
        // Each successful lookup nests one level deeper, and only the innermost level returns. Any
        // null falls through to the end of the labelled block, where id still holds the id that
        // failed.
        missingId: {
            id = R.id.checkbox_auto_bot;
            // findChildViewById searches the descendants of rootView. The cast assumes the XML
            // uses a CheckBox for this id; any other view type with the same id would raise
            // ClassCastException. The same holds for every cast below.
            CheckBox checkboxAutoBot = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_auto_bot);
            if (checkboxAutoBot != null) {
                id = R.id.fl_parent_img_avatar;
                RelativeLayout flParentImgAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
                if (flParentImgAvatar != null) {
                    id = R.id.glowForBottomPlayer;
                    ImageView glowForBottomPlayer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.glowForBottomPlayer);
                    if (glowForBottomPlayer != null) {
                        id = R.id.img_auto_pointer;
                        ImageView imgAutoPointer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_auto_pointer);
                        if (imgAutoPointer != null) {
                            id = R.id.img_player_profile;
                            ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
                            if (imgPlayerProfile != null) {
                                id = R.id.progress_user_bid;
                                // This lookup requires the layout to use the app's own
                                // ProgressPieView class for this id, not a stock progress widget.
                                ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, R.id.progress_user_bid);
                                if (progressUserBid != null) {
                                    id = R.id.progress_user_turn;
                                    ProgressBar progressUserTurn = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_user_turn);
                                    if (progressUserTurn != null) {
                                        id = R.id.specialBadge;
                                        ImageView specialBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.specialBadge);
                                        if (specialBadge != null) {
                                            id = R.id.starImage;
                                            ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.starImage);
                                            if (starImage != null) {
                                                id = R.id.starImage_parent;
                                                FrameLayout starImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.starImage_parent);
                                                if (starImageParent != null) {
                                                    id = R.id.turn_glow;
                                                    ImageView turnGlow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.turn_glow);
                                                    if (turnGlow != null) {
                                                        id = R.id.txt_auto;
                                                        TextView txtAuto = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_auto);
                                                        if (txtAuto != null) {
                                                            id = R.id.txt_current_bid;
                                                            TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current_bid);
                                                            if (txtCurrentBid != null) {
                                                                id = R.id.txt_user_level_players;
                                                                TextView txtUserLevelPlayers = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_level_players);
                                                                if (txtUserLevelPlayers != null) {
                                                                    id = R.id.uiAutoPlay;
                                                                    RelativeLayout uiAutoPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.uiAutoPlay);
                                                                    if (uiAutoPlay != null) {
                                                                        // The root itself must be a ConstraintLayout; bind
                                                                        // on any other root type fails with
                                                                        // ClassCastException, even if every child was found.
                                                                        return new LayoutPlayerBottomBinding((ConstraintLayout) rootView, checkboxAutoBot, flParentImgAvatar, glowForBottomPlayer, imgAutoPointer, imgPlayerProfile, progressUserBid, progressUserTurn, specialBadge, starImage, starImageParent, turnGlow, txtAuto, txtCurrentBid, txtUserLevelPlayers, uiAutoPlay);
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
        // getResourceName returns the full package:type/entry form. For example, if every lookup
        // before txt_auto succeeds and txt_auto is absent, id equals R.id.txt_auto and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers are not forced to handle
        // it. Only the first missing view is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

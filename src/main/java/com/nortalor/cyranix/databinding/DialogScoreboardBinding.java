/*
 * Binds the views of the dialog_scoreboard layout to typed, final fields so callers can reach them
 * without their own lookups. The two inflate methods build the view hierarchy from that layout and
 * hand it to bind. bind can also be called directly on a hierarchy inflated elsewhere. It resolves
 * each required child by id, casts it to its widget type and passes everything to the private
 * constructor. An instance is only produced when every lookup succeeds, so each public field is
 * non-null once a binding exists, and getRoot returns the top-level RelativeLayout that is also
 * exposed as flRootScoreboard.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per view with an id in the layout. Instances can only come from bind, since
 * the constructor is private, and every field is final, so a binding never points at a different
 * view later. Holding a binding keeps the whole view hierarchy reachable through these references.
 */
public final class DialogScoreboardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout, and what getRoot returns. It is the same
     * object as flRootScoreboard; bind passes the root into both slots.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnScoreboardHome;

    @NonNull
    public final TextView btnScoreboardPlayAgain;

    /**
     * The four crown containers, together with the four avatar images and four name labels below,
     * form parallel groups numbered 1 to 4. Each of the twelve is looked up separately, so one
     * missing id fails the whole bind, not just its group.
     */
    @NonNull
    public final FrameLayout flAvatarCrownParent1;

    @NonNull
    public final FrameLayout flAvatarCrownParent2;

    @NonNull
    public final FrameLayout flAvatarCrownParent3;

    @NonNull
    public final FrameLayout flAvatarCrownParent4;

    /**
     * Not a child lookup: bind stores the root itself here. Changing this field's type therefore
     * requires the layout's root element to change with it, or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout flRootScoreboard;

    /**
     * Unlike flRootScoreboard, this one is searched for by id below the root, so it must be a
     * distinct descendant with its own id.
     */
    @NonNull
    public final FrameLayout flRootScoreboard2;

    @NonNull
    public final ImageView imgAvatarBoardP1;

    @NonNull
    public final ImageView imgAvatarBoardP2;

    @NonNull
    public final ImageView imgAvatarBoardP3;

    @NonNull
    public final ImageView imgAvatarBoardP4;

    @NonNull
    public final LinearLayout llAvatarsPlayer;

    @NonNull
    public final LinearLayout llNamesPlayers;

    @NonNull
    public final RelativeLayout rlParentScoreboardHead;

    @NonNull
    public final RelativeLayout rvParentScoreboardBtns;

    /**
     * Bound as a RecyclerView, so the element with this id must be RecyclerView or a subclass. No
     * adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView rvPlayersList;

    @NonNull
    public final ImageView scoreBoardDialogCloseButton;

    @NonNull
    public final TextView tutTotalScore;

    @NonNull
    public final ImageView tutorialBtnOk;

    @NonNull
    public final LinearLayout tutorialLayoutParent;

    @NonNull
    public final TextView tutorialTextHint;

    @NonNull
    public final TextView tvNextRoundIn;

    @NonNull
    public final TextView txtBoardNameP1;

    @NonNull
    public final TextView txtBoardNameP2;

    @NonNull
    public final TextView txtBoardNameP3;

    @NonNull
    public final TextView txtBoardNameP4;

    /**
     * Typed as plain View, so bind needs no cast here and any widget with this id is accepted.
     */
    @NonNull
    public final View viewEmptyBoard;

    /**
     * Only stores the references and runs no checks of its own; it relies on bind to have resolved
     * each one. The root arrives twice, once as rootView and once as flRootScoreboard.
     */
    private DialogScoreboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnScoreboardHome,
            @NonNull TextView btnScoreboardPlayAgain, @NonNull FrameLayout flAvatarCrownParent1, @NonNull FrameLayout flAvatarCrownParent2,
            @NonNull FrameLayout flAvatarCrownParent3, @NonNull FrameLayout flAvatarCrownParent4,
            @NonNull RelativeLayout flRootScoreboard, @NonNull FrameLayout flRootScoreboard2,
            @NonNull ImageView imgAvatarBoardP1, @NonNull ImageView imgAvatarBoardP2, @NonNull ImageView imgAvatarBoardP3,
            @NonNull ImageView imgAvatarBoardP4, @NonNull LinearLayout llAvatarsPlayer, @NonNull LinearLayout llNamesPlayers,
            @NonNull RelativeLayout rlParentScoreboardHead, @NonNull RelativeLayout rvParentScoreboardBtns,
            @NonNull RecyclerView rvPlayersList, @NonNull ImageView scoreBoardDialogCloseButton, @NonNull TextView tutTotalScore,
            @NonNull ImageView tutorialBtnOk, @NonNull LinearLayout tutorialLayoutParent, @NonNull TextView tutorialTextHint,
            @NonNull TextView tvNextRoundIn, @NonNull TextView txtBoardNameP1, @NonNull TextView txtBoardNameP2,
            @NonNull TextView txtBoardNameP3, @NonNull TextView txtBoardNameP4, @NonNull View viewEmptyBoard) {
        this.rootView = rootView;
        this.btnScoreboardHome = btnScoreboardHome;
        this.btnScoreboardPlayAgain = btnScoreboardPlayAgain;
        this.flAvatarCrownParent1 = flAvatarCrownParent1;
        this.flAvatarCrownParent2 = flAvatarCrownParent2;
        this.flAvatarCrownParent3 = flAvatarCrownParent3;
        this.flAvatarCrownParent4 = flAvatarCrownParent4;
        this.flRootScoreboard = flRootScoreboard;
        this.flRootScoreboard2 = flRootScoreboard2;
        this.imgAvatarBoardP1 = imgAvatarBoardP1;
        this.imgAvatarBoardP2 = imgAvatarBoardP2;
        this.imgAvatarBoardP3 = imgAvatarBoardP3;
        this.imgAvatarBoardP4 = imgAvatarBoardP4;
        this.llAvatarsPlayer = llAvatarsPlayer;
        this.llNamesPlayers = llNamesPlayers;
        this.rlParentScoreboardHead = rlParentScoreboardHead;
        this.rvParentScoreboardBtns = rvParentScoreboardBtns;
        this.rvPlayersList = rvPlayersList;
        this.scoreBoardDialogCloseButton = scoreBoardDialogCloseButton;
        this.tutTotalScore = tutTotalScore;
        this.tutorialBtnOk = tutorialBtnOk;
        this.tutorialLayoutParent = tutorialLayoutParent;
        this.tutorialTextHint = tutorialTextHint;
        this.tvNextRoundIn = tvNextRoundIn;
        this.txtBoardNameP1 = txtBoardNameP1;
        this.txtBoardNameP2 = txtBoardNameP2;
        this.txtBoardNameP3 = txtBoardNameP3;
        this.txtBoardNameP4 = txtBoardNameP4;
        this.viewEmptyBoard = viewEmptyBoard;
    }

    /**
     * Declares RelativeLayout instead of View as a covariant override of the ViewBinding method,
     * so callers get the concrete root type without casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves the required children in a fixed order, nesting each lookup inside the success of
     * the one before, so the first missing id stops the search and falls through to the throw at
     * the end. Example: if ll_names_players is absent, id last holds R.id.ll_names_players and the
     * message names that resource, even though later ids were never tried. A view that exists
     * under the right id but has another widget type fails its cast with ClassCastException
     * instead.
     */
    @NonNull
    public static DialogScoreboardBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.btn_scoreboard_home;
        // Each result is null-checked before use, turning an absent view into the descriptive
        // NullPointerException below rather than a failure later at first use.
        TextView btnScoreboardHome = (TextView) ViewBindings.findChildViewById(view, R.id.btn_scoreboard_home);
        if (btnScoreboardHome != null) {
            id = R.id.btn_scoreboard_play_again;
            TextView btnScoreboardPlayAgain = (TextView) ViewBindings.findChildViewById(view, R.id.btn_scoreboard_play_again);
            if (btnScoreboardPlayAgain != null) {
                id = R.id.fl_avatar_crown_parent1;
                FrameLayout flAvatarCrownParent1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_avatar_crown_parent1);
                if (flAvatarCrownParent1 != null) {
                    id = R.id.fl_avatar_crown_parent2;
                    FrameLayout flAvatarCrownParent2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_avatar_crown_parent2);
                    if (flAvatarCrownParent2 != null) {
                        id = R.id.fl_avatar_crown_parent3;
                        FrameLayout flAvatarCrownParent3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_avatar_crown_parent3);
                        if (flAvatarCrownParent3 != null) {
                            id = R.id.fl_avatar_crown_parent4;
                            FrameLayout flAvatarCrownParent4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_avatar_crown_parent4);
                            if (flAvatarCrownParent4 != null) {
                                // The root is cast only after the six lookups above it succeed. If
                                // one of those children is missing, that is reported first;
                                // otherwise a root that is not a RelativeLayout throws
                                // ClassCastException here.
                                RelativeLayout flRootScoreboard = (RelativeLayout) view;
                                id = R.id.fl_root_scoreboard2;
                                FrameLayout flRootScoreboard2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_root_scoreboard2);
                                if (flRootScoreboard2 != null) {
                                    id = R.id.img_avatar_board_p1;
                                    ImageView imgAvatarBoardP1 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar_board_p1);
                                    if (imgAvatarBoardP1 != null) {
                                        id = R.id.img_avatar_board_p2;
                                        ImageView imgAvatarBoardP2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar_board_p2);
                                        if (imgAvatarBoardP2 != null) {
                                            id = R.id.img_avatar_board_p3;
                                            ImageView imgAvatarBoardP3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar_board_p3);
                                            if (imgAvatarBoardP3 != null) {
                                                id = R.id.img_avatar_board_p4;
                                                ImageView imgAvatarBoardP4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar_board_p4);
                                                if (imgAvatarBoardP4 != null) {
                                                    id = R.id.ll_avatars_player;
                                                    LinearLayout llAvatarsPlayer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_avatars_player);
                                                    if (llAvatarsPlayer != null) {
                                                        id = R.id.ll_names_players;
                                                        LinearLayout llNamesPlayers = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_names_players);
                                                        if (llNamesPlayers != null) {
                                                            id = R.id.rl_parent_scoreboard_head;
                                                            RelativeLayout rlParentScoreboardHead = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_parent_scoreboard_head);
                                                            if (rlParentScoreboardHead != null) {
                                                                id = R.id.rv_parent_scoreboard_btns;
                                                                RelativeLayout rvParentScoreboardBtns = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rv_parent_scoreboard_btns);
                                                                if (rvParentScoreboardBtns != null) {
                                                                    id = R.id.rv_players_list;
                                                                    RecyclerView rvPlayersList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_players_list);
                                                                    if (rvPlayersList != null) {
                                                                        id = R.id.score_board_dialog_close_button;
                                                                        ImageView scoreBoardDialogCloseButton = (ImageView) ViewBindings.findChildViewById(view, R.id.score_board_dialog_close_button);
                                                                        if (scoreBoardDialogCloseButton != null) {
                                                                            id = R.id.tut_total_score;
                                                                            TextView tutTotalScore = (TextView) ViewBindings.findChildViewById(view, R.id.tut_total_score);
                                                                            if (tutTotalScore != null) {
                                                                                id = R.id.tutorialBtnOk;
                                                                                ImageView tutorialBtnOk = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialBtnOk);
                                                                                if (tutorialBtnOk != null) {
                                                                                    id = R.id.tutorialLayoutParent;
                                                                                    LinearLayout tutorialLayoutParent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialLayoutParent);
                                                                                    if (tutorialLayoutParent != null) {
                                                                                        id = R.id.tutorialTextHint;
                                                                                        TextView tutorialTextHint = (TextView) ViewBindings.findChildViewById(view, R.id.tutorialTextHint);
                                                                                        if (tutorialTextHint != null) {
                                                                                            id = R.id.tvNextRoundIn;
                                                                                            TextView tvNextRoundIn = (TextView) ViewBindings.findChildViewById(view, R.id.tvNextRoundIn);
                                                                                            if (tvNextRoundIn != null) {
                                                                                                id = R.id.txt_board_name_p1;
                                                                                                TextView txtBoardNameP1 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_board_name_p1);
                                                                                                if (txtBoardNameP1 != null) {
                                                                                                    id = R.id.txt_board_name_p2;
                                                                                                    TextView txtBoardNameP2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_board_name_p2);
                                                                                                    if (txtBoardNameP2 != null) {
                                                                                                        id = R.id.txt_board_name_p3;
                                                                                                        TextView txtBoardNameP3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_board_name_p3);
                                                                                                        if (txtBoardNameP3 != null) {
                                                                                                            id = R.id.txt_board_name_p4;
                                                                                                            TextView txtBoardNameP4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_board_name_p4);
                                                                                                            if (txtBoardNameP4 != null) {
                                                                                                                id = R.id.view_empty_board;
                                                                                                                // No cast is needed because the field is a plain
                                                                                                                // View.
                                                                                                                View viewEmptyBoard = ViewBindings.findChildViewById(view, R.id.view_empty_board);
                                                                                                                if (viewEmptyBoard != null) {
                                                                                                                    // The root is passed twice, filling rootView and
                                                                                                                    // flRootScoreboard. Argument order must match the
                                                                                                                    // constructor's parameter list exactly, because many
                                                                                                                    // neighbouring parameters share a type and a swap
                                                                                                                    // would still compile.
                                                                                                                    return new DialogScoreboardBinding(flRootScoreboard, btnScoreboardHome, btnScoreboardPlayAgain, flAvatarCrownParent1, flAvatarCrownParent2, flAvatarCrownParent3, flAvatarCrownParent4, flRootScoreboard, flRootScoreboard2, imgAvatarBoardP1, imgAvatarBoardP2, imgAvatarBoardP3, imgAvatarBoardP4, llAvatarsPlayer, llNamesPlayers, rlParentScoreboardHead, rvParentScoreboardBtns, rvPlayersList, scoreBoardDialogCloseButton, tutTotalScore, tutorialBtnOk, tutorialLayoutParent, tutorialTextHint, tvNextRoundIn, txtBoardNameP1, txtBoardNameP2, txtBoardNameP3, txtBoardNameP4, viewEmptyBoard);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form, so the message shows the layout id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the inflated root's own layout_ attributes have no container to build layout
     * params for. The caller must place getRoot() itself, for example as a dialog's content view.
     */
    @NonNull
    public static DialogScoreboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to inflate with attachToRoot false, so the root's layout params are
     * built for that parent without adding it. The add happens separately, only when
     * attachToParent is true; attachToParent true with a null viewGroup throws
     * NullPointerException at addView.
     */
    @NonNull
    public static DialogScoreboardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_scoreboard, viewGroup, false);
        // The view is added before bind runs, so if bind throws, the parent already holds the new
        // hierarchy.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

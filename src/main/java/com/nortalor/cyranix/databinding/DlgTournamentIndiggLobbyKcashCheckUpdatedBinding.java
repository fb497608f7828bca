/*
 * Gives typed, non-null access to the views of layout
 * dlg_tournament_indigg_lobby_kcash_check_updated, including two nested bindings for included
 * containers. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated view to bind; both paths end in bind, which looks up every id and feeds the
 * results to the private constructor. Because the constructor is private and only bind calls it,
 * every public field holds a view found under the root, and callers can use them without further
 * checks. A missing id stops bind with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgTournamentIndiggLobbyKcashCheckUpdatedBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and dialogRoot points
     * to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Target of the first lookup in bind, so if its id is missing under the root the exception
     * names availableCash and no other view is checked.
     */
    @NonNull
    public final TextView availableCash;
    @NonNull
    public final ImageView btnMainCloseBtnId;
    /**
     * Not a view but a nested binding: bind finds the included view by
     * congratsCashNotPresentContainerId and hands it to IncludeIndiggCashNotPresentBinding.bind,
     * so views inside that container are reached through this object rather than through fields
     * here.
     */
    @NonNull
    public final IncludeIndiggCashNotPresentBinding congratsCashNotPresentContainerId;
    /**
     * Built the same way as the field above, from the view under congratsCashPresentContainerId,
     * and only after the not-present binding has been built.
     */
    @NonNull
    public final IncludeIndiggCashPresentBinding congratsCashPresentContainerId;
    @NonNull
    public final LinearLayout congratsMainLoaderActionId;
    @NonNull
    public final LinearLayout congratsPropContentId;
    @NonNull
    public final ConstraintLayout dialogContainer;
    /**
     * No id lookup backs this field: bind casts rootView itself, so dialogRoot and getRoot()
     * always return the same object for this class.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;
    /**
     * entryFee1 and entryFeeRank are checked right after the root cast, entryFee1 first, following
     * the alphabetical order bind uses for all ids.
     */
    @NonNull
    public final TextView entryFee1;
    @NonNull
    public final TextView entryFeeRank;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * image1Layout, image2Layout and image3Layout are checked back to back in numeric order; a
     * missing image2Layout is reported only if image1Layout was found.
     */
    @NonNull
    public final RelativeLayout image1Layout;
    @NonNull
    public final RelativeLayout image2Layout;
    @NonNull
    public final RelativeLayout image3Layout;
    /**
     * Looked up after the three image layouts and held as a LinearLayout, so a view of another
     * class under this id fails at the cast rather than at the null check.
     */
    @NonNull
    public final LinearLayout joinNow;
    /**
     * Declared as plain View, so the view under R.id.multiplayerMode_sep may be of any class
     * without a cast failure; the field name drops the underscore that the id has.
     */
    @NonNull
    public final View multiplayerModeSep;
    @NonNull
    public final LinearLayout nameLayout1;
    /**
     * The four oneUser fields are looked up consecutively after nameLayout1, in the order AmtId,
     * FlagId, ImageId, NameId.
     */
    @NonNull
    public final TextView oneUserAmtId;
    @NonNull
    public final ImageView oneUserFlagId;
    @NonNull
    public final ImageView oneUserImageId;
    @NonNull
    public final TextView oneUserNameId;
    /**
     * threeRanksId sits between the oneUser and threeUser groups in lookup order, because bind
     * checks ids alphabetically by name rather than by the numbers the names suggest.
     */
    @NonNull
    public final LinearLayout threeRanksId;
    /**
     * The threeUser group is checked before trophyLayout and before the twoUser group, so if both
     * threeUserNameId and twoUserNameId are missing, the exception names threeUserNameId.
     */
    @NonNull
    public final TextView threeUserAmtId;
    @NonNull
    public final ImageView threeUserFlagId;
    @NonNull
    public final ImageView threeUserImageId;
    @NonNull
    public final TextView threeUserNameId;
    /**
     * Checked between threeUserNameId and tvDialogTitle, which places it between the threeUser and
     * twoUser groups in lookup order.
     */
    @NonNull
    public final LinearLayout trophyLayout;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * The twoUser group is the last of the three user groups to be checked, coming after
     * tvDialogTitle.
     */
    @NonNull
    public final TextView twoUserAmtId;
    @NonNull
    public final ImageView twoUserFlagId;
    @NonNull
    public final ImageView twoUserImageId;
    @NonNull
    public final TextView twoUserNameId;
    /**
     * The three user containers are checked last and in the order One, Three, Two.
     */
    @NonNull
    public final LinearLayout userOneContainerId;
    @NonNull
    public final LinearLayout userThreeContainerId;
    /**
     * Its id is the 34th and final lookup; if only this one is missing, every other view was
     * already found and the message names userTwoContainerId.
     */
    @NonNull
    public final LinearLayout userTwoContainerId;

    /**
     * Only bind calls this private constructor, after every lookup has succeeded, so each argument
     * is non-null when it arrives and the final fields never change afterwards.
     */
    private DlgTournamentIndiggLobbyKcashCheckUpdatedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView availableCash, @NonNull ImageView btnMainCloseBtnId,
            @NonNull IncludeIndiggCashNotPresentBinding congratsCashNotPresentContainerId,
            @NonNull IncludeIndiggCashPresentBinding congratsCashPresentContainerId,
            @NonNull LinearLayout congratsMainLoaderActionId, @NonNull LinearLayout congratsPropContentId,
            @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
            @NonNull TextView entryFee1, @NonNull TextView entryFeeRank, @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout image1Layout, @NonNull RelativeLayout image2Layout,
            @NonNull RelativeLayout image3Layout, @NonNull LinearLayout joinNow, @NonNull View multiplayerModeSep,
            @NonNull LinearLayout nameLayout1, @NonNull TextView oneUserAmtId, @NonNull ImageView oneUserFlagId,
            @NonNull ImageView oneUserImageId, @NonNull TextView oneUserNameId, @NonNull LinearLayout threeRanksId,
            @NonNull TextView threeUserAmtId, @NonNull ImageView threeUserFlagId, @NonNull ImageView threeUserImageId,
            @NonNull TextView threeUserNameId, @NonNull LinearLayout trophyLayout, @NonNull TextView tvDialogTitle,
            @NonNull TextView twoUserAmtId, @NonNull ImageView twoUserFlagId, @NonNull ImageView twoUserImageId,
            @NonNull TextView twoUserNameId, @NonNull LinearLayout userOneContainerId,
            @NonNull LinearLayout userThreeContainerId, @NonNull LinearLayout userTwoContainerId) {
        this.rootView = rootView;
        this.availableCash = availableCash;
        this.btnMainCloseBtnId = btnMainCloseBtnId;
        this.congratsCashNotPresentContainerId = congratsCashNotPresentContainerId;
        this.congratsCashPresentContainerId = congratsCashPresentContainerId;
        this.congratsMainLoaderActionId = congratsMainLoaderActionId;
        this.congratsPropContentId = congratsPropContentId;
        this.dialogContainer = dialogContainer;
        this.dialogRoot = dialogRoot;
        this.entryFee1 = entryFee1;
        this.entryFeeRank = entryFeeRank;
        this.headerLayout = headerLayout;
        this.image1Layout = image1Layout;
        this.image2Layout = image2Layout;
        this.image3Layout = image3Layout;
        this.joinNow = joinNow;
        this.multiplayerModeSep = multiplayerModeSep;
        this.nameLayout1 = nameLayout1;
        this.oneUserAmtId = oneUserAmtId;
        this.oneUserFlagId = oneUserFlagId;
        this.oneUserImageId = oneUserImageId;
        this.oneUserNameId = oneUserNameId;
        this.threeRanksId = threeRanksId;
        this.threeUserAmtId = threeUserAmtId;
        this.threeUserFlagId = threeUserFlagId;
        this.threeUserImageId = threeUserImageId;
        this.threeUserNameId = threeUserNameId;
        this.trophyLayout = trophyLayout;
        this.tvDialogTitle = tvDialogTitle;
        this.twoUserAmtId = twoUserAmtId;
        this.twoUserFlagId = twoUserFlagId;
        this.twoUserImageId = twoUserImageId;
        this.twoUserNameId = twoUserNameId;
        this.userOneContainerId = userOneContainerId;
        this.userThreeContainerId = userThreeContainerId;
        this.userTwoContainerId = userTwoContainerId;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind, which is also the object held in
     * dialogRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgTournamentIndiggLobbyKcashCheckUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is created standalone and its
        // layout_ attributes from the XML are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgTournamentIndiggLobbyKcashCheckUpdatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing true would make inflate return parent instead
        // of the new root, and bind needs the new root. When parent is given, it still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.dlg_tournament_indigg_lobby_kcash_check_updated, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException; attaching happens before bind, so if an id is missing the view has
        // already been added to parent when the exception leaves.
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes the inflated root, not parent, so the lookups search the layout's own tree.
        return bind(root);
    }

    /**
     * Checks the ids in the order written and returns a binding only if every result is non-null.
     * The first null result from findChildViewById skips all later checks and is the one named in the
     * exception. If a view under an id has a different class from its field, the cast throws
     * ClassCastException instead. The same happens if rootView is not a ConstraintLayout once the
     * chain reaches that cast.
     */
    @NonNull
    public static DlgTournamentIndiggLobbyKcashCheckUpdatedBinding bind(@NonNull View rootView) {
        // Each step stores its id here before its lookup, so when a check fails, id still holds
        // that step's id and the throw at the end can name it; no later assignment runs after a
        // failed check.
        int id;
        View cashPresentView;
        View separator;
        id = R.id.availableCash;
        // Each lookup below is cast straight to its field type; the null check that follows only
        // catches an absent id, while a view of the wrong class throws ClassCastException at the
        // cast.
        TextView availableCash = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (availableCash != null) {
            id = R.id.btnMainCloseBtnId;
            ImageView btnMainCloseBtnId = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnMainCloseBtnId != null) {
                id = R.id.congratsCashNotPresentContainerId;
                // Kept as a plain View because the included container is not stored as a field;
                // only the nested binding built from it reaches the constructor.
                View cashNotPresentView = ViewBindings.findChildViewById(rootView, id);
                if (cashNotPresentView != null) {
                    // The nested bind runs at once, before the next id here is checked, so any
                    // exception it throws for its own missing views leaves this method before
                    // congratsCashPresentContainerId is even looked up.
                    IncludeIndiggCashNotPresentBinding notPresentBinding = IncludeIndiggCashNotPresentBinding.bind(cashNotPresentView);
                    id = R.id.congratsCashPresentContainerId;
                    cashPresentView = ViewBindings.findChildViewById(rootView, id);
                    if (cashPresentView != null) {
                        // Same pattern as the not-present container: the nested binding is built
                        // before congratsMainLoaderActionId is checked.
                        IncludeIndiggCashPresentBinding presentBinding = IncludeIndiggCashPresentBinding.bind(cashPresentView);
                        id = R.id.congratsMainLoaderActionId;
                        LinearLayout congratsMainLoaderActionId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (congratsMainLoaderActionId != null) {
                            id = R.id.congratsPropContentId;
                            LinearLayout congratsPropContentId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (congratsPropContentId != null) {
                                id = R.id.dialogContainer;
                                // Looked up as a child under rootView, so it is a different view
                                // from the root even though both are ConstraintLayout.
                                ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (dialogContainer != null) {
                                    // No lookup is done for dialogRoot, so id keeps
                                    // R.id.dialogContainer at this point; a root of the wrong
                                    // class fails here only after the first seven lookups have
                                    // succeeded.
                                    ConstraintLayout dialogRoot = (ConstraintLayout) rootView;
                                    id = R.id.entryFee1;
                                    TextView entryFee1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (entryFee1 != null) {
                                        id = R.id.entryFeeRank;
                                        TextView entryFeeRank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (entryFeeRank != null) {
                                            id = R.id.headerLayout;
                                            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (headerLayout != null) {
                                                id = R.id.image1Layout;
                                                RelativeLayout image1Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (image1Layout != null) {
                                                    id = R.id.image2Layout;
                                                    RelativeLayout image2Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (image2Layout != null) {
                                                        id = R.id.image3Layout;
                                                        RelativeLayout image3Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (image3Layout != null) {
                                                            id = R.id.joinNow;
                                                            LinearLayout joinNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (joinNow != null) {
                                                                id = R.id.multiplayerMode_sep;
                                                                // Not cast, so any view type under
                                                                // R.id.multiplayerMode_sep is accepted; only its
                                                                // absence fails.
                                                                separator = ViewBindings.findChildViewById(rootView, id);
                                                                if (separator != null) {
                                                                    id = R.id.nameLayout1;
                                                                    LinearLayout nameLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (nameLayout1 != null) {
                                                                        id = R.id.oneUserAmtId;
                                                                        TextView oneUserAmtId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (oneUserAmtId != null) {
                                                                            id = R.id.oneUserFlagId;
                                                                            ImageView oneUserFlagId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (oneUserFlagId != null) {
                                                                                id = R.id.oneUserImageId;
                                                                                ImageView oneUserImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (oneUserImageId != null) {
                                                                                    id = R.id.oneUserNameId;
                                                                                    TextView oneUserNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (oneUserNameId != null) {
                                                                                        id = R.id.threeRanksId;
                                                                                        LinearLayout threeRanksId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (threeRanksId != null) {
                                                                                            id = R.id.threeUserAmtId;
                                                                                            TextView threeUserAmtId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (threeUserAmtId != null) {
                                                                                                id = R.id.threeUserFlagId;
                                                                                                ImageView threeUserFlagId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (threeUserFlagId != null) {
                                                                                                id = R.id.threeUserImageId;
                                                                                                ImageView threeUserImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (threeUserImageId != null) {
                                                                                                id = R.id.threeUserNameId;
                                                                                                TextView threeUserNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (threeUserNameId != null) {
                                                                                                id = R.id.trophyLayout;
                                                                                                LinearLayout trophyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (trophyLayout != null) {
                                                                                                id = R.id.tvDialogTitle;
                                                                                                TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDialogTitle != null) {
                                                                                                id = R.id.twoUserAmtId;
                                                                                                TextView twoUserAmtId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (twoUserAmtId != null) {
                                                                                                id = R.id.twoUserFlagId;
                                                                                                ImageView twoUserFlagId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (twoUserFlagId != null) {
                                                                                                id = R.id.twoUserImageId;
                                                                                                ImageView twoUserImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (twoUserImageId != null) {
                                                                                                id = R.id.twoUserNameId;
                                                                                                TextView twoUserNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (twoUserNameId != null) {
                                                                                                id = R.id.userOneContainerId;
                                                                                                LinearLayout userOneContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userOneContainerId != null) {
                                                                                                id = R.id.userThreeContainerId;
                                                                                                LinearLayout userThreeContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userThreeContainerId != null) {
                                                                                                id = R.id.userTwoContainerId;
                                                                                                LinearLayout userTwoContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userTwoContainerId != null) {
                                                                                                // Reached only when all 34 lookups returned
                                                                                                // non-null; rootView is cast a second time for the
                                                                                                // rootView field, and the same object already went
                                                                                                // in as dialogRoot.
                                                                                                return new DlgTournamentIndiggLobbyKcashCheckUpdatedBinding((ConstraintLayout) rootView,
                                                                                                        availableCash, btnMainCloseBtnId, notPresentBinding, presentBinding, congratsMainLoaderActionId
                                                                                                        , congratsPropContentId, dialogContainer, dialogRoot, entryFee1,
                                                                                                        entryFeeRank, headerLayout, image1Layout, image2Layout, image3Layout,
                                                                                                        joinNow, separator, nameLayout1, oneUserAmtId, oneUserFlagId, oneUserImageId,
                                                                                                        oneUserNameId, threeRanksId, threeUserAmtId, threeUserFlagId,
                                                                                                        threeUserImageId, threeUserNameId, trophyLayout, tvDialogTitle,
                                                                                                        twoUserAmtId, twoUserFlagId, twoUserImageId, twoUserNameId,
                                                                                                        userOneContainerId, userThreeContainerId, userTwoContainerId);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nest after the first null; getResourceName turns id into
        // its full package:type/name resource name, so a missing entryFee1 gives a message ending
        // in id/entryFee1.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the seventeen child views of the dialog_surprise_box layout to typed public fields, among
 * them a Lottie LottieAnimationView and a ProgressBar. Either inflate overload builds the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * searches the children by id in a fixed order, stops at the first that is missing and throws with
 * that id's resource name. Only when all seventeen are found does it cast the root to
 * ConstraintLayout and build the instance. The root is reachable only through getRoot, not through
 * a public field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null; an instance exists only if bind found each view.
 */
public final class DialogSurpriseBoxBinding implements ViewBinding {

    /**
     * Not found by id; bind fills it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LottieAnimationView, so bind's cast throws ClassCastException if the layout puts
     * another view class under animationView.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout btnClaimParent;

    @NonNull
    public final Button btnNoThanks;

    /**
     * Typed as ConstraintLayout, so the view with this id must be that class or a subclass for the
     * cast in bind to succeed.
     */
    @NonNull
    public final ConstraintLayout btnOpenParent;

    /**
     * Looked up by the id coin_p.
     */
    @NonNull
    public final ConstraintLayout coinP;

    /**
     * Kept as a plain View, so bind does no cast and any view class under coin_plus_btn is
     * accepted.
     */
    @NonNull
    public final View coinPlusBtn;

    /**
     * Also a plain View, fetched without a cast.
     */
    @NonNull
    public final View emphasisShine;

    @NonNull
    public final ImageView imageView;

    /**
     * Looked up by the id img_coins_lobby.
     */
    @NonNull
    public final ImageView imgCoinsLobby;

    @NonNull
    public final ProgressBar progressAdLoading;

    @NonNull
    public final TextView tvClaimCaption;

    @NonNull
    public final TextView tvCoinPrize;

    @NonNull
    public final TextView tvOpenCaption;

    @NonNull
    public final TextView tvTitleBox;

    @NonNull
    public final TextView tvTitleSurprise;

    @NonNull
    public final TextView tvTotalCoins;

    @NonNull
    public final TextView tvWatchAdCaption;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private DialogSurpriseBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull FrameLayout btnClaimParent,
            @NonNull Button btnNoThanks, @NonNull ConstraintLayout btnOpenParent,
            @NonNull ConstraintLayout coinP, @NonNull View coinPlusBtn,
            @NonNull View emphasisShine, @NonNull ImageView imageView,
            @NonNull ImageView imgCoinsLobby, @NonNull ProgressBar progressAdLoading,
            @NonNull TextView tvClaimCaption, @NonNull TextView tvCoinPrize,
            @NonNull TextView tvOpenCaption, @NonNull TextView tvTitleBox,
            @NonNull TextView tvTitleSurprise, @NonNull TextView tvTotalCoins,
            @NonNull TextView tvWatchAdCaption) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnClaimParent = btnClaimParent;
        this.btnNoThanks = btnNoThanks;
        this.btnOpenParent = btnOpenParent;
        this.coinP = coinP;
        this.coinPlusBtn = coinPlusBtn;
        this.emphasisShine = emphasisShine;
        this.imageView = imageView;
        this.imgCoinsLobby = imgCoinsLobby;
        this.progressAdLoading = progressAdLoading;
        this.tvClaimCaption = tvClaimCaption;
        this.tvCoinPrize = tvCoinPrize;
        this.tvOpenCaption = tvOpenCaption;
        this.tvTitleBox = tvTitleBox;
        this.tvTitleSurprise = tvTitleSurprise;
        this.tvTotalCoins = tvTotalCoins;
        this.tvWatchAdCaption = tvWatchAdCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes declared on the root in XML are not applied, and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root. The
        // parent, when given, only supplies layout params, and the attach happens below.
        View root = inflater.inflate(R.layout.dialog_surprise_box, parent, false);
        // A true flag requires a non-null parent, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurpriseBoxBinding bind(@NonNull View rootView) {
        // id is updated before each of the seventeen lookups, so after a null result it names
        // exactly the missing view. For example, if only tvWatchAdCaption is absent, sixteen views
        // are found first and the message names tvWatchAdCaption.
        int id = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationView);
        if (animationView != null) {
            id = R.id.btnClaimParent;
            FrameLayout btnClaimParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnClaimParent);
            if (btnClaimParent != null) {
                id = R.id.btnNoThanks;
                Button btnNoThanks = (Button) ViewBindings.findChildViewById(rootView, R.id.btnNoThanks);
                if (btnNoThanks != null) {
                    id = R.id.btnOpenParent;
                    ConstraintLayout btnOpenParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btnOpenParent);
                    if (btnOpenParent != null) {
                        id = R.id.coin_p;
                        ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coin_p);
                        if (coinP != null) {
                            id = R.id.coin_plus_btn;
                            // No cast here, matching the plain View field.
                            View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
                            if (coinPlusBtn != null) {
                                id = R.id.emphasisShine;
                                // Likewise uncast, as emphasisShine is a plain View.
                                View emphasisShine = ViewBindings.findChildViewById(rootView, R.id.emphasisShine);
                                if (emphasisShine != null) {
                                    id = R.id.imageView;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                                    if (imageView != null) {
                                        id = R.id.img_coins_lobby;
                                        ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coins_lobby);
                                        if (imgCoinsLobby != null) {
                                            id = R.id.progressAdLoading;
                                            // Cast to ProgressBar; a different class under
                                            // progressAdLoading throws ClassCastException rather
                                            // than the missing-view error.
                                            ProgressBar progressAdLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressAdLoading);
                                            if (progressAdLoading != null) {
                                                id = R.id.tvClaimCaption;
                                                TextView tvClaimCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClaimCaption);
                                                if (tvClaimCaption != null) {
                                                    id = R.id.tvCoinPrize;
                                                    TextView tvCoinPrize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoinPrize);
                                                    if (tvCoinPrize != null) {
                                                        id = R.id.tvOpenCaption;
                                                        TextView tvOpenCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOpenCaption);
                                                        if (tvOpenCaption != null) {
                                                            id = R.id.tvTitleBox;
                                                            TextView tvTitleBox = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleBox);
                                                            if (tvTitleBox != null) {
                                                                id = R.id.tvTitleSurprise;
                                                                TextView tvTitleSurprise = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleSurprise);
                                                                if (tvTitleSurprise != null) {
                                                                    id = R.id.tvTotalCoins;
                                                                    TextView tvTotalCoins = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalCoins);
                                                                    if (tvTotalCoins != null) {
                                                                        id = R.id.tvWatchAdCaption;
                                                                        TextView tvWatchAdCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWatchAdCaption);
                                                                        if (tvWatchAdCaption != null) {
                                                                            // The root is cast only now, after every child is
                                                                            // found, so a root that is not a ConstraintLayout is
                                                                            // reported as ClassCastException rather than as a
                                                                            // missing view.
                                                                            return new DialogSurpriseBoxBinding(
                                                                                    (ConstraintLayout) rootView,
                                                                                    animationView, btnClaimParent, btnNoThanks,
                                                                                    btnOpenParent, coinP, coinPlusBtn, emphasisShine,
                                                                                    imageView, imgCoinsLobby, progressAdLoading,
                                                                                    tvClaimCaption, tvCoinPrize, tvOpenCaption,
                                                                                    tvTitleBox, tvTitleSurprise, tvTotalCoins,
                                                                                    tvWatchAdCaption);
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
        // Builds the message from the missing view's full resource name, package plus type and
        // entry, through the root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only on the first absent view; later views in the order are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

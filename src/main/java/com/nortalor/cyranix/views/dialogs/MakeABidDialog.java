/*
 * Lets a player choose a bid and reports it with the player's position through
 * OnBidSuccessListener, then dismisses. The old layout uses increment/decrement buttons with a
 * progress bar and pointer drawn by updateProgress; the new layout adds direct buttons for bids 0
 * to 13. In a tutorial match the stepper is not wired and the tutorial OK button forwards to the
 * done button. onDestroy clears the game fragment's reference to this dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.game.GameFragmentCallbacks;
import com.nortalor.cyranix.views.game.models.Player;

public class MakeABidDialog extends androidx.fragment.app.DialogFragment {

    public Player.PlayerPosition playerPosition;

    public interface OnDismissListener {
    }

    public interface OnBidSuccessListener {
        /**
         * Receives the final bid and the position set on the dialog before it is shown.
         */
        void onBidSuccess(int bid, Player.PlayerPosition playerPosition);
    }

    public OnBidSuccessListener bidSuccessListener;

    /**
     * Read by updateProgress and setupBidButton, and reported by notifyBidAndDismiss; starts at 1.
     */
    public int bid = 1;
    /**
     * Percent of the bar per bid: 100 / 8 = 12.5, so bid 3 gives progress (int) 37.5 = 37.
     */
    public float progressPerBid = 100f / 8;
    public GameData.MatchType matchType = null;
    public boolean useNewLayout = false;

    public int minBid = 1;
    public int maxBid = 8;

    @Nullable
    public GameFragmentCallbacks gameFragmentRef;

    public ProgressBar progressBar;
    public View pointerView;
    public ConstraintLayout tutorialLayout;
    public ImageView tutorialOkButton;


    /**
     * The border dimension divided by the display density; subtracted from the bar's x when
     * placing the pointer.
     */
    public float borderWidthDp;
    /**
     * stepWidth and startX are computed lazily in updateProgress; values of zero or below are
     * recomputed on the next call.
     */
    public float stepWidth;
    public float startX;

    /**
     * The tap sound plays only when a listener was notified. dismiss is skipped once the fragment
     * manager has saved its state, since dismissing then would throw.
     */
    public final void notifyBidAndDismiss() {
        if (bidSuccessListener != null) {
            bidSuccessListener.onBidSuccess(bid, playerPosition);
            if (getDialog() != null) {
                SoundHandler.playTap(getDialog().getContext());
            }
        }
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);

        // A recreated instance starts with its listener and position at default values, so it is
        // dismissed instead of shown; any failure while dismissing is ignored.
        if (savedInstanceState != null) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // The new layout leaves the background undimmed; the old one dims it to 0.75.
                getDialog().getWindow().setDimAmount(useNewLayout ? 0f : 0.75f);
            }
        }

        View view = inflater.inflate(
                useNewLayout ? R.layout.dialog_make_bid_new : R.layout.dialog_make_bid,
                container,
                false
        );
        // Back and outside taps cannot close the dialog, so it ends through the done path.
        setCancelable(false);

        TextView incBid = view.findViewById(R.id.btn_inc_bid);
        TextView decBid = view.findViewById(R.id.btn_dec_bid);
        TextView doneBid = view.findViewById(R.id.btn_done_bid);
        progressBar = view.findViewById(R.id.progress_bar_bid);
        pointerView = view.findViewById(R.id.view_pointer_bid);
        tutorialLayout = view.findViewById(R.id.tutorialLayoutBidParent);
        tutorialOkButton = view.findViewById(R.id.tutorialBtnOk);
        LinearLayout noLayout = view.findViewById(R.id.bid_no);

        // Posting reruns updateProgress after layout, when getX and getWidth are measured. The
        // immediate call below may get zero values, which the lazy checks then recompute.
        if (progressBar != null)
            progressBar.post(() -> updateProgress());

        borderWidthDp = getResources().getDimension(R.dimen.border_high) / getResources().getDisplayMetrics().density;

        updateProgress();

        // In the tutorial the bid cannot be stepped; the OK button goes through
        // DialogClickListener with the done button and code 10.
        if (matchType == GameData.MatchType.MATCH_TUTORIAL) {
            if (tutorialLayout != null)
                tutorialLayout.setVisibility(View.VISIBLE);
            //set actions
            if (tutorialOkButton != null)
                tutorialOkButton.setOnClickListener(new DialogClickListener(doneBid, 10));
        } else {
            if (incBid != null)
                incBid.setOnClickListener(new BidStepperClickListener(this, 0));
            if (decBid != null)
                decBid.setOnClickListener(new BidStepperClickListener(this, 1));
        }

        if (doneBid != null) {
            // Done is wired in every mode, tutorial included.
            doneBid.setOnClickListener(new BidStepperClickListener(this, 2));
        }

        //emphasis
        View emphasisTarget = view.findViewById(R.id.btn_done_bid_parent);
        View emphasisParent = view.findViewById(R.id.emphasisParent);
        View emphasisShine = view.findViewById(R.id.emphasisShine);

        // The emphasis animation runs only when the layout contains all three views.
        if (emphasisTarget != null && emphasisParent != null && emphasisShine != null) {
            AnimationUtil.startEmphasis(emphasisTarget, emphasisParent, emphasisShine);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bids 0 to 13 get direct buttons only in the new layout.
        if (useNewLayout) {
            if(getContext() != null){
                setupBidButton(view, R.id.tvBid0, 0);
                setupBidButton(view, R.id.tvBid1, 1);
                setupBidButton(view, R.id.tvBid2, 2);
                setupBidButton(view, R.id.tvBid3, 3);
                setupBidButton(view, R.id.tvBid4, 4);
                setupBidButton(view, R.id.tvBid5, 5);
                setupBidButton(view, R.id.tvBid6, 6);
                setupBidButton(view, R.id.tvBid7, 7);
                setupBidButton(view, R.id.tvBid8, 8);
                setupBidButton(view, R.id.tvBid9, 9);
                setupBidButton(view, R.id.tvBid10, 10);
                setupBidButton(view, R.id.tvBid11, 11);
                setupBidButton(view, R.id.tvBid12, 12);
                setupBidButton(view, R.id.tvBid13, 13);
            }
        }
    }

    /**
     * Each found button gets a DialogClickListener carrying its bid value. The one matching the
     * current bid is highlighted and scaled to 1.2. Ids missing from the layout are skipped.
     */
    public final void setupBidButton(View view, @IdRes int id, int bid){
        final View button = view.findViewById(id);
        if(button != null){
            button.setOnClickListener(new com.nortalor.cyranix.views.adapters.DialogClickListener(this, bid, 1));

            if(this.bid == bid){
                button.setBackgroundResource(R.drawable.btn_default_light_blue_with_selection);
                button.setScaleX(1.2f);
                button.setScaleY(1.2f);
            }
        }
    }

    /**
     * Moves the bar and pointer to match bid. For example, with width 400 and maxBid 8, stepWidth
     * is 50, so bid 3 sets progress 37 and places the pointer at startX + 150.
     */
    public final void updateProgress() {
        if (progressBar != null) {
            if (progressBar != null) {
                if (startX <= 0f) {
                    startX = progressBar.getX() - borderWidthDp;
                }
                if (stepWidth <= 0f) {
                    stepWidth = progressBar.getWidth() / (float) maxBid;
                }
            }

            // The maximum bid pins the bar to 100 and the pointer to the bar's right edge minus
            // the border, so rounding cannot leave it short.
            if (bid == maxBid) {
                progressBar.setProgress(100);
                if (pointerView != null) {
                    pointerView.setX(startX + progressBar.getWidth() - borderWidthDp);
                }
            } else {
                progressBar.setProgress((int) (bid * progressPerBid));
                if (pointerView != null) {
                    final float startingPoint = startX;
                    pointerView.setX((bid * stepWidth) + startingPoint);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The target is cast to GameFragment and its bidDialog reference is cleared.
        if (gameFragmentRef != null) {
            ((GameFragment) gameFragmentRef.target).bidDialog = null;
        }
    }
}

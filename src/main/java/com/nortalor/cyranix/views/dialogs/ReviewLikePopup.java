/*
 * Shows a small prompt dialog whose text and buttons depend on popupType, which must be set before
 * the dialog is shown. Type 0 asks whether the user enjoys the app, types 1 and 2 ask for a rating
 * or written feedback, and any other value shows a single-button prompt. onCreateView picks the
 * text, onStart sizes the window, and onClick routes the taps. A type 0 answer goes to
 * mainListener as 1 or 2. Types 1 and 2 start the Play in-app review flow or MainActivity's
 * feedback dialog and record the review status in Storage, while type 3 opens an external page and
 * records the like status.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.GameOverScreenCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ReviewLikePopup extends DialogFragment implements View.OnClickListener {

    /**
     * Read in both onCreateView and onClick. Values outside 0 to 2 get the single-button layout,
     * but only 3 has a positive action beyond dismissing.
     */
    public int popupType = 0;

    /**
     * Receives the type 0 answer through updateScreen and may be null.
     */
    public GameOverScreenCallback mainListener;
    public TextView posButton;
    public TextView negButton;
    public TextView titleText, descText;
    public View naView;

    public ReviewLikePopup() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before content is attached, so it is done here.
        // The 0.75 dim darkens the screen behind the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        final View v = inflater.inflate(R.layout.review_like_popup, container, false);

        titleText = v.findViewById(R.id.titleText);
        descText = v.findViewById(R.id.desc);
        naView = v.findViewById(R.id.viewNa);
        posButton = v.findViewById(R.id.btn_pos);
        negButton = v.findViewById(R.id.btn_neg);

        // Add onclick listener to views
        ImageView closeDialog = v.findViewById(R.id.btn_cancel_game_cross);
        closeDialog.setOnClickListener(this);

        posButton.setOnClickListener(this);
        negButton.setOnClickListener(this);

        if (popupType == 0) {
            titleText.setText(getString(R.string.love_it_title));
            descText.setText(getString(R.string.love_it_desc));
            posButton.setText(getString(R.string.yes));
        } else if (popupType == 1) {
            titleText.setText(getString(R.string.rate_us_title));
            descText.setText(getString(R.string.rate_us_desc));
            posButton.setText(getString(R.string.yes));
        } else if (popupType == 2){
            titleText.setText(getString(R.string.write_us_title));
            descText.setText(getString(R.string.write_us_desc));
            posButton.setText(getString(R.string.yes));
        } else {
            // Any type other than 0, 1 or 2 hides the negative button and the view next to it. The
            // one remaining button is labelled with the title string.
            naView.setVisibility(View.GONE);
            negButton.setVisibility(View.GONE);

            titleText.setText(getString(R.string.like_us_title));
            descText.setText(getString(R.string.like_us_desc));
            posButton.setText(getString(R.string.like_us_title));
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDimension returns pixels as a float, which is cast to int here. Only the width is
            // changed, so the height stays as the layout sets it.
            int width = (int) getResources().getDimension(R.dimen.dialog_medium_width);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                params.width = width;
                dialog.getWindow().setAttributes(params);
            }
        }
    }

    public void requestReview() {
        // The review manager needs an Activity context, so nothing happens once the fragment is
        // detached.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Context context = getActivity();
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Launch the review flow once the review info has been obtained
        request.addOnCompleteListener(task -> {
            // The request completes asynchronously, so the activity is checked again. If the
            // request fails, nothing is shown and no error is reported.
            if (task.isSuccessful() && getActivity() != null) {
                manager.launchReviewFlow(getActivity(), task.getResult());
            }
        });
    }

    @Override
    public void onClick(View view) {

        // call the callback function
        try {
                if (view.getId() == R.id.btn_cancel_game_cross) {
                    dismiss();
                } else if (view.getId() == R.id.btn_pos) {

                    // With a listener, type 0 reports 1 for yes. With a null listener it falls
                    // into the else block, where no branch matches, so the tap only dismisses.
                    if (mainListener != null && popupType == 0) {
                        mainListener.updateScreen(1);
                    } else {
                        if (popupType == 1) {
                            // Show star rating
                            getActivity();
                            requestReview();
                            // The status is stored as soon as the flow is requested, whether or
                            // not the review sheet actually appears.
                            Storage.getInstance().setReviewStatus(true);
                        } else if (popupType == 2) {
                            ((MainActivity)getActivity()).showFeedbackDialog(false, false);
                            Storage.getInstance().setReviewStatus(true);
                        } else if (popupType == 3) {

                            Intent viewIntent =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://www.facebook.com/example.page"));
                            // NEW_TASK opens the page in its own task, separate from this
                            // activity's stack.
                            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(viewIntent);
                            Storage.getInstance().setLikeStatus(true);
                        }
                    }

                    // Every positive tap ends here unless an earlier step threw.
                    dismiss();
                } else if (view.getId() == R.id.btn_neg) {
                    if (mainListener != null && popupType == 0) {
                        mainListener.updateScreen(2);
                    }
                    dismiss();
                }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface ReviewCallback {

    }
}

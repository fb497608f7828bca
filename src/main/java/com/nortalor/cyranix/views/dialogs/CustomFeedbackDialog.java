/*
 * Collects a support request: an email address, a chosen issue and a free-text message, then hands
 * them to Callback. Each edit in the email or message field, and each issue pick, re-runs
 * validateForm. That sets the send button to full or half opacity. Send runs the same check and
 * shows a toast for the first failure, or calls the callback with messageFooter appended. The
 * email-privacy panel starts invisible and is shrunk away by collapseEmailPrivacy through a shared
 * ValueAnimator. Other taps go to CustomFeedbackClickListener, with an index for each view.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.adapters.SpinnerArrayAdapter;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.IssueData;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomFeedbackDialog extends Dialog implements View.OnClickListener, TextWatcher {
    public final MainActivity activity;
    public EditText feedbackText;
    public EditText emailField;
    public TextView sendButton;
    public ImageView closeButton;
    public Callback callback;
    /**
     * Set only from the spinner listener. While it is null, validateForm returns 2 and send is
     * refused.
     */
    public String currentIssueKey = null;
    public Spinner issueSpinner;
    public ImageView issueSelectionHolder;
    public ImageView emailHelpIcon;
    public View emailPrivacyParent;
    public List<IssueData> issues;
    /**
     * Held so a new collapse can cancel the running one.
     */
    public ValueAnimator privacyAnimator;
    public boolean privacyExpanded = false;
    public View feedbackParent;
    /**
     * End value of the collapse animation.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Appended after two newlines to every submitted message; empty unless the caller sets it.
     */
    public String messageFooter = "";

    public CustomFeedbackDialog(@NonNull MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zendesk_feedback_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (params != null) {
                // The dialog is the screen width divided by 1.3, so a 1300 px screen gives a 1000
                // px dialog. Any failure here is printed and the window keeps its default size.
                int width = (int) (Utilities.getScreenWidth(activity) / 1.3f);
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(params);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().getAttributes().windowAnimations = R.style.ArenaPopupAppearing;
        feedbackText = findViewById(R.id.text_feedback);
        feedbackParent = findViewById(R.id.feedbackParent);
        // Close and send are wired before the context check below, so they work even if the rest
        // of setup is skipped.
        sendButton = findViewById(R.id.btn_yes);
        closeButton = findViewById(R.id.btn_cancel_game_cross);
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        feedbackText.addTextChangedListener(this);
        emailField = findViewById(R.id.text_email_id);
        TextView issueSelection = findViewById(R.id.text_issue_selection);
        issueSelectionHolder = findViewById(R.id.ivIssueSelection);
        emailHelpIcon = findViewById(R.id.ivEmailHelp);
        LinearLayout issueList = findViewById(R.id.issueListParent);
        emailPrivacyParent = findViewById(R.id.emailPrivacyParent);
        issueSpinner = findViewById(R.id.spinnerIssue);
        TextView description = findViewById(R.id.tvWarningMinLength);

        Context context = null;
        if (getContext() != null) {
            context = getContext().getApplicationContext();
        }
        // Without an application context, the email watcher, issue list and remaining click
        // listeners are never attached.
        if (context == null) {
            return;
        }

        if (emailField != null) {
            emailField.addTextChangedListener(this);

        }

        if (issueSpinner != null) {
            // The default list is built only when storage returns null; a stored empty list is
            // used as is.
            issues = Storage.getInstance().getZendeskIssues();
            if (issues == null) {
                issues = new ArrayList<>();
                issues.add(IssueData.create(context.getString(R.string.issue_match_not_fair), "match_was_not_fair"));
                issues.add(IssueData.create(context.getString(R.string.issue_abusive_players), "abusive_players"));
                issues.add(IssueData.create(context.getString(R.string.issue_game_hangs), "game_hangs"));
                issues.add(IssueData.create(context.getString(R.string.issue_touch_problem), "touch_not_work_properly"));
                issues.add(IssueData.create(context.getString(R.string.issue_stats_reset), "stats_reset"));
                issues.add(IssueData.create(context.getString(R.string.issue_facebook_login), "facebook_error"));
                issues.add(IssueData.create(context.getString(R.string.issue_purchase_error), "purchase_error"));
                issues.add(IssueData.create(context.getString(R.string.issue_others), "others"));
            }
            SpinnerArrayAdapter issuesAdapter = new SpinnerArrayAdapter<>(context, issues);
            issueSpinner.setAdapter(issuesAdapter);
            issueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is ignored, and later positions are shifted down by one: position
                    // 3 selects issues.get(2).
                    if (position == 0) {
                        return;
                    }
                    try {
                        IssueData selectedIssue = issues.get(position - 1);
                        // The key sent to the callback is the issue's description field.
                        currentIssueKey = selectedIssue.description;
                        if (privacyExpanded) {
                            collapseEmailPrivacy();
                        }
                        // Calls the text callback directly so the send button's opacity updates on
                        // an issue pick, not only on typing.
                        onTextChanged("", 0, 0, 0);
                    } catch (Exception e) {
                        CommonUtil.logException(e);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (feedbackParent != null) {
            feedbackParent.setOnClickListener(new CustomFeedbackClickListener(this, 0));
        }

        if (issueSelectionHolder != null) {
            issueSelectionHolder.setOnClickListener(new CustomFeedbackClickListener(this, 1));
        }


        if (emailHelpIcon != null) {
            emailHelpIcon.setOnClickListener(new CustomFeedbackClickListener(this, 2));
        }
        if (emailPrivacyParent != null) {
            // INVISIBLE rather than GONE keeps the panel's space in the layout until it is
            // collapsed.
            emailPrivacyParent.setVisibility(View.INVISIBLE);
            if (emailHelpIcon != null) {
                // Posted, so it runs after onCreate returns rather than during view setup.
                emailHelpIcon.post(new DialogActionRunnable(this, 0));
            }
            emailPrivacyParent.setOnClickListener(new CustomFeedbackClickListener(this, 3));
        }


        if (emailField != null) {
            emailField.setOnClickListener(new CustomFeedbackClickListener(this, 4));
        }
    }

    public final void collapseEmailPrivacy() {
        if (emailPrivacyParent == null) {
            return;
        }
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd. The old
        // end handler must not run against the new animation.
        if (privacyAnimator != null) {
            privacyAnimator.removeAllUpdateListeners();
            privacyAnimator.removeAllListeners();
            privacyAnimator.cancel();
        }
        float initialValue = emailPrivacyParent.getScaleX();
        // Animates from the panel's current scaleX down to 0 over 300 ms, so a half-open panel
        // collapses from where it is.
        privacyAnimator = ValueAnimator.ofFloat(initialValue, INITIAL_VALUE);
        DialogAnimationUpdateListener dialogAnimationUpdateListener = new DialogAnimationUpdateListener(this, 0);
        privacyAnimator.addUpdateListener(dialogAnimationUpdateListener);
        privacyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only when the animation ends does the panel become GONE, and its listeners are
                // removed so none are kept.
                emailPrivacyParent.setVisibility(View.GONE);
                privacyAnimator.removeAllUpdateListeners();
                privacyAnimator.removeAllListeners();
            }
        });
        privacyAnimator.setDuration(300);
        privacyAnimator.start();
        // Cleared at once, not when the animation ends, so a second selection during the animation
        // does not start another collapse.
        privacyExpanded = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only dims or brightens the button; send stays clickable and onClick runs the check
        // again.
        int res = validateForm();
        if (res == -1) {
            sendButton.setAlpha(1f);
        } else {
            sendButton.setAlpha(0.5f);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Returns the first failing check in order: 1 when the email field is missing or fails
     * isValidEmail, 2 when no issue is chosen, 3 when the feedback view is null, and -1 when all
     * pass.
     */
    public final int validateForm() {
        if (emailField == null || !Utilities.isValidEmail(emailField.getText().toString())) {
            return 1;
        }
        if (currentIssueKey == null) {
            return 2;
        }
        if (feedbackText == null) {
            return 3;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_cancel_game_cross) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.btn_yes) {
            Context context = null;
            if (getContext() != null) {
                context = getContext().getApplicationContext();
            }
            if (context == null) {
                return;
            }

            // Each failure code maps to its own toast and stops the submit.
            int res = validateForm();
            if (res == 1) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = context.getString(R.string.error_msg_invalid_email);
                toast.show();
                return;
            }
            if (res == 2) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = context.getString(R.string.select_issue_warning);
                toast.show();
                return;
            }
            if (res == 3) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = context.getString(R.string.feedback_validation_min_length);
                toast.show();
                return;
            }


            String email = emailField.getText().toString();
            String issueOption = currentIssueKey;
            String message = feedbackText == null ? "" : feedbackText.getText().toString();

            // The footer is added only when a callback exists. Text "Lag" with footer "v" becomes
            // "Lag\n\nv". The dialog stays open after submitting.
            if (callback != null) {
                message = message + "\n\n" + messageFooter;
                callback.onFeedbackSubmitted(issueOption, email, message);
            }
        }

    }

    public interface Callback {
        void onFeedbackSubmitted(String issueKey, String email, String message);
    }
}

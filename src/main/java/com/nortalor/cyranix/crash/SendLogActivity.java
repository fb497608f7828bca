/*
 * Hosts the crash screen started by ExceptionHandler. onCreate sets an empty full-size layout,
 * shows a CrashDialog, then rebuilds an Exception from the message and stack trace extras and
 * records it with Firebase Crashlytics under the stored user id. CrashDialog hands its two buttons
 * to CrashFeedbackAction callbacks: the positive one opens the splash screen and the negative one
 * finishes the activity, and in both cases the dialog then dismisses itself. onDestroy dismisses
 * the crash dialog if it is still showing. showConfirmation builds a separate AlertDialog with
 * Report and Cancel buttons that both finish the activity.
 */
package com.nortalor.cyranix.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.SplashActivity;

import java.util.HashMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;



public class SendLogActivity extends Activity implements View.OnClickListener {
    private Throwable exception;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder = null;
    private AlertDialog dialog = null;
    /**
     * Holds the dialog from showConfirmDialog so onDestroy can dismiss it; it stays null until
     * showConfirmDialog has shown a dialog.
     */
    private CrashDialog crashDialog = null;

    /**
     * Static bridge that lets CrashFeedbackAction, a separate class, reach the private
     * startMainActivity.
     */
    public static void callStartMainActivity(SendLogActivity activity) {
        activity.startMainActivity();
    }

    /**
     * Lets the OnShowListener in showConfirmation reach the dialog field; it returns null until
     * showConfirmation has created the dialog.
     */
    public static AlertDialog getDialog(SendLogActivity activity) {
        return activity.dialog;
    }

    private void showConfirmDialog() {
    CrashDialog confirmDialog = new CrashDialog(this);
    // Index 0 opens the splash screen and index 1 only finishes this activity, as
    // CrashFeedbackAction maps them.
    confirmDialog.setOnPositiveFeedback(new CrashFeedbackAction(this,0));
    confirmDialog.setOnNegativeFeedback(new CrashFeedbackAction(this,1));
    confirmDialog.show();
    crashDialog = confirmDialog;
    }

    private void showConfirmation() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        // Buttons get null listeners here and real ones are attached in onShow, because getButton
        // returns the buttons only once the dialog has been shown. A listener set directly on a
        // button also stops the dialog from dismissing itself on click.
        builder.setPositiveButton("Report", null);
        builder.setNegativeButton("Cancel", null);
        builder.setTitle("Report Error!");
        builder.setMessage("Oops. Seems like game faced an unhandled error."
                + "Would you like to report it to the developer team?");
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {


            @Override
            public void onShow(DialogInterface dialogInterface) {
                SendLogActivity.getDialog(SendLogActivity.this)
                        .getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("Action", "Report");


                                SendLogActivity.this.finish();

                            }
                        });
                SendLogActivity.getDialog(SendLogActivity.this)
                        .getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("Action", "Cancel");


                                SendLogActivity.this.finish();

                            }
                        });
            }
        });

        // isFinishing keeps the dialog from being shown on an activity that is being torn down,
        // where showing a window fails. The isShowing check stops a second call from showing it
        // twice.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Action", "Show");


        }


    }

    private void startMainActivity() {

        Intent mIntent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP closes any activities above an existing SplashActivity in the task, so that
        // instance is brought back instead of a new one being stacked; this activity then finishes
        // itself.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);

        SendLogActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. With no title bar, the window shows only the empty
        // layout behind the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
        // The dialog is shown before the extras are read, so it still appears if reading or
        // recording fails below.
        showConfirmDialog();

        try {
            String exceptionMessage = getIntent().getStringExtra("exceptionMessage");
            String exceptionStacktrace = getIntent().getStringExtra("exceptionStackTrace");
            // Both extras must be present: an activity started without either one shows the dialog
            // but records nothing.
            if (exceptionMessage != null && exceptionStacktrace != null) {
                // Message and trace are joined by a newline into one Exception, so Crashlytics
                // records it as a non-fatal exception. The original trace is carried in the
                // message, while the exception's own stack trace points at this onCreate.
                exception = new Exception(exceptionMessage + "\n" + exceptionStacktrace);

                // Pass the user id to the crash reporter, then record the exception.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                String userID = Storage.getInstance().getUserID();
                // A missing user id is sent as an empty string.
                crashlytics.setUserId(userID == null ? "" : userID);
                crashlytics.recordException(exception);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the extras or recording is logged here, and the dialog
            // stays up.
            CommonUtil.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.exception = null;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The isShowing check skips a dialog that a button click has already dismissed.
        if (crashDialog != null && crashDialog.isShowing()) {
            crashDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Full-screen style dialog whose layout supplies btnPositive and btnNegative. Each button runs
     * its stored callback, if one is set, and then dismisses the dialog.
     */
    public static class CrashDialog extends Dialog {
        private OnFunction1 onPositiveFeedback = null;
        private OnFunction1 onNegativeFeedback = null;

        public CrashDialog(@NonNull Context context) {
        super(context, R.style.fullscreeendialog_4);
        }

        /**
         * Static entry points for CrashDialogClickListener, which cannot call the private handlers
         * directly.
         */
        public static void onPositiveClick(CrashDialog dialog, View view) {
            dialog.onPositiveFeedbackClicked(view);
        }

        public static void onNegativeClick(CrashDialog dialog, View view) {
            dialog.onNegativeFeedbackClicked(view);
        }

        private void onPositiveFeedbackClicked(View view) {
            // The callback runs before dismiss, so a callback that finishes the activity does so
            // while the dialog is still showing. With no callback set, the click only dismisses.
            final OnFunction1 customFeedback = this.onPositiveFeedback;
            if(customFeedback != null) {
                customFeedback.invoke();
            }
            this.dismiss();
        }

        private void onNegativeFeedbackClicked(View view) {
            final OnFunction1 customFeedback = this.onNegativeFeedback;
            if(customFeedback != null) {
                customFeedback.invoke();
            }
            this.dismiss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_crash);
            // The back button and outside touches cannot close the dialog; only the two buttons
            // can.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            TextView btnPositive = findViewById(R.id.btnPositive);
            TextView btnNegative = findViewById(R.id.btnNegative);
            // The null checks let a layout without either button still load, leaving that choice
            // unavailable to the user.
            if (btnPositive != null) {
                btnPositive.setOnClickListener(new CrashDialogClickListener(this,0));
            }
            if(btnNegative != null) {
                btnNegative.setOnClickListener(new CrashDialogClickListener(this,1));
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * The setters must run before a click to take effect; showConfirmDialog sets both before
         * calling show.
         */
        public void setOnNegativeFeedback(OnFunction1 onNegativeFeedback) {
            this.onNegativeFeedback = onNegativeFeedback;
        }

        public void setOnPositiveFeedback(OnFunction1 onPositiveFeedback) {
            this.onPositiveFeedback = onPositiveFeedback;
        }
    }
}

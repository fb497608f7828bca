/*
 * Runs one of four jobs chosen by the mode given at construction, and casts the single stored
 * object to the type that job needs. Mode 0 starts an internet check wired to a remote-config
 * handler. Mode 1 posts a splash step to the UI thread and leaves needsReauth false. Mode 2 builds
 * a feedback mail with a screenshot and a device-detail text file attached. Any other mode tags
 * analytics with a user id and requests the app instance id. Because the slot is untyped, each
 * caller must pair a mode with the matching object, or the cast throws ClassCastException.
 */
package com.nortalor.cyranix.views;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.InternetCheck;
import com.nortalor.cyranix.utils.Utilities;
import app.callbacks.AppCallbackHandler;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class DiagnosticsTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 pick their own cases, and every other value falls to
     * the analytics branch.
     */
    public final int mode;
    /**
     * Holds the input for the chosen mode, and its runtime type must match what that case casts
     * to.
     */
    public final Object slot;

    public DiagnosticsTask(Object slot, int variant) {
        this.mode = variant;
        this.slot = slot;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object slot0 = this.slot;
        switch (mode) {
            case 0:
                // The InternetCheck instance is not stored, so the RemoteConfigHandler wrapping
                // the context is its only link back to the caller.
                new InternetCheck(new RemoteConfigHandler((InternetCheckContext) slot0));
                return;
            case 1: {
                SplashActivity activity = ((SplashActivityHolder) slot0).activity;
                FirebaseAnalytics analytics = SplashActivity.analytics;
                // SplashTask mode 2 is only posted to the UI thread, and the reauth check below
                // runs on the calling thread without waiting for it.
                activity.runOnUiThread(new SplashTask(activity, 2));
                // Both branches return, so the only lasting effect is that needsReauth ends up
                // false.
                if (activity.needsReauth) {
                    activity.needsReauth = false;
                    return;
                }
                return;
            }
            case 2: {
                MainActivity.ScreenShot screenShot = (MainActivity.ScreenShot) slot0;
                MainActivity mainActivity = screenShot.activityRef.get();
                File file = screenShot.screenshotFile;
                boolean canShowAds = MainActivity.canShowAds;
                try {
                    ArrayList attachments = new ArrayList();
                    // Stops before any file or intent work when the activity is finishing, so no
                    // mail screen is launched from a closing activity.
                    if (mainActivity.isFinishing()) {
                        return;
                    }
                    String[] recipients = {"feedback@mail.example"};
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    PackageManager packageManager = mainActivity.getPackageManager();
                    boolean gmail = true;
                    // getPackageInfo throws NameNotFoundException when the package is absent; the
                    // flag then stays false and the intent is left open to any app that can take
                    // it.
                    try {
                        packageManager.getPackageInfo("com.google.android.gm", 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        gmail = false;
                    }
                    // Setting the package limits delivery to that one app; without it, any app
                    // that handles ACTION_SEND_MULTIPLE can receive the mail.
                    if (gmail) {
                        intent.setPackage("com.google.android.gm");
                    }
                    String validUserId = mainActivity.getValidUserId();
                    ActivityManager activityManager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    // getMemoryInfo fills the passed object in place; availMem and totalMem are
                    // byte counts, which changeMemoryUnit formats for the text.
                    activityManager.getMemoryInfo(memoryInfo);
                    long availMem = memoryInfo.availMem;
                    long totalMem = memoryInfo.totalMem;
                    String networkClass = Utilities.getNetworkClass(mainActivity);
                    // When ads are removed, lastScreenName on the activity is overwritten with
                    // "Removed", and that stays on the activity after this run.
                    if (Storage.getInstance().isAdRemoved()) {
                        mainActivity.lastScreenName = "Removed";
                    }
                    String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                    // Each field goes on its own line of the detail text; the version appears as a
                    // fixed string, not read from the package.
                    String message = "Player Id: " + validUserId +
                            "\nDevice Name: " + deviceName +
                            "\nOS Version: " + Build.VERSION.RELEASE +
                            "\nPlatform: Android" +
                            "\nApp version : 9.7.32" +
                            "\nLanguage: " + Locale.getDefault().getDisplayLanguage() +
                            "\nNetwork type: " + networkClass +
                            "\nFree Space: " + Utilities.changeMemoryUnit(availMem) +
                            "\nRamSize: " + Utilities.changeMemoryUnit(totalMem) +
                            "\nBanner ads status: " + mainActivity.lastScreenName +
                            "\nLast GameId: " + Storage.getInstance().getLastGameId() +
                            "\nLast GameServerId: " + Storage.getInstance().getLastServerId();
                    File detailFile = null;
                    if (message != null) {
                        // FileOutputStream truncates, so detail.txt in the external cache
                        // directory is rewritten on every run.
                        File newDetailFile = new File(mainActivity.getExternalCacheDir(), "detail.txt");
                        // try-with-resources closes the stream even if write throws; a write
                        // failure goes to the outer catch, and no mail is sent.
                        try (FileOutputStream outputStream = new FileOutputStream(newDetailFile)) {
                            outputStream.write(message.getBytes());
                        }
                        // Makes the file readable by every app, not only the owner.
                        newDetailFile.setReadable(true, false);
                        detailFile = newDetailFile;
                    }
                    // Each attachment has its own try, so a file the provider cannot map is logged
                    // and skipped while the other file is still attached.
                    try {
                        attachments.add(FileProvider.getUriForFile(mainActivity, "com.nortalor.cyranix.provider", file));
                    } catch (Exception e2) {
                        CommonUtil.logException(e2);
                        e2.printStackTrace();
                    }
                    try {
                        attachments.add(FileProvider.getUriForFile(mainActivity, "com.nortalor.cyranix.provider", detailFile));
                    } catch (Exception e3) {
                        CommonUtil.logException(e3);
                        e3.printStackTrace();
                    }
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getResources().getString(R.string.write_to_us_subject) + " 9.7.32");
                    intent.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.write_to_us_body) + "\n\n\nFeedback:\nnull\n\n");
                    // With at least one attachment, the mail carries EXTRA_STREAM and a text/plain
                    // type; with none, it uses message/rfc822 and carries only the body text.
                    if (attachments.size() > 0) {
                        // The receiving app may read the attached content URIs.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
                        intent.setType("text/plain");
                    } else {
                        intent.setType("message/rfc822");
                    }
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent; the outer catch logs it, and run returns.
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e4) {
                    CommonUtil.logException(e4);
                    return;
                }
            }
            default: {
                // In this branch the slot must be a String or null; null skips setUserId, but the
                // instance id request still runs.
                String userId = (String) slot0;
                FirebaseAnalytics analytics = SplashActivity.analytics;
                if (userId != null) {
                    try {
                        // The static analytics field can be null, and in that case user tagging is
                        // skipped.
                        FirebaseAnalytics currentAnalytics = SplashActivity.analytics;
                        if (currentAnalytics != null) {
                            currentAnalytics.setUserId(userId);
                        }
                    } catch (Exception e5) {
                        CommonUtil.logException(e5);
                    }
                }
                try {
                    // The completion listener is AppCallbackHandler in mode 27; getAppInstanceId
                    // is asynchronous, so run returns before the id arrives.
                    FirebaseAnalytics.getInstance(CyraNixApp.appContext).getAppInstanceId().addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new AppCallbackHandler(27));
                    return;
                } catch (Exception e6) {
                    CommonUtil.logException(e6);
                    return;
                }
            }
        }
    }
}

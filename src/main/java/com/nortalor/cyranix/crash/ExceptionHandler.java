/*
 * Handles uncaught exceptions for the process. Unless the error is a network error, it records the
 * throwable through CommonUtil, starts SendLogActivity by intent action with the message and stack
 * trace text as extras, and then kills the process. A network error raised off the main thread
 * returns at once and leaves the process running. The constructor stores its context in a static
 * field that reportLogs reads, so a handler must be constructed before any report is sent.
 */
package com.nortalor.cyranix.crash;

import android.content.Context;
import android.content.Intent;

import com.nortalor.cyranix.rdb.util.CommonUtil;

import android.util.Log;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static Context appContext;

    public ExceptionHandler(Context context) {
        appContext = context;
    }

    public static void prepareLogs(Throwable ex) {
        if (CommonUtil.isNetworkError(ex)) {
            return;
        }
        CommonUtil.recordException(ex);
        reportLogs(ex.getMessage(), ex);
    }

    public static void reportLogs(String exceptionMessage, Throwable exceptionStacktrace) {
        try {
            Intent sendLogIntent = new Intent();
            sendLogIntent.setAction("com.nortalor.cyranix.crash.SendLogActivity");
            // Needed because appContext need not be an activity. If appContext is null,
            // startActivity throws, and the catch below prints that exception.
            sendLogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendLogIntent.putExtra("exceptionMessage", exceptionMessage);
            sendLogIntent.putExtra("exceptionStackTrace", Log.getStackTraceString(exceptionStacktrace));
            appContext.startActivity(sendLogIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (CommonUtil.isNetworkError(e) && t != android.os.Looper.getMainLooper().getThread()) {
            if (t != null) {
                t.getName();
            }
            return;
        }

        try {
            t.getName();
            prepareLogs(e);
        } catch (Throwable ex) {
            // Ignore errors raised while reporting.
        }

        // Reached whether or not reporting failed. Network errors off the main thread return early and
        // never get here, so they do not end the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}

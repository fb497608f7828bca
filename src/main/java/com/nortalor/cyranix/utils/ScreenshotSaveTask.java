/*
 * Writes a bitmap to a PNG file named ss.png in the activity's external cache directory and passes
 * that file, with the feedback texts, to ZendeskSupport to send a feedback email. Any failure
 * while writing or sending is rethrown unchanged to the caller.
 */
package com.nortalor.cyranix.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the bitmap as a PNG in the external cache and passes the file to ZendeskSupport.
 */
public final class ScreenshotSaveTask implements Function0<Unit> {

    public final Activity activity;
    public final Bitmap bitmap;
    public final String subject;
    public final String description;
    public final String tags;
    public final String email;
    public final Activity contextActivity;

    public ScreenshotSaveTask(Activity activity, Bitmap bitmap, String subject, String description,
                              String tags, String email, Activity contextActivity) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.subject = subject;
        this.description = description;
        this.tags = tags;
        this.email = email;
        this.contextActivity = contextActivity;
    }

    @Override
    public final Unit invoke() {
        // The fixed name means each run overwrites the file from the run before.
        File file = new File(activity.getExternalCacheDir(), "ss.png");

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when compressing or flushing throws.
                outputStream.close();
            }
            // Recycled only after a successful write; the caller must not use the bitmap after
            // this.
            bitmap.recycle();
            // Passing false for ownerOnly makes the file readable by everyone, not just this app.
            file.setReadable(true, false);
            new ZendeskSupport(subject, description, tags, email, file, contextActivity).sendFeedbackEmail();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, propagates as is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

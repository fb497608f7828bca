/*
 * Turns one string into a bitmap on a background thread and hands a rounded copy to callback on
 * the main thread. doInBackground picks a bundled drawable, found through DrawableResources, or a
 * Glide download of a generated profile URL for "fb_" strings, or a Glide download of the string
 * itself. onPostExecute replaces a null bitmap with user_profile, masks it with a rounded
 * rectangle whose corner radius is half the width, and invokes callback. If the bitmap is null and
 * the context has been collected, the callback is never called.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.lang.ref.WeakReference;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap>
{
    public final WeakReference<Context> contextRef;

    /**
     * Set this before execute. When it is null, onPostExecute drops the result without masking it.
     */
    public OnFunction2 callback;

    public DownloadImageTask(Context context)
    {
        this.contextRef = new WeakReference<>(context);
    }


    /**
     * FutureTarget.get blocks this worker thread until Glide finishes. Any failure, such as a bad
     * URL, a network error or an interrupt, is printed and yields null, which onPostExecute then
     * swaps for the default image.
     */
    public final Bitmap loadBitmap(String url)
    {
        Context context = contextRef.get();
        if(context==null)
        {
            return  null;
        }
        Bitmap bitmap = null;
        try
        {
            FutureTarget<Bitmap> s = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit();
            bitmap = s.get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final Resources getResources3()
    {
        if(contextRef.get()!=null)
        {
            return contextRef.get().getResources();
        }
        else
        {
            return null;
        }
    }

    @Override
    public final Bitmap doInBackground(String... params)
    {
        // Only the first parameter is used, and calling execute with no arguments throws here.
        String url  = params[0];
        if(url!=null && !url.isEmpty())
        {
            // Avatar ids, bot names and other bundled drawable names (an empty private-room seat's
            // "pr_add") map to bundled drawables, and this check runs before the "fb_" test. Every
            // "fb_" in the string is removed, so "fb_12345" passes "12345".
            int drawableId = DrawableResources.getDrawableId(contextRef.get(), url);
            // A string that names no drawable resolves to user_profile and falls through to the
            // network branches. An avatar id with no drawable decodes that same default image.
            if(DrawableResources.isAvatar(url) || drawableId != R.drawable.user_profile)
            {
                return  BitmapFactory.decodeResource(getResources3(), drawableId);
            }
            else if(url.contains("fb_"))
            {
                return loadBitmap(Utilities.generateFbProfileImage(url.replace("fb_","")));
            }
            else
            {
                return loadBitmap(url);
            }
        }
        else
        {
            // A null or empty string never reaches the network and goes straight to the default
            // image.
            return  BitmapFactory.decodeResource(getResources3(), R.drawable.user_profile);
        }
    }

    @Override
    public final void onPostExecute(Bitmap result)
    {
        if(callback!=null)
        {
            if (result == null)
            {
                Resources resources = getResources3();
                // With no context left, the default image can't be decoded, so the method returns
                // without calling the callback.
                if (resources == null)
                {
                    return;
                }
                result = BitmapFactory.decodeResource(resources, R.drawable.user_profile);
            }

            int resultWidth = result.getWidth();

            //Create a new bitmap with same dimensions
            Bitmap roundedResult = Bitmap.createBitmap(resultWidth,result.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedResult);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0,resultWidth,result.getHeight());
            RectF rectF = new RectF(rect);
            // The corner radius is half the width. A 100x100 bitmap gets radius 50, which makes a
            // circle. A 100x200 bitmap also gets radius 50, which gives rounded ends on a taller
            // shape.
            float roundPx = resultWidth / 2.0F;

            paint.setAntiAlias(true);

            //Draw transparent canvas
            canvas.drawARGB(0, 0, 0, 0);

            // Only the alpha of this colour matters. Under SRC_IN the bitmap is kept only where
            // this opaque shape was drawn, and its colour is replaced by the bitmap's pixels.
            int border_color = 0xff424242;
            paint.setColor(border_color);

            //Draw rounded rectangle of same size of original bitmap
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            //Set paint to src_in mode to cast roundRect shape on canvas
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            //Draw original bitmap on canvas with shaded rectangle
            canvas.drawBitmap(result, rect, rect, paint);

            // The callback receives the masked copy, never the original bitmap.
            callback.invoke(roundedResult);
        }

    }
}

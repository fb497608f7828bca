/*
 * Maps short string keys to app resources: numbered message keys to entries of the messages string
 * array, and emoji keys to drawables. Unknown keys give null in both methods.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nortalor.cyranix.R;

public class ResourcesUtils {

    /**
     * Keys "1" to "10" select indexes 0 to 9 of R.array.messages; for example "3" returns element
     * 2. Any other key returns null, and a null key throws NullPointerException because a switch
     * on a String requires a non-null value. The array is loaded again on every call.
     */
    public static String getMessageByKey(Context context, String key) {
        switch (key) {
            case "1":
                return context.getResources().getStringArray(R.array.messages)[0];
            case "2":
                return context.getResources().getStringArray(R.array.messages)[1];
            case "3":
                return context.getResources().getStringArray(R.array.messages)[2];
            case "4":
                return context.getResources().getStringArray(R.array.messages)[3];
            case "5":
                return context.getResources().getStringArray(R.array.messages)[4];
            case "6":
                return context.getResources().getStringArray(R.array.messages)[5];
            case "7":
                return context.getResources().getStringArray(R.array.messages)[6];
            case "8":
                return context.getResources().getStringArray(R.array.messages)[7];
            case "9":
                return context.getResources().getStringArray(R.array.messages)[8];
            case "10":
                return context.getResources().getStringArray(R.array.messages)[9];
            default:
                return null;
        }
    }

    /**
     * Only the listed keys, each a number followed by "e", have a drawable; for example "12e"
     * returns emoji_12, while "5e" is not listed and returns null. A null key throws
     * NullPointerException, as with any switch on a String.
     */
    public static Drawable getEmojiDrawable(Context context, String key) {
        switch (key) {
            case "2e":
                return context.getDrawable(R.drawable.emoji_2);
            case "3e":
                return context.getDrawable(R.drawable.emoji_3);
            case "4e":
                return context.getDrawable(R.drawable.emoji_4);
            case "7e":
                return context.getDrawable(R.drawable.emoji_7);
            case "8e":
                return context.getDrawable(R.drawable.emoji_8);
            case "12e":
                return context.getDrawable(R.drawable.emoji_12);
            case "13e":
                return context.getDrawable(R.drawable.emoji_13);
            case "15e":
                return context.getDrawable(R.drawable.emoji_15);
            case "18e":
                return context.getDrawable(R.drawable.emoji_18);
            case "21e":
                return context.getDrawable(R.drawable.emoji_21);
            case "22e":
                return context.getDrawable(R.drawable.emoji_22);
            case "23e":
                return context.getDrawable(R.drawable.emoji_23);
            case "24e":
                return context.getDrawable(R.drawable.emoji_24);
            case "25e":
                return context.getDrawable(R.drawable.emoji_25);
            case "26e":
                return context.getDrawable(R.drawable.emoji_26);
            default:
                return null;
        }
    }
}

/*
 * Maps names to drawable resource ids and tells whether a display name is a built-in avatar or a
 * bot name. getDrawableId looks up a drawable by its lowercased name at run time and falls back to
 * user_profile. isAvatar checks avatarIds and then isPlayerName, which compares the name with
 * Constants.playerNames after turning spaces into underscores. getFlagResource does a similar
 * lookup for country codes with an unknown_flag fallback. resourceMap is a fixed table from
 * "suit_rank" keys to card drawables.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.util.HashMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DrawableResources
{
    /**
     * isAvatar matches these strings exactly and is case sensitive, while getDrawableId lowercases
     * its input. So "M1" is not an avatar, yet it still resolves to the drawable named m1 if one
     * exists.
     */
    public static final String[] avatarIds = {"m1", "m2", "m3", "m4", "m5", "m6", "m7", "m8", "m9", "m10",
            "fm1", "fm2", "fm3", "fm4", "fm5", "fm6", "fm7", "fm8", "fm9", "fm10"};

    public static final String[] alphabetKeys = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t"};

    /**
     * This raw HashMap is filled by double-brace initialisation, which makes an anonymous
     * subclass. Keys are a suit in lower case, an underscore and a rank from 1 to 13, with 11, 12
     * and 13 mapped to the jack, queen and king images. get returns an Object that needs casting
     * to Integer. A missing key such as "clubs_14" returns null, and unboxing that null throws
     * NullPointerException.
     */
    public static final HashMap resourceMap = new HashMap<String, Integer>()
    {
        {
            put("clubs_1", R.drawable.v3_clubs1);
            put("clubs_2", R.drawable.v3_clubs2);
            put("clubs_3", R.drawable.v3_clubs3);
            put("clubs_4", R.drawable.v3_clubs4);
            put("clubs_5", R.drawable.v3_clubs5);
            put("clubs_6", R.drawable.v3_clubs6);
            put("clubs_7", R.drawable.v3_clubs7);
            put("clubs_8", R.drawable.v3_clubs8);
            put("clubs_9", R.drawable.v3_clubs9);
            put("clubs_10", R.drawable.v3_clubs10);
            put("clubs_11", R.drawable.v3_clubs_jack);
            put("clubs_12", R.drawable.v3_clubs_queen);
            put("clubs_13", R.drawable.v3_clubs_king);
            put("diamonds_1", R.drawable.v3_diamonds_1);
            put("diamonds_2", R.drawable.v3_diamonds_2);
            put("diamonds_3", R.drawable.v3_diamonds_3);
            put("diamonds_4", R.drawable.v3_diamonds_4);
            put("diamonds_5", R.drawable.v3_diamonds_5);
            put("diamonds_6", R.drawable.v3_diamonds_6);
            put("diamonds_7", R.drawable.v3_diamonds_7);
            put("diamonds_8", R.drawable.v3_diamonds_8);
            put("diamonds_9", R.drawable.v3_diamonds_9);
            put("diamonds_10", R.drawable.v3_diamonds_10);
            put("diamonds_11", R.drawable.v3_diamonds_jack);
            put("diamonds_12", R.drawable.v3_diamonds_queen);
            put("diamonds_13", R.drawable.v3_diamonds_king);
            put("spades_1", R.drawable.v3_spades_1);
            put("spades_2", R.drawable.v3_spades_2);
            put("spades_3", R.drawable.v3_spades_3);
            put("spades_4", R.drawable.v3_spades_4);
            put("spades_5", R.drawable.v3_spades_5);
            put("spades_6", R.drawable.v3_spades_6);
            put("spades_7", R.drawable.v3_spades_7);
            put("spades_8", R.drawable.v3_spades_8);
            put("spades_9", R.drawable.v3_spades_9);
            put("spades_10", R.drawable.v3_spades_10);
            put("spades_11", R.drawable.v3_spades_jack);
            put("spades_12", R.drawable.v3_spades_queen);
            put("spades_13", R.drawable.v3_spades_king);
            put("hearts_1", R.drawable.v3_hearts_1);
            put("hearts_2", R.drawable.v3_hearts_2);
            put("hearts_3", R.drawable.v3_hearts_3);
            put("hearts_4", R.drawable.v3_hearts_4);
            put("hearts_5", R.drawable.v3_hearts_5);
            put("hearts_6", R.drawable.v3_hearts_6);
            put("hearts_7", R.drawable.v3_hearts_7);
            put("hearts_8", R.drawable.v3_hearts_8);
            put("hearts_9", R.drawable.v3_hearts_9);
            put("hearts_10", R.drawable.v3_hearts_10);
            put("hearts_11", R.drawable.v3_hearts_jack);
            put("hearts_12", R.drawable.v3_hearts_queen);
            put("hearts_13", R.drawable.v3_hearts_king);
        }
    };

    /**
     * Each call rebuilds the underscored form of entries 0 to 28 and compares them
     * case-sensitively. Single-word entries match as they are, while an entry "X Y" matches only
     * "X_Y". A null name returns false.
     */
    public static boolean isPlayerName(String name)
    {
        if(name!=null)
        {
            if(name.equals(Constants.playerNames[0].replace(" ","_")) ||
                    name.equals(Constants.playerNames[1].replace(" ","_")) ||
                    name.equals(Constants.playerNames[2].replace(" ","_")) ||
                    name.equals(Constants.playerNames[3].replace(" ","_")) ||
                    name.equals(Constants.playerNames[4].replace(" ","_")) ||
                    name.equals(Constants.playerNames[5].replace(" ","_")) ||
                    name.equals(Constants.playerNames[6].replace(" ","_")) ||
                    name.equals(Constants.playerNames[7].replace(" ","_")) ||
                    name.equals(Constants.playerNames[8].replace(" ","_")) ||
                    name.equals(Constants.playerNames[9].replace(" ","_")) ||
                    name.equals(Constants.playerNames[10].replace(" ","_")) ||
                    name.equals(Constants.playerNames[11].replace(" ","_")) ||
                    name.equals(Constants.playerNames[12].replace(" ","_")) ||
                    name.equals(Constants.playerNames[13].replace(" ","_")) ||
                    name.equals(Constants.playerNames[14].replace(" ","_")) ||
                    name.equals(Constants.playerNames[15].replace(" ","_")) ||
                    name.equals(Constants.playerNames[16].replace(" ","_")) ||
                    name.equals(Constants.playerNames[17].replace(" ","_")) ||
                    name.equals(Constants.playerNames[18].replace(" ","_")) ||
                    name.equals(Constants.playerNames[19].replace(" ","_")) ||
                    name.equals(Constants.playerNames[20].replace(" ","_")) ||
                    name.equals(Constants.playerNames[21].replace(" ","_")) ||
                    name.equals(Constants.playerNames[22].replace(" ","_")) ||
                    name.equals(Constants.playerNames[23].replace(" ","_")) ||
                    name.equals(Constants.playerNames[24].replace(" ","_")) ||
                    name.equals(Constants.playerNames[25].replace(" ","_")) ||
                    name.equals(Constants.playerNames[26].replace(" ","_")) ||
                    name.equals(Constants.playerNames[27].replace(" ","_")) ||
                    name.equals(Constants.playerNames[28].replace(" ","_")))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true for an exact avatar id such as "fm10" or for a bot name. It returns false for
     * null, for empty and for "FM10".
     */
    public static boolean isAvatar(String dispName)
    {
        boolean result = false;

        if(dispName==null || dispName.isEmpty())
        {
            result = false;
        }
        else
        {
            for (String s : DrawableResources.avatarIds) {
                if (dispName.equals(s)) {
                    result = true;
                    break;
                }
            }

            if (!result)
            {
                result = isPlayerName(dispName);
            }
        }
        return result;
    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and the method turns 0 into
     * user_profile. A caller therefore can't tell "not found" apart from a real user_profile, and
     * DownloadImageTask relies on that comparison. Locale.ROOT keeps the lowercasing independent
     * of the device language. A null context throws inside the try and also yields user_profile.
     */
    public static int getDrawableId(Context context, String dispName)
    {
        int drawableId =  R.drawable.user_profile;
        try
        {
            if(dispName!=null && !dispName.isEmpty())
            {
                drawableId  = context.getResources().getIdentifier(dispName.toLowerCase(java.util.Locale.ROOT), "drawable", context.getPackageName());
                if(drawableId==0)
                {
                    drawableId = R.drawable.user_profile;
                }
                return drawableId;
            }
            else
            {
                return R.drawable.user_profile;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            CommonUtil.logException(e);
            return R.drawable.user_profile;
        }
    }

    public static Drawable getDrawableByName(Context context,String dispName)
    {
        Drawable drawable =null;
        try
        {
            // getDrawableId already falls back to user_profile. A null result therefore comes only
            // from a failing getDrawable call, for example when the context is null.
            drawable  = context.getResources().getDrawable(getDrawableId(context, dispName));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return drawable;
    }

    public static Drawable getDrawable2(Context context,int id)
    {
        Drawable drawable =null;
        try
        {
            // Returns null instead of throwing when the id isn't found or the context is null.
            drawable  = context.getResources().getDrawable(id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return drawable;
    }

    public static int getFlagResource(Context context,String countryCode)
    {
        int drawableResourceId;
        try
        {
            // A drawable can't be named "do", which is a Java keyword, so the Dominican Republic
            // code is mapped to "ddo". The check ignores case, so "do" and "Do" are mapped as
            // well.
            if(countryCode.equalsIgnoreCase("DO"))
            {
                countryCode = "ddo";
            }
            // For example, "US" looks up a drawable named "us". A null code throws at
            // equalsIgnoreCase, is logged with the text "null", and gets unknown_flag.
            drawableResourceId = context.getResources().getIdentifier(countryCode.toLowerCase(java.util.Locale.ROOT),"drawable",context.getPackageName());
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log("Not found flag with country code "+countryCode);
            CommonUtil.logException(e);
            drawableResourceId = R.drawable.unknown_flag;
        }
        // getIdentifier returns 0 for an unknown code such as "ZZ", so 0 maps to unknown_flag.
        if(drawableResourceId>0)
        {
            return drawableResourceId;
        }
        else
        {
            return R.drawable.unknown_flag;
        }
    }
}

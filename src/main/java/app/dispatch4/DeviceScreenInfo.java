/*
 * Keeps one shared JSON object that holds the device screen width and height, each starting at -1
 * until a real size is known. updateScreenSize measures the screen from a Context and hands the
 * size to putScreenSize. putScreenSize writes positive values into the object, which getScreenInfo
 * creates on first use and returns. Failures along this path are logged through AdQualityLogger
 * rather than thrown.
 */
package app.dispatch4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceScreenInfo {

	/**
	 * Passed as both the tag and the message argument whenever an error is logged.
	 */
	public static final String logTag = StringFog.decrypt("", "");
	public static final String keyB = StringFog.decrypt("", "");
	public static final String keyC = StringFog.decrypt("", "");
	public static final String keyD = StringFog.decrypt("", "");
	public static final String keyE = StringFog.decrypt("", "");
	public static final String keyF = StringFog.decrypt("", "");
	public static final String keyG = StringFog.decrypt("", "");
	/**
	 * These are the keys under which the screen width and height are stored in screenInfo.
	 */
	public static final String width = StringFog.decrypt("", "");
	public static final String height = StringFog.decrypt("", "");
	public static final String keyJ = StringFog.decrypt("", "");
	public static final String keyK = StringFog.decrypt("", "");
	public static final String keyL = StringFog.decrypt("", "");
	public static final String keyM = StringFog.decrypt("", "");
	public static final String keyN = StringFog.decrypt("", "");
	public static final String keyO = StringFog.decrypt("", "");
	public static final String keyP = StringFog.decrypt("", "");
	public static final String keyQ = StringFog.decrypt("", "");
	public static final String keyR = StringFog.decrypt("", "");
	public static final String keyS = StringFog.decrypt("", "");
	public static final String keyT = StringFog.decrypt("", "");
	public static final String keyU = StringFog.decrypt("", "");
	public static final String keyV = StringFog.decrypt("", "");
	public static final String keyW = StringFog.decrypt("", "");
	public static final String keyX = StringFog.decrypt("", "");
	public static final String keyY = StringFog.decrypt("", "");

	/**
	 * Built lazily by getScreenInfo under the class lock and then shared, so every caller receives
	 * this same instance.
	 */
	public static JSONObject screenInfo = null;
	public static JSONObject screenInfoCache;

	public static JSONObject getScreenInfo() {
		JSONObject offset = null;
		synchronized(DeviceScreenInfo.class) {
			// Only the first call builds the object; later calls return it with whatever values it
			// currently holds.
			if (screenInfo == null) {
				screenInfo = new JSONObject();
				try {
				    // -1 marks a dimension that has not been measured yet; putScreenSize never
				    // stores a value below 1.
				    screenInfo.put(width, -1);
				    screenInfo.put(height, -1);
				} catch (JSONException e) {
				}
			}

			offset = screenInfo;
		}

		return offset;
	}

	/**
	 * Height comes first in the parameter list, so swapping the arguments would store each
	 * dimension under the other's key.
	 */
	public static void putScreenSize(int height, int width) {
        // A zero or negative dimension leaves both stored values unchanged, so a failed
        // measurement cannot overwrite a good one.
        if(height > 0 && width > 0) {
        	try {
        		JSONObject e = getScreenInfo();
        		e.put(DeviceScreenInfo.width, width);
        		e.put(DeviceScreenInfo.height, height);
        	} catch (Throwable t) {
        		StringFog.decrypt("", "");
        		AdQualityLogger.logError(logTag, logTag, null, false);
        	}

        }
    }

	/**
	 * Being static synchronized, this locks DeviceScreenInfo.class, the same monitor getScreenInfo
	 * uses, so a measurement and the first creation of the object cannot interleave.
	 */
	public static synchronized void updateScreenSize(Context context) {
        try {
            // A null context skips measurement entirely and leaves the stored values as they were.
            if(context != null) {
                WindowManager e = (WindowManager)context.getSystemService(StringFog.decrypt("", ""));
                // On API 30 and above the current window bounds are tried first. For example,
                // bounds 1080 wide and 2400 tall call putScreenSize(2400, 1080), which stores
                // width 1080 and height 2400.
                if(e != null && Build.VERSION.SDK_INT >= 30) {
                    try {
                    	Rect offset = e.getCurrentWindowMetrics().getBounds();
                        if(offset != null) {
                            putScreenSize(offset.height(), offset.width());
                            // Returning here skips the display-metrics fallback once the window
                            // bounds have been used.
                            return;
                        }
                    } catch (Throwable t) {
                        StringFog.decrypt("", "");
                        AdQualityLogger.logError(logTag, logTag, null, false);
                    }
                }

                // This fallback runs on older API levels, when the WindowManager is missing, when
                // the bounds are null, or after an exception from the bounds lookup, which is
                // logged first.
                Resources resources = context.getResources();
                if(resources != null) {
                    DisplayMetrics metrics = resources.getDisplayMetrics();
                    if(metrics != null) {
                        putScreenSize(metrics.heightPixels, metrics.widthPixels);
                    }
                }
                return;
            }
        } catch (Throwable t) {
            StringFog.decrypt("", "");
            AdQualityLogger.logError(logTag, logTag, null, false);
        }

    }
}

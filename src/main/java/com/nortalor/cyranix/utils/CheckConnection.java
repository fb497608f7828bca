/*
 * Checks internet reachability off the main thread and reports the result to Firebase Analytics.
 * doInBackground requests a connectivity-check endpoint that answers HTTP 204 with no body.
 * onPostExecute then logs a Gamestuck event whose network_avail flag is true only when the result
 * is 1.
 */
package com.nortalor.cyranix.utils;

import android.os.AsyncTask;
import android.os.Bundle;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.HttpURLConnection;
import java.net.URL;

public class CheckConnection extends AsyncTask<Void, Void, Integer> {

    // Returns 1 when the endpoint answers 204 with an empty body, -1 otherwise
    @Override
    public final Integer doInBackground(Void[] urls) {
        int result = -1;
        boolean success;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("http://clients3.google.com/generate_204");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("User-Agent", "Android");
            urlConnection.setRequestProperty("Connection", "close");
            // A connect attempt gives up after 1500 ms; the timeout is thrown as an exception,
            // which leaves the result at -1.
            urlConnection.setConnectTimeout(1500);
            urlConnection.connect();
            success = (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT && urlConnection.getContentLength() == 0);
            if (success) {
                result = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                // Runs on both the success and failure paths whenever a connection object was
                // created.
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);

        boolean connected = result == 1;

        // Any exception during logging is caught and passed to CommonUtil.logException, so it does
        // not propagate out of onPostExecute.
        try {
            Bundle params = new Bundle();
            // matchId, uid and internet_type are sent with null values.
            params.putString("matchId", null);
            params.putString("uid", null);
            params.putString("internet_type", null);
            params.putBoolean("network_avail", connected);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(CyraNixApp.appContext);
            mFirebaseAnalytics.logEvent("Gamestuck", params);
        }
        catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }
}

/*
 * Loads the bundled asset data.csv into one shared map on a background AsyncTask, then notifies a
 * single listener on the main thread. Callers take the singleton from getInstance, set listener,
 * then call loadCountries. Each line is split on '#', and the second field becomes the key and the
 * first field the value, in file order. The loading flag is set when the background work starts
 * and cleared after the listener runs, and a loadCountries call made while it is true starts no
 * task.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class CountryReader
{
    public OnReadFinishedListener listener;

    /**
     * This is a raw LinkedHashMap, so values come back as Object and need casting. Iteration
     * follows file order. A key that repeats keeps its first position but takes the last value
     * read.
     */
    public LinkedHashMap countries;

    public boolean loading;

    public static CountryReader instance;

    /**
     * The first call creates the instance and its empty map together, so countries is never null
     * once the instance has been obtained.
     */
    public static CountryReader getInstance()
    {
        if (instance == null)
        {
            instance = new CountryReader();
            instance.countries = new LinkedHashMap<>();
        }
        return instance;
    }

    public final void loadCountries(Context context)
    {
        if (!loading)
        {
            new ReadCountryTask(CountryReader.this,context).execute();
        }
    }

    public interface OnReadFinishedListener
    {
        void onReadFinished();
    }

    public static class ReadCountryTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Both references are weak, so the task does not keep the context alive. If either
         * referent is gone when doInBackground runs, nothing is loaded and loading stays false.
         */
        public final WeakReference<CountryReader> readerRef;
        public final WeakReference<Context> contextRef;

        public ReadCountryTask(CountryReader reader, Context context)
        {
            this.readerRef = new WeakReference<>(reader);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final Void doInBackground(Void... params)
        {
            CountryReader reader = readerRef.get();
            Context context = contextRef.get();
            if (reader == null || context == null)
            {
                return null;
            }
            reader.loading = true;
            AssetManager assetManager = context.getAssets();
            try
            {
                InputStream inputStream = assetManager.open("data.csv");
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream));
                try
                {
                    String line;
                    for (; (line = bufferedReader.readLine()) != null; )
                    {
                        // For a line "Name#XX", the key is "XX" and the value is "Name". A line
                        // without '#' gives a one-element array, so data[1] throws. The inner
                        // catch then ends the loop, and lines after it are never read, while
                        // earlier entries stay in the map.
                        String[] data = line.split("#");
                        reader.countries.put(data[1], data[0]);
                    }
                } catch (Exception e)
                {
                    CommonUtil.logException(e);
                } finally
                {
                    // Closing the BufferedReader also closes the asset stream. If close throws,
                    // the outer catch logs it.
                    bufferedReader.close();
                }
            }
            catch (Exception e)
            {
                CommonUtil.logException(e);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid)
        {
            CountryReader reader = readerRef.get();
            if (reader != null)
            {
                // The listener runs before loading is cleared. A loadCountries call made from
                // inside onReadFinished therefore sees loading as true and starts nothing.
                if (reader.listener != null)
                {
                    reader.listener.onReadFinished();
                }
                reader.loading = false;
            }
        }
    }
}

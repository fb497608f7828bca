package com.nortalor.cyranix.rdb.serverUtils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.nortalor.cyranix.CyraNixApp;

import androidx.collection.LruCache;

/**
 * Singleton class for Volley RequestQueue init
 * <p/>
 */
public class VolleySingleton {
    //T statics
    private static VolleySingleton mInstance;

    //T Member variables
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    //T Constructor
    private VolleySingleton() {
        // CyraNixApp.appContext must be set before the first getInstance call, because the queue
        // is built here.
        mRequestQueue = Volley.newRequestQueue(CyraNixApp.appContext);
        mImageLoader = new ImageLoader(this.mRequestQueue, new ImageLoader.ImageCache() {

            // The size argument is maxMemory / 1024 / 8, for example 32768 for a 256 MB heap.
            private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>((int)(Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(@NonNull String key, @NonNull Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };

            @Override
            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }

        });
    }

    //T Get singleton instance
    public static synchronized VolleySingleton getInstance() {
        if (mInstance == null) {
            mInstance = new VolleySingleton();
        }
        return mInstance;
    }

    //T Get image loader
    public ImageLoader getImageLoader() {
        return this.mImageLoader;
    }

    //T Get request queue
    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    //T Add tagged request to queue
    public void addRequest(@NonNull com.android.volley.Request<?> request, @NonNull String tag) {
        // The tag is set before queueing so that cancelAllRequests(tag) can find this request.
        request.setTag(tag);
        this.addRequest(request);
    }

    //T Add request to queue
    private void addRequest(@NonNull com.android.volley.Request<?> request) {
        mRequestQueue.add(request);
    }

    //T Cancel all request with specific tag
    public void cancelAllRequests(@NonNull String tag) {
        // Cancels only the queued or running requests whose tag equals this one.
        mRequestQueue.cancelAll(tag);
    }
}

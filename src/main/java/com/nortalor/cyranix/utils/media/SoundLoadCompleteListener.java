package com.nortalor.cyranix.utils.media;

import android.media.SoundPool;

/**
 * Load completion is not tracked. Ids are stored as soon as SoundPool.load returns, before the
 * sample is ready.
 */
public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Nothing to do once a sample has loaded
    }
}

/*
 * Pairs a raw resource id with the setter that stores the SoundPool id returned for it.
 */
package com.nortalor.cyranix.utils.media;

import java.util.function.IntConsumer;

class SoundToLoad {
    public final int resId;
    public final IntConsumer callback;

    public SoundToLoad(int resId, IntConsumer callback) {
        this.resId = resId;
        this.callback = callback;
    }
}

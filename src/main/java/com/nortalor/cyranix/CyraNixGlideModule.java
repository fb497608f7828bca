package com.nortalor.cyranix;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing of its own. All image loading setup comes from AppGlideModule.
 */
public final class CyraNixGlideModule extends AppGlideModule {
}

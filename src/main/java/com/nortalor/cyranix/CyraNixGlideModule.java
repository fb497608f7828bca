package com.nortalor.cyranix;

import images.ImageModule;

/**
 * Adds nothing of its own. All image loading setup comes from ImageModule.
 */
public final class CyraNixGlideModule extends ImageModule {
}

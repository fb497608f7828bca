package com.nortalor.cyranix.utils;

public class BuildTypeUtil {

    /**
     * Mutable static flag that stays false until something assigns it.
     */
    public static boolean isDebug = false;

    /**
     * Set in a build without in-app purchases; the lobby then hides the buy-coins button.
     */
    public static boolean isIapDisabled = false;
}

package com.nortalor.cyranix.utils;

public class BuildTypeUtil {

    /**
     * Mutable static flag that stays false until something assigns it.
     */
    public static boolean isDebug = false;
}

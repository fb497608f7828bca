package com.nortalor.cyranix.utils;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Model class for floating icon data.
 */
public class FloatingIconData {

    // Image URL - can be relative path or full URL
    @gj.c_2("i")
    public String imageUrl;

    // Action type
    @gj.c_2("at")
    public int actionType;

    // Action
    @gj.c_2("ac")
    public String action;

    // Title
    @gj.c_2("t")
    public String title;

    // Status
    @gj.c_2("s")
    public int status;

    // Additional data
    @gj.c_2("data")
    @Nullable
    public Map<String, String> extras;

    /**
     * Check if image URL is relative (doesn't start with http://, https:// or //)
     */
    public final boolean isRelativeUrl() {
        return !imageUrl.startsWith("https://") && !imageUrl.startsWith("http://") && !imageUrl.startsWith("//");
    }
}

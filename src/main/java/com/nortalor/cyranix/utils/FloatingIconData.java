package com.nortalor.cyranix.utils;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Model class for floating icon data.
 */
public class FloatingIconData {

    // Image URL - can be relative path or full URL
    @com.google.gson.annotations.SerializedName("i")
    public String imageUrl;

    // Action type
    @com.google.gson.annotations.SerializedName("at")
    public int actionType;

    // Action
    @com.google.gson.annotations.SerializedName("ac")
    public String action;

    // Title
    @com.google.gson.annotations.SerializedName("t")
    public String title;

    // Status
    @com.google.gson.annotations.SerializedName("s")
    public int status;

    // Additional data
    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public Map<String, String> extras;

    /**
     * Check if image URL is relative (doesn't start with http://, https:// or //)
     */
    public final boolean isRelativeUrl() {
        return !imageUrl.startsWith("https://") && !imageUrl.startsWith("http://") && !imageUrl.startsWith("//");
    }
}

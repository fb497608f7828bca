/*
 * Holds card display text and icon values that Gson reads from short JSON keys.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and JSON keys that are absent
 * stay empty strings.
 */
data class CardUi(
    @field:SerializedName("tagI") val tagIcon: String = "",
    @field:SerializedName("bgI") val bgI: String = "",
    @field:SerializedName("tagText") val tagText: String = "",
    @field:SerializedName("starText") val starText: String = "",
    @field:SerializedName("secText") val secondaryText: String = ""
)

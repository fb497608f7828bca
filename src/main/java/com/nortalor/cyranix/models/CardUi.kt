package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName as JsonKey

data class CardUi(
    @field:JsonKey("tagI") val tagIcon: String = "",
    @field:JsonKey("bgI") val bgI: String = "",
    @field:JsonKey("tagText") val tagText: String = "",
    @field:JsonKey("starText") val starText: String = "",
    @field:JsonKey("secText") val secondaryText: String = ""
)

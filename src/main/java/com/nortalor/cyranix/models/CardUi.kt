package com.nortalor.cyranix.models

import json.JsonKey

data class CardUi(
    @field:JsonKey("tagI") val tagIcon: String = "",
    @field:JsonKey("bgI") val bgI: String = "",
    @field:JsonKey("tagText") val tagText: String = "",
    @field:JsonKey("starText") val starText: String = "",
    @field:JsonKey("secText") val secondaryText: String = ""
)

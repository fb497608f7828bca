/*
 * Wraps the score under a "score" key, defaulting to an empty Score.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import com.google.gson.annotations.SerializedName

data class Payload(
@field:SerializedName("score")
    var score: Score? = Score())

/*
 * Holds the submitted score as "value", which stays null until a caller sets it.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import com.google.gson.annotations.SerializedName

data class Score(
    @field:SerializedName("value")
    var value: Int? = null)

package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import gj.c_2

/**
 * value defaults to null, so an unset score differs from a score of 0.
 */
data class Score(
    @field:c_2("value")
    var value: Int? = null)

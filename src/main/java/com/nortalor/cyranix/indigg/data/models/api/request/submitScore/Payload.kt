package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import gj.c_2

/**
 * score defaults to an empty Score, not null; its value stays null.
 */
data class Payload(
@field:c_2("score")
    var score: Score? = Score())

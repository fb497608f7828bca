package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * userId and score may both be null; sorting by score needs a null rule.
 */
data class Leaderboard (
    @c_2("user_id") var userId : String? = null,
    @c_2("score" )   var score : Int? = null

    )

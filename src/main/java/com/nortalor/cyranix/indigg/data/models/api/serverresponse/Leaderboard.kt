/*
 * One leaderboard row that pairs a user id with an integer score; either can be null.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class Leaderboard (
    @SerializedName("user_id") var userId : String? = null,
    @SerializedName("score" )   var score : Int? = null

    )

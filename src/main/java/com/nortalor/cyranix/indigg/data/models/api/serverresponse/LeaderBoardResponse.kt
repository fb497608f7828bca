/*
 * Groups a prize pool figure, read from "price_pool" into stakedAmmount, with the leaderboard and
 * winners lists.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

/**
 * If a list key is absent, that list keeps its empty default.
 */
data class LeaderBoardResponse (

    @SerializedName("price_pool" ) var stakedAmmount : Int?               = null,
    @SerializedName("leaderboard") var leaderboard : ArrayList<Leaderboard> = arrayListOf(),
    @SerializedName("winners"    ) var winners     : ArrayList<Winners>     = arrayListOf()

    )

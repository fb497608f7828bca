package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * The price_pool value lands in stakedAmmount; both lists default empty, never null.
 */
data class LeaderBoardResponse (

    @c_2("price_pool" ) var stakedAmmount : Int?               = null,
    @c_2("leaderboard") var leaderboard : ArrayList<Leaderboard> = arrayListOf(),
    @c_2("winners"    ) var winners     : ArrayList<Winners>     = arrayListOf()

    )

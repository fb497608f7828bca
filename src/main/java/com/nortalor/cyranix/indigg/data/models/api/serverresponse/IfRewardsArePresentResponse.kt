package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * A null total is distinct from zero claimable rewards; check before comparing.
 */
data class IfRewardsArePresentResponse(

    @c_2("total_claimable_rewards")
    var totalClaimableRewards : Int? = null

)

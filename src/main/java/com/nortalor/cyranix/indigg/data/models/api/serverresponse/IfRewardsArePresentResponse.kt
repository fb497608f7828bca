/*
 * Carries the total of claimable rewards; a missing key leaves it null, not zero.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class IfRewardsArePresentResponse(

    @SerializedName("total_claimable_rewards")
    var totalClaimableRewards : Int? = null

)

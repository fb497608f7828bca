/*
 * One winner entry read from user_id and reward; either may be null.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class Winners(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("reward") var reward: Int? = null
)

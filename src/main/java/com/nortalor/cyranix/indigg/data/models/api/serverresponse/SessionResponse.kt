/*
 * Gson maps a session reply into a token, gamer, app and indigg ids, a linked mobile number, a
 * wallet address and a new-user flag.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase, so each SerializedName must match the server's key exactly;
 * is_new_user is non-null and defaults to false.
 */
data class SessionResponse(
    @SerializedName(
        "token"

    ) var token: String? = null,
    @SerializedName(
        "gamer_id"
    ) var gamer_id: String? = null,
    @SerializedName(
        "appId"
    ) var appId: String? = null,
    @SerializedName(
        "indigg_id"
    ) var indiggId: String? = null,
    @SerializedName(
        "linkedMobileNumber"
    ) var linkedMobileNumber: String? = null,
    @SerializedName(
        "wallet_address"
    ) var wallet_address: String? = null,
    @SerializedName(
        "is_new_user"
    ) var is_new_user: Boolean = false,
)

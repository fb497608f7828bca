/*
 * Groups a shop's title and description with its list of ShopItem entries, all read through Gson.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class ShopData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("items") val items: List<ShopItem>
)

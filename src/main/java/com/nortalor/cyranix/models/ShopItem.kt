package com.nortalor.cyranix.models

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

/**
 * price alone has no annotation; it is mutable and nullable, defaulting to empty.
 */
data class ShopItem(
    @SerializedName("cardId") val cardId: Int,
    @SerializedName("earnMethod") val earnMethod: String,
    @SerializedName("earnValue") val earnValue: String,
    @SerializedName("itemQuantity") val itemQuantities: List<ItemQuantity>,
    @SerializedName("cardUi") val cardUiJson: String,
    var price: String? = ""
) {
    // Falls back to a default CardUi when the JSON is blank, an empty object or unparsable.
    val cardUi: CardUi get() {
        return try {
            // Only the exact text "{}" skips parsing.
            if (cardUiJson.isBlank() || cardUiJson == "{}") CardUi()
            else Gson().fromJson(cardUiJson, CardUi::class.java)
        } catch (e: Exception) {
            CardUi()
        }
    }
}

package com.nortalor.cyranix.models

import com.google.gson.Gson

import gj.c_2

/**
 * price alone has no annotation; it is mutable and nullable, defaulting to empty.
 */
data class ShopItem(
    @c_2("cardId") val cardId: Int,
    @c_2("earnMethod") val earnMethod: String,
    @c_2("earnValue") val earnValue: String,
    @c_2("itemQuantity") val itemQuantities: List<ItemQuantity>,
    @c_2("cardUi") val cardUiJson: String,
    var price: String? = ""
) {
    // Falls back to a default CardUi when the JSON is blank, an empty object or unparsable.
    fun getCardUi(): CardUi {
        return try {
            // Only the exact text "{}" skips parsing.
            if (cardUiJson.isBlank() || cardUiJson == "{}") CardUi()
            else Gson().fromJson(cardUiJson, CardUi::class.java)
        } catch (e: Exception) {
            CardUi()
        }
    }
}

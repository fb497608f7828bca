package com.nortalor.cyranix.models

import gj.c_2

/**
 * A titled shop section holding its ShopItem entries in one list.
 */
data class ShopData(
    @c_2("title") val title: String,
    @c_2("description") val description: String,
    @c_2("items") val items: List<ShopItem>
)

/*
 * One message: a status flag, a numeric type and a mutable payload map.
 */
package com.nortalor.cyranix.gameserver

import java.util.HashMap

data class GameData(
    @JvmField val status: Boolean,
    @JvmField val type: Int,
    @JvmField val data: HashMap<String, Any?>
)

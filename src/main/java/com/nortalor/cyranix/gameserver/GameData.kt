package com.nortalor.cyranix.gameserver

import java.util.HashMap

/**
 * type holds an event ordinal; -2 marks a failed reply parse.
 */
data class GameData(
    val status: Boolean,
    val type: Int,
    val data: HashMap<String, Any?>
)

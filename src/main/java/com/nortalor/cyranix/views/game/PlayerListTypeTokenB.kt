/*
 * Second Gson type token for List<Player>, letting deserialization keep the generic element type.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player
import com.google.gson.reflect.TypeToken

internal class PlayerListTypeTokenB : TypeToken<List<Player>>()

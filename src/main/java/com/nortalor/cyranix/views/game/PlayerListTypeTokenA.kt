/*
 * Gson type token that captures List<Player>, so deserialized lists keep their element type.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player
import com.google.gson.reflect.TypeToken

internal class PlayerListTypeTokenA : TypeToken<List<Player>>()

/*
 * Gives Gson the full generic type MutableList<Player?>? for reading and writing player lists.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player
import com.google.gson.reflect.TypeToken

internal class NullablePlayerListTypeToken : TypeToken<MutableList<Player?>?>()

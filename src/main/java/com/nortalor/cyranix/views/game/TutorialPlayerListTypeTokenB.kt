package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken capturing List<Player> so the element type survives erasure when parsing.
 */
class TutorialPlayerListTypeTokenB : TypeToken<List<Player>>()

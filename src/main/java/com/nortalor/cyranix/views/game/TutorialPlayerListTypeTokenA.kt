package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken that keeps the generic type List<Player> available at runtime for
 * deserialization.
 */
class TutorialPlayerListTypeTokenA : TypeToken<List<Player>>()

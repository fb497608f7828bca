/*
 * Gson type token for List<Player>, so the generic element type survives deserialization.
 */
package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.views.game.models.Player;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class PlayerListToken extends TypeToken<List<Player>> {
        public PlayerListToken() {
        }
    }

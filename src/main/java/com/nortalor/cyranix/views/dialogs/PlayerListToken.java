package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.views.game.models.Player;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    // Gson type token for restoring the saved player list
    class PlayerListToken extends TypeToken<List<Player>> {
    }

/*
 * On invoke, reads the serializable winnersMapForCoins entry from the held bundle and stores it as
 * a raw Map in the fragment's field of that name; a missing key stores null.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

import java.util.Map;

public final class WinnersMapLoader implements OnFunction1 {
    public final GameOverTeamFragment fragment;
    public final Bundle bundle;

    public WinnersMapLoader(GameOverTeamFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final void invoke() {
        fragment.winnersMapForCoins = (Map) bundle.getSerializable("winnersMapForCoins");
    }
}

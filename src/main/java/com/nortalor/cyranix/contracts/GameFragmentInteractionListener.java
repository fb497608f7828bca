/*
 * Lets game screens start matches, check whether a game fragment is active, open the power-up,
 * surprise and invite flows, and refresh the coin display.
 */
package com.nortalor.cyranix.contracts;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.views.game.GameFragmentCallbacks;
import com.android.billingclient.api.ProductDetails;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * What the game screens ask of the activity that hosts them.
 */
public interface GameFragmentInteractionListener {
    void startMatchFragment(GameData.MatchType matchType, int totalRound, int totalPlayer, int botType);

    boolean isGameFragmentActive();

    void playRandomMatch(int roomId, int variant);

    /**
     * The product list is passed as Play Billing ProductDetails alongside the screen's own
     * callbacks.
     */
    void showPowerUpByAdsDialog(GameFragmentCallbacks gameFragmentCallbacks, List<ProductDetails> productDetails);

    void showSurpriseDialog(JSONObject surprise);

    /**
     * The method is void, so the created link or the error comes back only through the listener.
     */
    void createInviteDeepLink(HashMap<String, Object> others, String title, CallbackForShortLink listener);

    void updateCoinsText();
}

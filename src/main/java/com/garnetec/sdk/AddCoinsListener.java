/*
 * Callback run when the offer wall's add-coins area is tapped.
 */
package com.garnetec.sdk;

public interface AddCoinsListener {
    void onAddCoinsClick();
}

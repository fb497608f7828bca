/*
 * Reports how a friend challenge ends: dismissed, sent with a response and title, or failed with a
 * code and message.
 */
package com.nortalor.cyranix.contracts;

public interface ChallengeFriendsListener {
    void onChallengeDismissed();

    void onChallengeSent(String creationResponse, String title);

    void onChallengeError(int code, String message);
}

/*
 * Reports profile dialog events: dismissal, save, and a changed name, avatar and country.
 */
package com.nortalor.cyranix.contracts;

public interface EditProfileDialogInteractionListener {
    void onChallengeDismissed();

    void onSave();

    void onProfileChanged(String name, String avatar, String country);
}

package com.nortalor.cyranix.views.dialogs;

/**
 * The callback EditProfileDialog gives CountrySelectorDialog; the saved country goes back to
 * editProfileDialog.
 */
public final class EditProfileCountryCallback implements CountrySelectorDialog.CountrySelectorCallback {
    public final EditProfileDialog editProfileDialog;

    public EditProfileCountryCallback(EditProfileDialog editProfileDialog) {
        this.editProfileDialog = editProfileDialog;
    }
}

/*
 * Handles checked changes for two kinds of owner, chosen by the kind given at construction. Kind 0
 * treats the owner as a PlayerCardView: unchecking reports a tap for that player's position and
 * zeroes the stored auto_play_times, while checking only logs. Any other kind treats the owner as
 * a Chip, first updating its selection group and then passing the same change to
 * onCheckedChangeListener when one is set.
 */
package com.nortalor.cyranix.views.game.models;

import android.widget.CompoundButton;

import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.utils.Utilities;
import sdkcopy.com.google.android.material.chip.Chip;

import checkable.CheckedListener;

import app.dispatch4.DispatchWrapper;

import prefs.PrefsWriter;

import selection.SelectionGroup;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;

    public final int kind;

    public ToggleListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                // The owner must match the kind; a Chip passed with kind 0, or a PlayerCardView
                // with any other kind, fails at these casts.
                PlayerCardView playerCardView = (PlayerCardView) this.owner;
                Utilities.logD("GamePresenter", "checked : " + z);
                if (!z) {
                    playerCardView.listener.onPlayerTapped(playerCardView.info.playerPosition);
                    // unchecking resets the auto play counter
                    UserPreferences preferences = playerCardView.prefs;
                    // With no preferences object the tap is still reported but the counter is not
                    // reset.
                    if (preferences != null) {
                        PrefsWriter.putInt(preferences.preferences, "auto_play_times", 0);
                    }
                    return;
                }
                return;
            default:
                Chip chip = (Chip) this.owner;
                // When checkedListener is null the selection group is left untouched.
                CheckedListener checkedListener = chip.j;
                if (checkedListener != null) {
                    SelectionGroup selectionGroup = (SelectionGroup) ((DispatchWrapper) (Object) checkedListener).getTarget();
                    // Checking selects the chip and unchecking deselects it, passing the group's
                    // selectionRequired; observers are notified only when select or deselect
                    // returns true.
                    if (z ? selectionGroup.select(chip) : selectionGroup.deselect(chip, selectionGroup.selectionRequired)) {
                        selectionGroup.notifyChanged();
                    }
                }
                // Forwarding happens after the group update, with the same button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}

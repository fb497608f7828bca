/*
 * Hides the soft keyboard and clears the field's focus when the user presses Enter or the IME Done
 * action in a local challenge text field.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class LocalChallengeEditorActionListener implements TextView.OnEditorActionListener {

    public final LocalChallengeFragment fragment;

    public LocalChallengeEditorActionListener(LocalChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The event can be null when the IME sends an action, so the key code is read only after a
        // null check, and actionId covers Done.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            if (fragment.getActivity() != null) {
                CommonUtil.hideKeyboard(fragment.getActivity());
                view.clearFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the default handling still runs after
        // the keyboard is hidden.
        return false;
    }

}

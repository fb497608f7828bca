/*
 * Hides the soft keyboard and clears the field's focus when the user presses Enter or the IME Done
 * action fires.
 */
package com.nortalor.cyranix.views.game;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class KeyboardDismissListener implements TextView.OnEditorActionListener {
    public final GameFragment fragment;

    public KeyboardDismissListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // && binds first, so this matches an Enter key event, or Done even when the event is
            // null.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (fragment.getActivity() != null) CommonUtil.hideKeyboard(fragment.getActivity());
                view.clearFocus();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
    }
}

/*
 * Handles the join button of EnterRoomIdDialog. It checks the typed room id and, when valid, sends
 * it through the PrivateRoomDialog behind the dialog's listener, then closes the entry dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.FontCache;

import java.util.regex.Pattern;

class JoinRoomClickListener implements View.OnClickListener {

	private final EnterRoomIdDialog dialog;

	public JoinRoomClickListener(EnterRoomIdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() != R.id.joinRoom_challengeFragment) {
			return;
		}
		// Without a listener the tap does nothing, not even hiding the keyboard.
		if (dialog.listener != null) {
			InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(dialog.roomIdInput.getWindowToken(), 0);
			}
			String roomId = dialog.roomIdInput.getText().toString().trim().replace("#", "");
			// Example: " #12345678 " becomes "12345678", eight digits, and passes, while "1234567"
			// fails on length; inner spaces and underscores also count toward the eight.
			if (roomId == null || roomId.isEmpty() || roomId.length() != 8 || !Pattern.matches("^[0-9_\\s]+$", roomId)) {
				FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
				customToast.message = "Please enter a valid room id";
				customToast.show();
			} else {
				// The listener must be a PrivateRoomDialog.RoomIdListener, or this cast throws.
				PrivateRoomDialog priDialog = ((PrivateRoomDialog.RoomIdListener) dialog.listener).dialog;
				PrivateRoomDialog.sendChallengeRoomId(priDialog, roomId);
				if (priDialog.enterRoomDialog != null && priDialog.enterRoomDialog.isShowing()) {
					priDialog.enterRoomDialog.dismiss();
					priDialog.enterRoomDialog = null;
				}
			}
		}
	}
}

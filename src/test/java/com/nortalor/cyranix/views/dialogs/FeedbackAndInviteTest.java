/*
 * Runs two lobby flows against a started app. In the first, feedback sent from inside an offline
 * game is refused for a malformed address. With a valid address it becomes a send intent that
 * carries the typed text and a PNG screenshot written to the external cache. In the second, a
 * Facebook token is set so the invite popup can open, and its generic share button builds a link
 * whose query holds the player's ids.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback from a game, sent as an email with the game's screenshot; and the invite's share link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class FeedbackAndInviteTest {

    @Test
    public void feedbackFromAGameMailsTheScreenshot() throws Exception {
        MainActivity activity = Lobby.open();
        activity.onPlayClicked(); // an offline game, as the lobby starts it
        Lobby.idle(100);
        // onPlayClicked starts the game; this tap and the two idle seconds let the game fragment
        // come up, so the feedback dialog has a game screen to capture.
        activity.findViewById(R.id.ivCyranixImage).performClick();
        Lobby.idle(2000);
        assertNotNull(activity.getGameFragment());

        activity.showFeedbackDialog(false, false);
        CustomFeedbackDialog feedback = activity.getCustomFeedbackDialog();
        assertTrue(feedback.isShowing());
        Lobby.idle(300);
        View send = feedback.findViewById(R.id.btn_yes);
        int[] at = new int[2];
        // getLocationInWindow writes x into at[0] and y into at[1]; the button's bottom edge, y
        // plus height, must not pass the window's height.
        send.getLocationInWindow(at);
        assertTrue("send shows inside the screen", send.getHeight() > 0
                && at[1] + send.getHeight() <= feedback.getWindow().getDecorView().getHeight());
        ((EditText) feedback.findViewById(R.id.text_feedback)).setText("The cards froze");
        ((Spinner) feedback.findViewById(R.id.spinnerIssue)).setSelection(2);
        Lobby.idle(300);
        ((EditText) feedback.findViewById(R.id.text_email_id)).setText("not-an-email");
        // The address is checked before any intent is built, so the dialog stays open and no
        // activity has started.
        Lobby.click(feedback, R.id.btn_yes);
        assertTrue("a wrong address is refused", feedback.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.text_email_id)).setText("ann@example.com");
        Lobby.click(feedback, R.id.btn_yes);
        // The mail intent is started only after the screenshot is written, so the looper is polled
        // for up to ten seconds.
        assertTrue(Lobby.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The intent names one package rather than going through a chooser.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("The cards froze"));
        Uri screenshot = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The screenshot goes out as a content URI under the app's provider authority, not as a
        // raw file path.
        assertEquals("com.nortalor.cyranix.provider", screenshot.getAuthority());
        assertTrue(screenshot.getPath().endsWith("/ss.png"));
        byte[] png = java.nio.file.Files.readAllBytes(new java.io.File(activity.getExternalCacheDir(), "ss.png").toPath());
        // Bytes 1 to 3 of a PNG file's signature spell PNG, so this proves a real image was
        // written, not an empty file.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }

    @Test
    public void inviteSharesALinkWithThePlayersIds() throws Exception {
        MainActivity activity = Lobby.open();
        // a Facebook sign-in, which the invite needs
        AccessToken.setCurrentAccessToken(new AccessToken("token", activity.getString(R.string.facebook_app_id), "fb42",
                null, null, null, null, null, null, null));
        activity.onRefresh(); // the lobby's invite button
        InviteFriendsPopup invite = Lobby.shown(activity, "inviteFriendsPopup");
        assertNotNull(invite);
        // the popup shows what an invite gives, and each share button says what it does
        for (int id : new int[]{R.id.title, R.id.inivte_text, R.id.fb_login_btn, R.id.whats_app_txt}) {
            TextView word = invite.getDialog().findViewById(id);
            assertTrue(word.isShown() && word.getHeight() > 0 && word.getText().length() > 0);
        }
        // The share button is an icon, so its content description is what names its action.
        assertEquals(activity.getString(R.string.share), invite.getDialog().findViewById(R.id.generic_sharing).getContentDescription().toString());
        Lobby.click(invite, R.id.generic_sharing);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT, and the link is its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getValidUserId(), link.getQueryParameter("uId"));
        assertEquals("fb42", link.getQueryParameter("fbId"));
    }
}

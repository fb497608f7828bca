package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wheel's claim when today's bonus was claimed meanwhile (the server answers "already claimed"): nothing is paid
 * twice. Its own sandbox, a fresh process: the spin stats are held once per process (DailySpinWheelRdb).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "com.nortalor.cyranix.rdb.dailyspin"})
public class DailySpinClaimedTest {

    @Test
    public void aBonusClaimedMeanwhileIsNotPaidTwice() throws Exception {
        MainActivity activity = DailySpinWheelTest.lobbyWithWheel();
        // the player's other device claims today's bonus first
        String token = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        okhttp3.Request claim = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + standin.StandInServer.PORT + "/v1/rewards/daily-bonus/claim")
                .header("Authorization", "Bearer " + token)
                .post(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build();
        new okhttp3.OkHttpClient().newCall(claim).execute().close();
        long before = Lobby.serverCoins();

        DailySpinWheelDialog wheel = DailySpinWheelTest.spin(activity);
        wheel.replayHolder.spinAgainParent.performClick();
        assertTrue(Lobby.until(() -> "Bonus already claimed.".equals(FontCache.CustomToast.getInstance().message), 10));
        assertTrue(wheel.stats.spinAvailable);
        Lobby.idle(2000);
        assertEquals(before, Lobby.serverCoins());
    }
}

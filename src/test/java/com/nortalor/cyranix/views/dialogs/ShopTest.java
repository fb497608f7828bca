/*
 * Both tests open the shop fragment through the activity's countingComplete method, as the lobby's
 * buy-coins button does, and then read the fragment's own views. The first compares the stored
 * coin total before and after tapping Buy on the first row. The second opens the power-ups hint
 * and checks that it is laid out with its three labels filled.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.adapters.InAppShopAdapter;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.inApp.InAppShopFragment;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop from the lobby: it lists the server's items, and a purchase, which no store pays, grants nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class ShopTest {

    @Test
    public void shopListsItemsAndAPurchaseEndsUnpaid() throws Exception {
        MainActivity activity = Lobby.open();
        // Read before the shop opens, so it can be compared once the purchase has ended.
        long coins = Storage.getTotalCoins();
        activity.countingComplete(); // the lobby's buy-coins button
        InAppShopFragment shop = Lobby.shown(activity, "ShopFragment");
        assertNotNull(shop);
        RecyclerView list = shop.getView().findViewById(R.id.recyclerView);
        InAppShopAdapter adapter = (InAppShopAdapter) list.getAdapter();
        // The list fills when the server's items arrive, so the test polls for up to 10 before
        // tapping a row.
        assertTrue(Lobby.until(() -> adapter.getItemCount() > 0, 10));

        Lobby.row(list, 0).findViewById(R.id.buy_btn).performClick();
        Lobby.idle(3000);
        // The tap records the first item's earn value as the selected SKU id, even though the
        // purchase is never paid.
        assertEquals(adapter.getItems().get(0).getEarnValue(), Storage.getInstance().getSelectedSKUID());
        assertEquals("nothing is paid, so no coins", coins, Storage.getTotalCoins());
    }

    @Test
    public void knowMoreShowsThePowerUpsHint() throws Exception {
        MainActivity activity = Lobby.open();
        activity.countingComplete();
        InAppShopFragment shop = Lobby.shown(activity, "ShopFragment");
        shop.getView().findViewById(R.id.btnKnowMore).performClick();
        // Lets the hint's opening run before measuring it.
        Lobby.idle(1500);
        View hint = shop.getView().findViewById(R.id.layoutSeeCardsHint);
        // A width above zero shows that the card details have been laid out, not just inflated.
        assertTrue(hint.findViewById(R.id.parentCardDetails).getWidth() > 0);
        for (int id : new int[]{R.id.tvCaption, R.id.tvTitleAvailable, R.id.tvTitleUsed}) {
            TextView word = hint.findViewById(id);
            assertTrue(word.isShown() && word.getText().length() > 0);
        }
    }
}

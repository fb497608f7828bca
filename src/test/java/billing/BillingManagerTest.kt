package billing

import android.os.Looper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val owned = mutableListOf<List<Purchase>>()
    private val bought = mutableListOf<List<*>>()

    private val listener = object : PurchaseListener {
        override fun onPurchasesUpdated(list: MutableList<Purchase>) {
            owned += list.toList()
        }

        override fun onPurchaseHistoryLoaded(list: ArrayList<*>) {
            bought += list.toList()
        }
    }

    private fun manager() = BillingManager(Robolectric.buildActivity(MainActivity::class.java).get(), listener)

    @Test
    fun billingReachesNoStoreSoNothingIsBought() {
        val manager = manager()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.connected)
        assertNotEquals(0, manager.responseCode)

        manager.queryProductDetails("powerup.subs.2", "subs")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(owned.isEmpty())
        assertTrue(bought.isEmpty())
    }

    @Test
    fun aPurchaseWithoutAValidSignatureIsNotPassedOn() {
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"getspinslimited","purchaseState":0,"purchaseToken":"token"}""", "c2lnbmF0dXJl")
        manager().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        assertEquals(listOf(emptyList<Purchase>()), bought)
    }
}

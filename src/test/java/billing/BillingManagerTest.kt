/*
 * Runs under Robolectric: it builds a BillingManager over a MainActivity and a listener that
 * records each list passed to onPurchaseHistoryLoaded. It then feeds in one purchase whose
 * signature is not valid, with response code 0, and expects exactly one delivery, which is empty.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * Each delivered list is stored as one element, so the final assertion can tell one empty
     * delivery apart from no delivery at all.
     */
    private val bought = mutableListOf<List<*>>()

    private val listener = object : PurchaseListener {
        override fun onPurchasesUpdated(list: MutableList<Purchase>) {}

        override fun onPurchaseHistoryLoaded(list: ArrayList<*>) {
            // toList copies the ArrayList, so later changes to the passed list can't alter what
            // was recorded.
            bought += list.toList()
        }
    }

    private fun manager() = BillingManager(Robolectric.buildActivity(MainActivity::class.java).get(), listener)

    @Test
    fun aPurchaseWithoutAValidSignatureIsNotPassedOn() {
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"getspinslimited","purchaseState":0,"purchaseToken":"token"}""", "c2lnbmF0dXJl")
        manager().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        // A list holding one empty list: the listener was called once, and with no purchases.
        assertEquals(listOf(emptyList<Purchase>()), bought)
    }
}

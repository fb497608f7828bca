/*
 * Handles a tap on a table row. Free or owned tables are selected locally. A purchasable table is
 * bought from the server only when the activity is visible and the matching balance covers the
 * cost. During a purchase the row is locked and a spinner shown, and a kind 0 ShopCallback unlocks
 * the row when the reply arrives.
 */
package app.tables.purchase

import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.tables.Table
import com.nortalor.cyranix.utils.tables.TablesAdapter
import com.nortalor.cyranix.views.MainActivity
import org.json.JSONObject

class TableClickListener(val adapter: TablesAdapter, val table: Table, val holder: TablesAdapter.TableViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val context = adapter.context
        // A cost of 0 or prior ownership skips the server entirely.
        if (table.cost == 0 || Storage.getInstance().isTableOwned(table.id)) {
            adapter.selectBoardType(table.id, holder.tableImage)
        } else {
            // When the activity is not visible, the user gets the no-internet toast instead of a
            // purchase.
            if ((context as MainActivity).isActivityVisible) {
                // Currency names match ignoring case. For example, a coins table costing 50 with
                // 40 coins fails this test and dismisses the tables view.
                if (table.currency.equals(context.getString(R.string.cash_key), true) && Storage.getTotalCash() >= table.cost
                    || (table.currency.equals(context.getString(R.string.coins_key), true) && Storage.getTotalCoins() >= table.cost)
                ) {
                    val id = table.id

                    // Locks the row so a second tap cannot post a duplicate purchase while the
                    // first is pending.
                    holder.progressBar.visibility = View.VISIBLE
                    val priceParent = holder.priceParent
                    priceParent.isEnabled = false
                    priceParent.isClickable = false

                    val tableParent = holder.tableParent
                    tableParent.isEnabled = false
                    tableParent.isClickable = false

                    val map = HashMap<String, String>()
                    map["tbId"] = id
                    // The request is posted only when GoRewards has a server URL.
                    if (GoRewards.hasServerUrl()) {
                        val callback = ShopCallback(0, adapter, holder, id)
                        val obj = JSONObject()
                        obj.put("tbId", id)
                        GoRewards.post("/v1/shop/table", obj, GoResponseCallback(callback, 1))
                    }

                } else {
                    if (table.currency.equals(
                            context.getString(R.string.cash_key),
                            true
                        )
                    ) {
                        adapter.callback.onTablesDismissed()
                    } else adapter.callback.onTablesDismissed()
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.getString(R.string.no_internet)
                toast.show()
            }
        }
    }
}

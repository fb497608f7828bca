/*
 * Packs four response handlers into one two-argument function object. Kind 0 applies a table
 * purchase result to a list row. Kind 1 turns a connection result into a GameClient for a join
 * handler. Kind 2 shows the shop entry at an index. Every other kind hands a purchase response to
 * ServerUtil. Only that last branch returns a computed value; the others return Unit.
 */
package app.tables.purchase

import android.view.View
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.R
import com.nortalor.cyranix.gameserver.ClientInfo
import com.nortalor.cyranix.gameserver.GameClient
import com.nortalor.cyranix.gameserver.GameData
import com.nortalor.cyranix.gameserver.RequestData
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.multiplayer.JoinRoomHandler
import com.nortalor.cyranix.rdb.serverUtils.ServerUtil
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.tables.TablesAdapter
import com.nortalor.cyranix.views.MainActivity
import java.net.Socket

/**
 * Two-argument callback shared by several response handlers; [kind] selects the handler
 * and [first], [second] and [third] carry its captured values.
 */
class ShopCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?, Any?) -> Any? {

    /**
     * Builds a kind 1 callback holding the request map, socket and handler in the slot order that
     * branch 1 casts them back from.
     */
    constructor(
        requestMap: HashMap<*, *>, requestData: RequestData, socket: Socket,
        handler: JoinRoomHandler
    ) : this(1, requestMap, socket, handler)

    /**
     * Each branch casts the held slots and the arguments to the types its kind expects. A callback
     * built for one kind and called with another kind's arguments fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = first as TablesAdapter
                val holder = second as TablesAdapter.TableViewHolder
                val tableId = third as String
                val responseCode = p1 as Int
                val context = adapter.context
                val progressBar = holder.progressBar
                val tableParent = holder.tableParent
                val priceParent = holder.priceParent
                // The spinner is hidden before the try, so it goes away even when the later view
                // updates throw.
                progressBar.visibility = View.GONE
                try {
                    // Only code 200 counts as a purchase. Any other code, such as 500, shows the
                    // failure message and leaves the price text and cost icon as they were.
                    if (responseCode == 200) {
                        adapter.selectBoardType(tableId, holder.tableImage)
                        holder.priceText.text = context.getString(R.string.purchased_table)
                        holder.costIcon.visibility = View.GONE
                        FontCache.CustomToast.getInstance()
                            .showMessage(context.getString(R.string.successfulTablePurchase))
                    } else {
                        FontCache.CustomToast.getInstance()
                            .showMessage(context.getString(R.string.tablePurchaseFailed))
                    }
                    // Restores the row controls that TableClickListener disabled before posting,
                    // on success and failure alike.
                    priceParent.isEnabled = true
                    priceParent.isClickable = true
                    tableParent.isEnabled = true
                    tableParent.isClickable = true
                } catch (it: Exception) {
                    CommonUtil.logException(it)
                }
                return Unit
            }
            1 -> {
                val requestMap = first as HashMap<*, *>
                val socket = second as Socket
                val handler = third as JoinRoomHandler
                val isConnected = p1 as Boolean
                val response = p2 as GameData
                val data = response.data
                // A client is made only when connected and the reply carries an id. A null id
                // becomes an empty string. In every other case the handler gets null.
                if (isConnected && data.containsKey("id")) {
                    val client = GameClient(ClientInfo(data["id"] as String? ?: "", requestMap as HashMap<String, Any?>, socket))
                    handler.invoke(client)
                } else {
                    handler.invoke(null)
                }
                return Unit
            }
            2 -> {
                val settingsView = first as InAppShopFragment
                val shopValues = second as Map<*, *>
                val keys = third as List<*>
                val index = p1 as Int
                // p1 indexes keys, and the key found there looks up shopValues. An absent key
                // shows null, while an index outside keys throws.
                settingsView.showShopData(shopValues[keys[index]] as ShopData?)
                return Unit
            }
            else -> return ServerUtil.handlePurchaseResponse(
                first as MainActivity,
                second as MainActivity.InAppServerCallback,
                third as Purchase,
                p1 as Int,
                p2 as String
            )
        }
    }
}

/*
 * Lists transactions in a RecyclerView, one row per element of the given list. Each row shows a
 * fixed title, a signed amount, a formatted time and an alternating strip background.
 * onBindViewHolder converts the UTC createdAt string into an IST display string and picks the
 * amount's sign and color from isFromTransaction. It chooses the background color from the parity
 * of the position. The list is read directly on every bind, so it must not change without the
 * adapter being notified.
 */
package com.nortalor.cyranix.indigg.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Transactions
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import java.text.SimpleDateFormat
import java.util.TimeZone

class TransactionsAdapter(
    private val mList: List<Transactions>
) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.indigg_transaction_item, parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val background = holder.background
        val valueView = holder.valueView
        val data = mList[position]
        try {
            val createdTime = data.createdAt
            // Expects createdAt in UTC with fractional seconds; only the first three digits are
            // read, as milliseconds. Input in any other shape throws here and leaves timeView
            // unchanged.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // take(23) keeps only the characters the pattern covers and drops any further fraction
            // digits or zone suffix. A null createdAt gives null, and parse then throws, which the
            // catch below absorbs.
            val date = sdf.parse(createdTime?.take(23))
            val formatter = SimpleDateFormat("h:mm a, d-MMM-yyyy")
            // The display time is shifted to the IST zone, five and a half hours ahead, so 10:00
            // UTC is shown as 3:30 PM.
            formatter.timeZone = TimeZone.getTimeZone("IST")
            val formattedString = formatter.format(date)
            println(formattedString)
            holder.timeView.text = formattedString
        } catch (e: Exception) {

            e.printStackTrace()
        }
        holder.nameView.text = "Transaction"
        // When isFromTransaction is null, both the sign and the color are left as they were from a
        // previous bind of this recycled holder.
        data.isFromTransaction?.let {
            if (it) {
                // A true flag prints a leading minus and a false flag a leading plus, so an amount
                // of 50 shows as -50 or +50.
                valueView.text = "-" + data.amount
            } else {
                valueView.text = "+" + data.amount
            }
        }
        val context = valueView.context
        SaveAndGetSessionDataFromPreferences(
            context
        )
        SharedPrefUtils.getPreference(
            context,
            "KEY_WALLET_ADDRESS"
        )
        data.isFromTransaction?.let {
            if (it) {
                // The color follows the same flag as the sign, so minus amounts are red and plus
                // amounts are green.
                valueView.setTextColor(valueView.context.getColor(R.color.red))
            } else {
                valueView.setTextColor(valueView.context.getColor(R.color.green_color))
            }
        }

        // Odd positions get the strip color and even positions the base color, so index 0 uses
        // kcash_background and index 1 uses stats_first_strip_color. Both branches set a color, so
        // recycled rows never keep the wrong one.
        if (position % 2 == 1) {
            background.setBackgroundColor(
                background.context.getColor(
                    R.color.stats_first_strip_color
                )
            )
        } else {
            background.setBackgroundColor(
                background.context.getColor(
                    R.color.kcash_background
                )
            )
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView = itemView.findViewById<TextView>(R.id.transactionsNameId)
        val valueView = itemView.findViewById<TextView>(R.id.transactionValueId)
        val timeView = itemView.findViewById<TextView>(R.id.transactionsTimeId)
        val background = itemView.findViewById<LinearLayout>(R.id.homeItemBackgroundId)
    }

}

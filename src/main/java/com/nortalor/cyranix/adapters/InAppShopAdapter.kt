/*
 * Binds shop offers to ShopItemBinding rows, setting the quantity, price, optional tag, discount
 * and secondary labels, ribbon colour and card image. Buy-button taps go to the listener passed
 * in. Each bind reads items[position] from the base list. Any exception is printed and the row
 * stays partly bound.
 */
package com.nortalor.cyranix.adapters

import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.databinding.ShopItemBinding
import com.nortalor.cyranix.models.ShopItem

class InAppShopAdapter(val clickListener: ShopItemClickListener) : EasyBindingAdapter<ShopItem, ShopItemBinding>(ShopItemBinding::inflate){

    interface ShopItemClickListener{
        fun onItemClick(item:ShopItem)

    }

    override fun bindItem(holder: Holder<ShopItemBinding>, position: Int) {
        try {
            val item = items[position]
            // Only the first itemQuantities entry is used. An empty list throws here, and the
            // catch skips everything below.
            holder.binding.tvDisplayQuantity.text = item.itemQuantities[0].displayQuantity
           holder.binding.buyBtn.text = item.price
           if (item.cardUi.tagText.isNotEmpty()) {
               holder.binding.rlTagView.visibility = View.VISIBLE
               holder.binding.tagText.text = item.cardUi.tagText
           }else{
               // INVISIBLE, unlike GONE, keeps the view's space in the layout.
               holder.binding.rlTagView.visibility = View.INVISIBLE
           }
            if (item.cardUi.starText.isNotEmpty()) {
                holder.binding.rlDiscountTag.visibility = View.VISIBLE
                // For example, "20% more" becomes "20%\n more", which puts each word on its own
                // line in the badge.
                holder.binding.tvDiscount.text = item.cardUi.starText.replace(" ","\n ")
            }else{
                holder.binding.rlDiscountTag.visibility = View.INVISIBLE
            }
            if (item.cardUi.secondaryText.isNotEmpty()) {
                holder.binding.secText.visibility = View.VISIBLE
                holder.binding.secText.text = item.cardUi.secondaryText
            }else{
                holder.binding.secText.visibility = View.INVISIBLE
            }
            // The click lambda captures this bind's item, so a recycled row is re-pointed on every
            // bind.
            holder.binding.buyBtn.setOnClickListener {
                clickListener.onItemClick(item)
            }
            // Any other code sets no image, so the recycled view keeps its previous ribbon.
            when(item.cardUi.tagIcon){
                "Y" -> {
                    holder.binding.ivTagIcon.setImageResource(R.drawable.flap_ribbon_yellow)
                }
                "P" -> {
                    holder.binding.ivTagIcon.setImageResource(R.drawable.flap_ribbon_pink)
                }
                "B" -> {
                    holder.binding.ivTagIcon.setImageResource(R.drawable.flap_ribbon_blue)
                }
            }
            // getIdentifier returns 0 when no drawable is named bgI.
            val cardBgresourceId =
                holder.itemView.context.resources.getIdentifier(
                   item.cardUi.bgI,
                    "drawable",
                    holder.itemView.context.packageName
                )
            if (cardBgresourceId != 0){
                holder.binding.ivDisplay.setImageResource(cardBgresourceId)
            }else{
                // The fallback image depends on the first quantity's type: "c" gives the coin
                // image, and any other type gives cash.
                if(item.itemQuantities[0].type == "c"){
                    holder.binding.ivDisplay.setImageResource(R.drawable.coin4)
                }else{
                    holder.binding.ivDisplay.setImageResource(R.drawable.cash1)
                }
            }
            // This overrides the button text set from item.price when that price is null or empty,
            // looking the price up in Storage by earnValue instead.
            if (item.price == null || item.price == "") {
                val price = Storage.getInstance().getProductPriceWithKey(item.earnValue)
                holder.binding.buyBtn.text = price
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}

/*
 * Shows the in-app coin shop: a subscription card, a product list in a RecyclerView with a tab
 * strip, and the player's coin count. onViewCreated wires the buttons to ShopClickListener modes
 * and observes the activity view model's shop data through CallbackDispatcher. showShopData fills
 * the shared adapter, or asks the view model to fetch when given null. The coin counter is set
 * from Storage when the view is created and on resume, then kept current by CoinBalanceListener
 * while resumed. setupTabs, styleTab and TabClickListener share selectedTab to keep exactly one
 * tab highlighted.
 */
package com.nortalor.cyranix.inApp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import app.cyranix.callbacks.CallbackDispatcher
import app.savedstate.SwitchAction
import app.tables.purchase.ShopCallback

import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InAppShopAdapter
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.databinding.FragmentInAppShopBinding
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.models.ShopItem
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.RemoteConfigHandler

class InAppShopFragment : Fragment(), InAppShopAdapter.ShopItemClickListener {
    /**
     * Assigned in onCreateView; the listeners and tasks built with this fragment reach its views
     * through it, so they must not run before then.
     */
    lateinit var binding: FragmentInAppShopBinding
    /**
     * Index of the highlighted tab; setupTabs resets it to 0 and TabClickListener updates it.
     */
    var selectedTab = 0

    /**
     * Built on the first .value read and cast to InAppShopAdapter at each use, so onViewCreated
     * and showShopData share one instance.
     */
    val adapter = lazy(SwitchAction(this, 19))
  /**
   * A single instance per fragment, so the remove in onPause matches the add in onResume.
   */
  val coinListener = CoinBalanceListener(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppShopBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The removal holds the list's own monitor, so it cannot interleave with other code that
        // locks the same list.
        val listeners = GoBackend.coinListeners
        synchronized(listeners) {
            listeners.remove(coinListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes from Storage before registering, so a change made while paused is shown and
        // later changes arrive through coinListener.
        val coinCountText = Utilities.getCoinCountText(Storage.getTotalCoins(), 10_000).replace(" ","")
        binding.txtCoinsLobby.text = coinCountText
        GoBackend.addCoinListener(coinListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSubscriptionCard()

        binding.recyclerView.adapter = adapter.value as InAppShopAdapter
        val coinCountText = Utilities.getCoinCountText(Storage.getTotalCoins(), 10_000).replace(" ","")
        binding.txtCoinsLobby.text = coinCountText
        // Mode 1 opens reward ads, 2 shows the coin reward dialog and leaves, 3 reveals the
        // see-cards hint; see ShopClickListener.
        binding.btnWatchAds.setOnClickListener(ShopClickListener(this, 1))
        binding.btnBack.setOnClickListener(ShopClickListener(this, 2))
        binding.btnKnowMore.setOnClickListener(ShopClickListener(this, 3))
        // The watch-video row shows only when getRewardTimeText(0) returns exactly "ACTIVE".
        binding.llWatchVideo.visibility = if ((activity as MainActivity).getRewardTimeText(0) == "ACTIVE") View.VISIBLE else View.GONE
        (activity as? MainActivity)?.mainViewModel?.shopData?.observe(viewLifecycleOwner, CallbackDispatcher(this, 20))
        binding.root.setOnClickListener(DeveloperOptionClickListener(0))
    }

    /**
     * Hides the power-up card for an active subscriber; otherwise shows it with the stored price
     * at once and replaces that price when the billing query returns one.
     */
    fun setupSubscriptionCard() {
        val currentExpectedTime =
            ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
        val sub = Storage.getInstance().userStats?.m?.psb
        // The card hides only when psb exists, its s is 1 and the adjusted time is at or before e;
        // any other case, including missing stats, shows it.
        if (sub != null && sub.s == 1 && currentExpectedTime <= sub.e) {
            // If user has a subscription, hide the power up card
            binding.powerUpCard.visibility = View.GONE
        } else {
            // Subscribe button click listener
            binding.btnSubscribe.setOnClickListener(ShopClickListener(this,0))
            binding.subscribePerMonth.text = Storage.getInstance().getProductPriceWithKey(
                "powerup.subs.2"
            )

            // Fetch subscription price
            val skuList = ArrayList<String>()
            skuList.add("powerup.subs.2")
          (activity as? MainActivity)?.billingHelper?.queryProductDetailsList("subs", skuList) { billingResult, result ->
              // The first offer's first price is shown, and kept for the next time the card opens.
              val price = result.productDetailsList.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()
                  ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
              // Code 0 is the billing OK result; a failure or an empty result leaves the stored
              // price in place.
              if (billingResult.responseCode == 0 && price != null) {
                  Storage.getInstance().setProductPriceWithKey("powerup.subs.2", price)
                  // The text is set on the UI thread and only if the view still exists once the
                  // async query returns.
                  activity?.runOnUiThread { if (view != null) binding.subscribePerMonth.text = price }
              }
          }
            binding.powerUpCard.visibility = View.VISIBLE
        }
        // Queued on the RecyclerView so InAppShopLayoutTask mode 0 runs after the current work on
        // the view's thread, in both branches.
        binding.recyclerView.post(InAppShopLayoutTask(this,0))
    }

    /**
     * Rebuilds the strip with one equal-width TextView per tab, so a child's position equals its
     * tab index, which TabClickListener relies on.
     */
    fun setupTabs(tabs: List<String>, onTabSelected: ShopCallback) {
        val container = binding.llTabs
        container.removeAllViews()
        selectedTab = 0

        for ((i, tab) in tabs.withIndex()) {
            val tv = TextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                text = tab
                gravity = android.view.Gravity.CENTER
                isAllCaps = true

                // setTextSize takes sp, so the pixel dimension is divided by scaledDensity; 36px
                // at scaledDensity 2 gives 18sp, which renders back at 36px.
                val dpToSp = resources.getDimension(R.dimen._18sdp) / resources.displayMetrics.scaledDensity
                setTextSize(dpToSp)
                setTextColor(Color.parseColor("#FAD79C"))
                setTypeface(ResourcesCompat.getFont(requireContext(), R.font.bebasneue_bold))
                isClickable = true
                isFocusable = true
                // selectedTab was just reset to 0, so only the first tab starts styled as
                // selected.
                styleTab(this, i == selectedTab)
                setOnClickListener(TabClickListener(this@InAppShopFragment, i,onTabSelected,tab))
            }
            container.addView(tv)
        }
    }

    /**
     * A selected tab gets the shop_selector background at full alpha; the others a transparent
     * background at 0.7.
     */
    fun styleTab(tv: TextView, selected: Boolean) {
        tv.background = requireContext().getDrawable(if (selected) R.drawable.shop_selector else android.R.color.transparent)
        tv.alpha = if (selected) 1f else 0.7f
    }

    fun showShopData(shopData: ShopData?) {
        if (shopData != null) {
            // Only the first item is checked: if its price is null or empty, a separate inapp
            // details query runs for each item's earnValue, handled by RemoteConfigHandler.
            if(shopData.items?.firstOrNull()?.let { it.price.isNullOrEmpty() } == true) {
              for(skud in shopData.items) {
                  (activity as? MainActivity)?.billingHelper?.queryProductDetailsList("inapp", mutableListOf(skud.earnValue),RemoteConfigHandler(skud))
              }
            }
            val adapter = this@InAppShopFragment.adapter.value as InAppShopAdapter
            // Null items leave the adapter's list unchanged; otherwise the whole list is replaced
            // and redrawn.
            shopData.items?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        } else {
            (activity as? MainActivity)?.mainViewModel?.getShopDataConfig()
        }
    }

    /**
     * Stores the tapped item's earnValue as the selected SKU, then, only when billingHelper's
     * responseCode is 0, suppresses app-open ads before querying that product's details.
     */
    override fun onItemClick(tSkusItem: ShopItem) {
        (getActivity() as? MainActivity)?.let {
            val skud = tSkusItem.earnValue
            Storage.getInstance().setSelectedSKUID(skud);
           if( it.billingHelper?.responseCode == 0) {
               BswAdsBridge.beginAppOpenSuppress()
               it.billingHelper?.queryProductDetails(skud, "inapp")
           }
        }
    }

companion object {
}
}

/*
 * Serves two kinds of click through one class: shop tabs built by InAppShopFragment.setupTabs and
 * daily-task rows from DailyTaskAdapter. Each constructor sets kind and stores its arguments in
 * untyped fields, which onClick casts back according to kind.
 */
package com.nortalor.cyranix.inApp

import android.view.View
import android.widget.TextView

import app.tables.purchase.ShopCallback

import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.adapters.DailyTaskAdapter
import com.nortalor.cyranix.views.adapters.DailyTaskAnimationListener
import com.nortalor.cyranix.views.main.MainFragmentCallback

class TabClickListener : View.OnClickListener {
    /**
     * Set to 0 by the shop constructor and 1 by the daily-task one; any value other than 0 takes
     * the daily-task branch.
     */
    private val kind: Int

    private val owner: Any?
    private val position: Int
    private val listener: Any?
    private val payload: Any?

    constructor(holder: DailyTaskAdapter.ViewHolder, callback: MainFragmentCallback, task: DTTask, index: Int) {
        kind = 1
        this.owner = holder
        this.listener = callback
        this.payload = task
        this.position = index
    }

    constructor(fragment: InAppShopFragment, index: Int, onTabSelected: ShopCallback, tab: String) {
        kind = 0
        this.owner = fragment
        this.position = index
        this.listener = onTabSelected
        this.payload = tab
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = this.owner as InAppShopFragment
                val index = this.position
                val onTabSelected = this.listener as ShopCallback
                val tab = this.payload as String
                // Tapping the current tab returns early, leaving the styles alone and not calling
                // onTabSelected.
                if (fragment.selectedTab == index) return
                fragment.selectedTab = index
                fragment.binding.llTabs.let { container ->
                    for (i in 0 until container.childCount) {
                        fragment.styleTab(container.getChildAt(i) as TextView, i == index)
                    }
                }
                // The callback gets the index and label after selectedTab and the styles are
                // already updated.
                onTabSelected.invoke(index,tab)
            }

            else -> {
                val holder = this.owner as DailyTaskAdapter.ViewHolder
                val callback = this.listener as DailyTaskAdapter.DailyTaskAdapterCallback
                val model = this.payload as DTTask
                // The pulse on the tapped view carries the holder, callback, task and position to
                // DailyTaskAnimationListener.
                CommonUtil.pulse(v, DailyTaskAnimationListener(holder, callback, model, position))
            }
        }

    }

}

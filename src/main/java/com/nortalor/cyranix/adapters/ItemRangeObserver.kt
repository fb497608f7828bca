/*
 * Throws NullPointerException on every move, insert or remove notification. Change notifications
 * are not overridden and keep the default behaviour.
 */
package com.nortalor.cyranix.adapters

import androidx.recyclerview.widget.RecyclerView

class ItemRangeObserver : RecyclerView.AdapterDataObserver()
{
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        throw NullPointerException()
    }
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int){
        throw NullPointerException()
    }
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }
}

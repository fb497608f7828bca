package com.nortalor.cyranix.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** A game invite swiped sideways out of the invite list is dropped. */
class InviteSwipeCallback(private val activity: MainActivity) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        activity.inviteAdapter?.removeInvite(viewHolder.adapterPosition)
    }
}

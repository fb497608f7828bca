/*
 * Removes an in-game notification when the user swipes it left or right; the drag directions are 0
 * and onMove returns false, so items are never reordered.
 */
package com.nortalor.cyranix.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** An in-game notification swiped sideways out of its list is dropped. */
class NotificationSwipeCallback(private val activity: MainActivity) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Does nothing while the activity has no adapter.
        activity.inGameNotificationAdapter?.removeNotification(viewHolder.adapterPosition)
    }
}

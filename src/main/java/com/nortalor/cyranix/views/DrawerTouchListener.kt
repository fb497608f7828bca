/*
 * Opening the drawer starts LeftDrawerAdRunnable for the left drawer fragment on a new thread.
 * Closing it locks the drawer closed again, so it cannot be swiped open.
 */
package com.nortalor.cyranix.views

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.nortalor.cyranix.views.main.LeftDrawerAdRunnable

internal class DrawerTouchListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(view: View) {
        Thread(LeftDrawerAdRunnable(activity.leftDrawerFragment, 0)).start()
    }

    override fun onDrawerClosed(view: View) {
        activity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}

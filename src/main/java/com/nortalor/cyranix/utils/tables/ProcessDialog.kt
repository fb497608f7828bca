/*
 * Keeps at most one non-cancelable progress dialog in a single static field. showDialog builds and
 * shows it for an Activity and registers lifecycle callbacks that dismiss it when that Activity is
 * destroyed. dismissDialog closes it and clears the field, and the dismiss listener unregisters
 * the callbacks.
 */
package com.nortalor.cyranix.utils.tables

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.nortalor.cyranix.R

object ProcessDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun dismissDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The field is cleared even when dismiss throws, so the next showDialog can build a
            // fresh dialog.
            dialog = null
        }
    }

    @JvmStatic
    fun showDialog(context: Context) {
        // A dialog already showing is reused, so repeated calls show only one; context must be an
        // Activity, and a finishing one gets no dialog.
        if (dialog == null || !dialog!!.isShowing) {
            if (!(context as Activity).isFinishing) {
                dialog = Dialog(context)
                dialog!!.setCancelable(false)
                // ColorDrawable(0) makes the window background transparent, leaving only the
                // layout over a 30% dim.
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog!!.window!!.setDimAmount(0.3f)
                dialog!!.setContentView(R.layout.process_dialog)
                dialog!!.show()
                watchOwner(context, dialog!!)
            }
        }
    }

    private fun watchOwner(owner: Activity, shown: Dialog) {
        val watcher = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // Identity checks on both the owning Activity and the dialog shown for it mean a
                // later dialog belonging to another Activity is not dismissed here.
                if (activity === owner) {
                    owner.application.unregisterActivityLifecycleCallbacks(this)
                    if (dialog === shown) dismissDialog()
                }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }
        owner.application.registerActivityLifecycleCallbacks(watcher)
        // A dismissed dialog needs no watching, so each show leaves no callback behind.
        shown.setOnDismissListener { owner.application.unregisterActivityLifecycleCallbacks(watcher) }
    }

}

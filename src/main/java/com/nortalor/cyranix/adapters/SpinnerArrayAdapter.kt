/*
 * Spinner adapter that puts a blank placeholder at position 0, ahead of the real items. getCount
 * adds one slot, and getView and getDropDownView build a fresh TextView for position 0. Every
 * other position is shifted down by one and handed to createItemView, which inflates item_issue
 * and writes the item's text into tvIssue.
 */
package com.nortalor.cyranix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.nortalor.cyranix.R

class SpinnerArrayAdapter<T>(context: Context, objects: List<T>):ArrayAdapter<T>(context,R.layout.item_issue, R.id.tvIssue,objects) {

    private val placeholderText = ""

    private val itemLayoutRes: Int = R.layout.item_issue

    private val textViewId: Int = R.id.tvIssue

    /**
     * For example, three objects give a count of 4: index 0 is the placeholder and indexes 1–3 map
     * to objects 0–2.
     */
    override fun getCount() = super.getCount() + 1

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private fun createItemView(
        inflater: LayoutInflater,
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        resource: Int
    ): View {
        // A convertView that is a bare TextView comes from a placeholder row, so it is not reused
        // for a real item and the layout is inflated fresh.
        val view: View = if (convertView == null || convertView is TextView) {
            inflater.inflate(resource, parent, false)
        } else {
            convertView
        }
        val textView: TextView
        try {
            if (textViewId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                textView = view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                textView = view.findViewById<View>(textViewId) as TextView?
                    ?: throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewId) + " in item layout")
            }
        } catch (ex: ClassCastException) {
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                ex
            )
        }
        val item = getItem(position)
        if (item is CharSequence) {
            textView.text = item
        } else {
            // Items that are not CharSequence are shown through toString(), and a null item throws
            // here.
            textView.text = item!!.toString()
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (position == 0) {
            val view = TextView(context)
            view.text = placeholderText
            view.setPadding(8, 0, 8, 0)
            // A height of 0 hides the placeholder in the open dropdown, while getView's
            // placeholder keeps its normal height for the closed spinner.
            view.height = 0
            return view
        }
        return createItemView(inflater, position - 1, convertView, parent, itemLayoutRes)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            val view = TextView(context)
            view.text = placeholderText
            view.setPadding(8, 0, 8, 0)
            return view
        }
        return createItemView(inflater, position - 1, convertView, parent, itemLayoutRes)
    }
}

/*
 * Wraps a view group so that its live children iterate as a sequence.
 */
package com.nortalor.cyranix.utils

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(val parent: ViewGroup) : Sequence<View> {
    override fun iterator() = ViewGroupIterator(parent)
}

/*
 * Walks a view group's children by index, checked against its live child count.
 */
package com.nortalor.cyranix.utils

import android.view.View
import android.view.ViewGroup

/**
 * Iterate child views.
 */
class ViewGroupIterator(private val parent: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext() = index < parent.childCount

    override fun next() = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Stepping back means the child that shifted into the freed slot comes next.
        parent.removeViewAt((--index))
    }

}

/*
 * Holds one optional event name, null by default, compared by data-class equality.
 */
package com.nortalor.cyranix.indigg.core.observerLibrary

data class EventAction(
    val eventName: String? = null
)

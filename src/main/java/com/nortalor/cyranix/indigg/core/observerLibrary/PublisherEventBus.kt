/*
 * Declares a singleton whose initializer creates a MutableSharedFlow of EventAction once, on first
 * access.
 */
package com.nortalor.cyranix.indigg.core.observerLibrary

import kotlinx.coroutines.flow.MutableSharedFlow

object PublisherEventBus {

    init {
        MutableSharedFlow<EventAction>()
    }

}

package com.nortalor.cyranix.indigg.core.observerLibrary

import co.e1_2

object PublisherEventBus {

    /**
     * Runs once, on the first access to PublisherEventBus.
     */
    init {
        e1_2.b(0, 7)
    }

}

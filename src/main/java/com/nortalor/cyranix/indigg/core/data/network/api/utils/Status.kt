/*
 * Declares three enum constants whose ordinals follow their order, 0 to 2.
 */
package com.nortalor.cyranix.indigg.core.data.network.api.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

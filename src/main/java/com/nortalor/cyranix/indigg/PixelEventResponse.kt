package com.nortalor.cyranix.indigg

/**
 * The pixel tracker's reply; it is only logged.
 */
data class PixelEventResponse(val message: String? = null)

/*
 * Declares a singleton object with no members, created on first access.
 */
package com.nortalor.cyranix.indigg.core.data.network.api.utils

object RetrofitHelper

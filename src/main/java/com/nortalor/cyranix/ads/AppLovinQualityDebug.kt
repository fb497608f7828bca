/*
 * Exposes one static, Java-callable method whose body is empty.
 */
package com.nortalor.cyranix.ads

object AppLovinQualityDebug {

    @JvmStatic
    fun enableVerboseLoggingIfApplicable() {
    }
}

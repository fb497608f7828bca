/*
 * Device and screen details for a pixel analytics event, posted as the body of
 * IndiggAnalyticsApi.trackPixelEvent.
 */
package com.nortalor.cyranix.indigg

data class PixelEventRequest(
    val gamerId: String?,
    val osName : String?,
    val deviceModel : String?,
    val deviceId : String,
    val screenWidth: String,
    val screenHeight: String,
    val entryPoint: String,
    val pageType: String

) {

    /**
     * Adds the Keys ids and fixed browserName and amount values, which are not properties and so
     * are absent from the Gson-built body.
     */
    override fun toString(): String {
        return "PixelEventRequest(gameAccountId=${Keys.ACCESS_ID}, gameId=${Keys.GAME_ID}, gamerId=$gamerId, browserName=Android Mobile, osName=$osName, deviceModel=$deviceModel, deviceId=$deviceId, screenWidth=$screenWidth, screenHeight=$screenHeight, amount=null, entryPoint=$entryPoint, pageType=$pageType)"
    }

}

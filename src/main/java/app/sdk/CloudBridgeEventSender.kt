package app.sdk

import com.facebook.FacebookSdk

/**
 * Hands the transformed events to the SDK executor; failures to schedule are ignored.
 */
class CloudBridgeEventSender(val transformedEvents: List<Any?>) :
    ((String, Int) -> Unit) {
    /**
     * datasetID is not used here. accessKey is passed on together with transformedEvents.
     */
    override fun invoke(datasetID: String, accessKey: Int) {
        val capiTransformerWebRequests =
            com.unity3d.services.ads.operation.show.b_2(11, accessKey, transformedEvents)
        // If scheduling throws, the events are dropped and not retried.
        try {
            FacebookSdk.getExecutor().execute(capiTransformerWebRequests)
        } catch (E: Exception) {

        }
    }
}

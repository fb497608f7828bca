/*
 * Keeps process-wide cloud bridge settings in a companion. configure logs the dataset ID, URL and
 * access key under APP_EVENTS, then replaces credentials and starts a fresh empty event list.
 */
package app.sdk

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

abstract class CloudBridgeConfig {

    companion object {
        var credentials: CloudBridgeCredentials? = null
        val successCodes = hashSetOf(200, 202)
        val retryCodes = hashSetOf(503, 504, 429);
        var retryCount = 0;
        /**
         * Reading this before configure has run throws UninitializedPropertyAccessException,
         * because lateinit has no default.
         */
        lateinit var transformedEvents: List<Any?>
        fun configure(datasetID: String?, url: String, accessKey: String?) {
            Logger.log(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests".toString(),
                " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
                datasetID,
                url,
                accessKey
            )
            credentials = CloudBridgeCredentials(datasetID, url, accessKey)
            CloudBridgeConfig.transformedEvents = emptyList<Any?>().toMutableList()
        }
    }
}

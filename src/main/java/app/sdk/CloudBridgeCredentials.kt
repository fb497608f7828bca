/*
 * Immutable cloud bridge settings; only the URL must be non-null.
 */
package app.sdk

data class CloudBridgeCredentials(
    val datasetID: String?,
    val cloudBridgeURL: String,
    val accessKey: String?
)

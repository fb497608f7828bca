/*
 * Holds one nullable string, null by default, sent as SessionRequestBody's metadata.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.body

data class MetadataVm(val game_handle_id:String? = null)

/*
 * Wraps one config entry's value with its type label and cnf_version number.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class ConfigWrapper<T>(
    val valueType: String,
    @SerializedName("cnf_version") val cnfVersion: Int,
    val value: T
)

package com.nortalor.cyranix.models

import gj.c_2

/**
 * The type of value differs per entry and is fixed by ConfigResponse's type arguments.
 */
data class ConfigWrapper<T>(
    val valueType: String,
    @c_2("cnf_version") val cnfVersion: Int,
    val value: T
)

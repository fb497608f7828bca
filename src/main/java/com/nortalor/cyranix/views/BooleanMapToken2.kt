/*
 * A second, internal Gson type token for the same Map<String?, Boolean?> shape.
 */
package com.nortalor.cyranix.views

import com.google.gson.reflect.TypeToken

internal class BooleanMapToken2 : TypeToken<Map<String?, Boolean?>?>()

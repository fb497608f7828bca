/*
 * Gson type token that captures Map<String?, Boolean?>, so such maps deserialize with their
 * element types.
 */
package com.nortalor.cyranix.views

import com.google.gson.reflect.TypeToken

class BooleanMapToken : TypeToken<Map<String?, Boolean?>?>()

/*
 * A Gson type token for maps from strings to nullable string arrays.
 */
package com.nortalor.cyranix.rdb.util

import com.google.gson.reflect.TypeToken

class StringArrayMapTypeToken : TypeToken<MutableMap<String?, Array<String?>?>?>()

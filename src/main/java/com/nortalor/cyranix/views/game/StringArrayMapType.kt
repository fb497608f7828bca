/*
 * Gson type token for a nullable map from String to nullable String arrays.
 */
package com.nortalor.cyranix.views.game

import com.google.gson.reflect.TypeToken

internal class StringArrayMapType : TypeToken<Map<String?, Array<String?>?>?>()

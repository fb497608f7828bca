/*
 * Gson type token that captures Map<String?, String?> for deserializing string-to-string maps.
 */
package com.nortalor.cyranix.views

import com.google.gson.reflect.TypeToken

class StringMapToken : TypeToken<Map<String?, String?>?>()

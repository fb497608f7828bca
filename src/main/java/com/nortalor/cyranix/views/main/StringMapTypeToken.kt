/*
 * Gson type token that keeps the Map<String, String> type at runtime for deserialization.
 */
package com.nortalor.cyranix.views.main

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>>()

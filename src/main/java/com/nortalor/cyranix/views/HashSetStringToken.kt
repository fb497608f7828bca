/*
 * Gson type token that captures HashSet<String?> for deserializing string sets.
 */
package com.nortalor.cyranix.views

import com.google.gson.reflect.TypeToken
import java.util.HashSet

internal class HashSetStringToken : TypeToken<HashSet<String?>?>()

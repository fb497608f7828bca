/*
 * A Gson type token for Map<String, String>, keeping the generic type available at runtime for
 * deserialization.
 */
package com.nortalor.cyranix.fcm;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
}

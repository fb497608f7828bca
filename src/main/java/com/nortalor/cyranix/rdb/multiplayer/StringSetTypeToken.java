/*
 * Gson type token for HashSet<String>, keeping the element type at runtime.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

class StringSetTypeToken extends TypeToken<HashSet<String>> {
    public StringSetTypeToken() {
    }
}

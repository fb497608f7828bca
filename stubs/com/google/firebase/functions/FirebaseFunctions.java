/*
 * Stand-in for Firebase callable Functions (com.google.firebase:firebase-functions is not served). A call
 * is an HTTP POST of {"data": ...} to BuildConfig.FUNCTIONS_URL plus the function's name, with the
 * signed-in user's id token as bearer; the reply {"result": ...} or {"error": {"status", "message"}} is
 * decoded the way the real client does (objects as HashMap, arrays as ArrayList). The stand-in server
 * (stubs/standin/FunctionsRoute) answers fetchAchList and claimAchievMent.
 */
package com.google.firebase.functions;

import com.nortalor.cyranix.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    final OkHttpClient client = new OkHttpClient.Builder().callTimeout(70, TimeUnit.SECONDS).build();
    final String baseUrl = BuildConfig.FUNCTIONS_URL;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}

/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served). No sign-in service is
 * reached: a sign-in gives a local uid, FirebaseUser.getIdToken gives a token string naming that uid,
 * and signOut clears the user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user != null ? user.getUid() : null;
    }

    /** The same custom token always gives the same local numeric uid; an empty token is refused. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is empty."));
        }
        FirebaseUser user = new FirebaseUser(uidOf(token));
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** The uid that a custom token signs in as (the stand-in server finds its accounts by it). */
    public static String uidOf(String token) {
        // the game's server names its accounts by number (Storage.getUserID accepts digits only, read as an int)
        return Long.toString(UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() >>> 33);
    }

    public void signOut() {
        currentUser = null;
    }
}

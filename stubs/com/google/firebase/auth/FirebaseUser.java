/* Stand-in for Firebase Auth's signed-in user (see FirebaseAuth): a local uid and its token. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    public boolean isAnonymous() {
        return false;
    }

    /** The token is "local." + uid + "." + issue time; the stand-in server reads the uid from it. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("local." + uid + "." + System.currentTimeMillis()));
    }
}

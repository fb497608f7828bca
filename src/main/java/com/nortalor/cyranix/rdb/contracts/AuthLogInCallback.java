/*
 * Receives a login attempt's outcome: onFailure carries no detail, and onSuccess carries the User.
 */
package com.nortalor.cyranix.rdb.contracts;

import com.nortalor.cyranix.rdb.dbModel.User;

public interface AuthLogInCallback {
    void onFailure();

    void onSuccess(User user);
}

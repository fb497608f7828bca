package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.contracts.Callback;

/**
 * Callback that ignores a null response and throws for any other.
 */
class CurrentGameStatsResponseCallback implements Callback {

    @Override
    public final void onResponse(Object o) {
        // Any non-null response ends in a NullPointerException
        if (o != null) {
            throw null;
        }
    }
}

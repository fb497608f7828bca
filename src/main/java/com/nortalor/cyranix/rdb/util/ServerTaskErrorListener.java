/*
 * Volley error listener tied to a ServerTask; a failed request leaves the task and its listener
 * untouched.
 */
package com.nortalor.cyranix.rdb.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServerTaskErrorListener implements Response.ErrorListener {

    public final ServerTask task;

    public ServerTaskErrorListener(ServerTask task) {
        this.task = task;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Request errors are ignored.
    }
}

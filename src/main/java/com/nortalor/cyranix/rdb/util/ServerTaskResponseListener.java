/*
 * Volley listener for a ServerTask's JSON reply. With a loggedListener set, the reply goes to the
 * debug log; otherwise parts[1] and the reply text are read.
 */
package com.nortalor.cyranix.rdb.util;

import com.android.volley.Response;
import com.nortalor.cyranix.utils.Utilities;

import org.json.JSONObject;

class ServerTaskResponseListener implements Response.Listener<JSONObject> {

    public final String[] parts;
    public final ServerTask task;

    public ServerTaskResponseListener(ServerTask task, String[] parts) {
        this.task = task;
        this.parts = parts;
    }

    @Override
    public final void onResponse(JSONObject r) {
        if (task.loggedListener != null) {
            Utilities.logD("###", "logging server response : " + r.toString());
        } else {
            // parts needs at least two entries; a shorter or null array throws inside this try and
            // is logged through CommonUtil instead of escaping.
            try {
                String cmd = parts[1];
                String resp = r.toString();

            } catch (Exception ex) {
                ex.printStackTrace();

                CommonUtil.logException(ex);

                ex.toString();
                r.toString();
            }
        }
    }
}

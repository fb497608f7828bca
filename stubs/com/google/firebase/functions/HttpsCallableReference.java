/* Stand-in for Firebase Functions' reference to one callable function (see FirebaseFunctions). */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs each call on a new thread: it posts {"data": ...} to the function's URL with the current
 * user's id token as bearer, then completes the task with the decoded "result" or with a
 * FirebaseFunctionsException.
 */
public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
                Request.Builder request = new Request.Builder().url(functions.baseUrl + name)
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    request.header("Authorization", "Bearer " + Tasks.await(user.getIdToken(false)).getToken());
                }
                Response response;
                try {
                    response = functions.client.newCall(request.build()).execute();
                } catch (IOException e) {
                    source.setException(new FirebaseFunctionsException("UNAVAILABLE", FirebaseFunctionsException.Code.UNAVAILABLE, null, e));
                    return;
                }
                try (response) {
                    JSONObject reply = new JSONObject(response.body().string());
                    JSONObject error = reply.optJSONObject("error");
                    // An error reply with no known status, or a failed HTTP reply with no error
                    // object, gives INTERNAL whatever the HTTP status was, while the real client
                    // derives the code from the HTTP status.
                    if (error != null || !response.isSuccessful()) {
                        FirebaseFunctionsException.Code code = FirebaseFunctionsException.Code.INTERNAL;
                        try {
                            code = FirebaseFunctionsException.Code.valueOf(error.getString("status"));
                        } catch (Exception ignored) {
                            // an unknown or missing status stays INTERNAL
                        }
                        source.setException(new FirebaseFunctionsException(error != null ? error.optString("message", code.name()) : code.name(),
                                code, error != null ? decode(error.opt("details")) : null, null));
                    } else {
                        source.setResult(new HttpsCallableResult(decode(reply.opt("result"))));
                    }
                }
            } catch (Exception e) {
                source.setException(new FirebaseFunctionsException("Response is not valid JSON object.", FirebaseFunctionsException.Code.INTERNAL, null, e));
            }
        }).start();
        return source.getTask();
    }

    private static Object decode(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decode(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(decode(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}

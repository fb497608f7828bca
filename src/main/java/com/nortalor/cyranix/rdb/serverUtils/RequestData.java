/*
 * Collects URL, method, headers, body text and a cache flag for one request, then hands them to
 * Volley as a JsonObjectRequest queued through VolleySingleton under a tag, which
 * VolleySingleton.cancelAllRequests can later cancel. Method, URL and cache flag are read when the
 * request is built, while the body text and header map are read only when Volley asks for them, so
 * setters called in between change the sent body and headers but not the method or URL.
 */
package com.nortalor.cyranix.rdb.serverUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the data needed to make a Volley request to the server.
 */

public class RequestData {

    //set of data passing for making http request

    public Map<String,String> data;
    /**
     * The constructor fills this map with Content-Type application/json; setHeader replaces the
     * whole map, so that entry is lost unless the new map carries it too.
     */
    private Map<String,String> header;

    //this data will be send for making request
    private String dataInString;

    //is this request should be cache volley
    private boolean shouldCache;

    //requestUrl where request will going
    private String requestUrl;

    //request type if its POST or GET
    private int requestType;

    /**
     * The defaults give a GET with an empty body string and no caching; requestUrl stays null
     * until setRequestUrl is called.
     */
    public RequestData() {
        this.shouldCache = false;
        this.requestType = com.android.volley.Request.Method.GET;
        this.dataInString = "";

        //set content header
        setContentHeader();
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getDataInString() {
        return dataInString;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    //request response as a json object
    public void makeRequestForJsonObjResponse (String tag, com.android.volley.Response.Listener<JSONObject> sucess, com.android.volley.Response.ErrorListener error){

        JSONObject req = null;

        JsonObjectRequest jsObject = new JsonObjectRequest(requestType,requestUrl,req,sucess,error) {

            @Override
            public byte[] getBody() {

                // A null or empty body string falls back to the superclass body; otherwise
                // getBytes encodes the text with the platform default charset.
                if (extractDataString(RequestData.this)!=null&&extractDataString(RequestData.this).length()>0)
                    return extractDataString(RequestData.this).getBytes();
                else
                    return super.getBody();

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> header = extractHeader(RequestData.this);

                return header;
            }

        };

        jsObject.setShouldCache(shouldCache);

        int socketTimeout = 6000;
        // A 6000 ms timeout with 0 retries and a backoff multiplier of 1.0 allows a single
        // attempt, which reaches the error listener after about 6 seconds without a response.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        jsObject.setRetryPolicy(policy);

        VolleySingleton.getInstance().addRequest(jsObject,tag);

    }


    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setDataInString(String dataInString) {
        this.dataInString = dataInString;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public void setRequestType(int requestTypeId) {
        this.requestType = requestTypeId;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    private void setContentHeader() {

        if (header == null)
            header = new HashMap<>();

        header.put("Content-Type","application/json");

    }

    public static Map extractHeader(RequestData obj) {
        return obj.header;
    }

    public static String extractDataString(RequestData obj) {
        return obj.dataInString;
    }
}

package com.nortalor.cyranix.rdb.serverUtils;

/**
 * CONTAINS  KEYS USED IN RESPONSE FROM SERVER
 */

public class ResponseKeys {

    /**
     * These must match the server's response field names exactly.
     */
    public static final String NAME = "response";
    public static final String STATUS = "status";
    public static final String MSG = "msg";
}

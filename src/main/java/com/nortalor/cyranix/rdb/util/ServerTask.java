/*
 * Holder for a label, an optional OnLoggedListener and a two-state Status.
 */
package com.nortalor.cyranix.rdb.util;

public class ServerTask {



    public OnLoggedListener loggedListener;

    public String label;

    public enum Status {
        RUNNING, FINISHED;
    }


}

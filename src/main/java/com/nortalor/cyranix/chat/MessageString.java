/*
 * Gson model of a chat message with a sender, a recipient, the text and an integer type, mapped to
 * the JSON keys from, to, mes and type.
 */
package com.nortalor.cyranix.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageString {

    @Expose
    @SerializedName("from")
    private String sender;
    @Expose
    @SerializedName("to")
    private String recipient;
    @Expose
    @SerializedName("mes")
    private String message;
    @Expose
    @SerializedName("type")
    private int messageType;
}

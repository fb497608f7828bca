package com.nortalor.cyranix.chat;

import json.JsonField;
import json.Serialize;

/**
 * JSON keys are from, to, mes and type; fields have no accessors.
 */
public class MessageString {

    @Serialize
    @JsonField("from")
    private String sender;
    @Serialize
    @JsonField("to")
    private String recipient;
    @Serialize
    @JsonField("mes")
    private String message;
    @Serialize
    @JsonField("type")
    private int messageType;
}

package com.nortalor.cyranix.models;

/**
 * One chat line as the chat list shows it: the text, the sender's seat sequence and the sender's
 * name.
 */
public class ChatMessageWithName {
    private String message;
    private String seq;
    private String name;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

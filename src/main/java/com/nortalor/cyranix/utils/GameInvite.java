package com.nortalor.cyranix.utils;

/**
 * Model class representing a game invite.
 */
public class GameInvite {
    /**
     * All fields are public and mutable, and nothing here validates them.
     */
    public String receiverId;
    public String senderId;
    public long sentTime;
    public String message;
    public String gameId;
}

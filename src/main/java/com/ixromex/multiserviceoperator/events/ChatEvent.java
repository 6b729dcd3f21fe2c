/*
 * Immutable chat message event holding text, timestamp, username and sender; getters expose all
 * but sender.
 */
package com.ixromex.multiserviceoperator.events;

public class ChatEvent {
    private final String message;
    private final String timestamp;
    private final String username;
    private final String sender;

    /**
     * Each argument is stored as passed, nulls included, with no parsing.
     */
    public ChatEvent(String message, String timestamp, String username, String sender) {
        this.message = message;
        this.timestamp = timestamp;
        this.username = username;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUsername() {
        return username;
    }
}

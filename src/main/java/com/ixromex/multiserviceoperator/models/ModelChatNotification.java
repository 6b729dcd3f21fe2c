/*
 * Gson model of a chat push: a chat object with message, timestamp, username, sender and booking
 * id, all read-only through getters.
 */
package com.ixromex.multiserviceoperator.models;

import com.google.gson.JsonElement;

public class ModelChatNotification {
    private ChatBean chat;

    public ChatBean getChat() {
        return chat;
    }

    public static class ChatBean {
        private String message;
        private String timestamp;
        private String username;
        private String sender;
        /**
         * Kept as raw JSON, so a booking id sent as a number or as a string both parse.
         */
        private JsonElement booking_id;

        public String getMessage() {
            return message;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUsername() {
            return username;
        }

        public String getSender() {
            return sender;
        }

        public JsonElement getBooking_id() {
            return booking_id;
        }
    }
}

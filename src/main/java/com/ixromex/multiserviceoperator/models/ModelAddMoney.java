/*
 * Gson model reading only the message field of a response.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelAddMoney {
    private String message;

    public String getMessage() {
        return message;
    }
}

/*
 * Immutable event holding one id string set at construction.
 */
package com.ixromex.multiserviceoperator.events;

public class AllotmentCancelEvent {
    private final String id;

    public AllotmentCancelEvent(String id) {
        this.id = id;
    }
}

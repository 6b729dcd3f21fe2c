/*
 * Empty event class; its type alone carries the message.
 */
package com.ixromex.multiserviceoperator.events;

public class TipAddedEvent {
}

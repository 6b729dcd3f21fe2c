/*
 * Constants only; each value is spelled the same as its constant's name, and incoming type strings
 * must match that spelling exactly.
 */
package com.ixromex.multiserviceoperator.managers;

/**
 * The types of NotificationEvent that the push service posts.
 */
public class ZNotificationManager {
    /**
     * Values are compared as plain strings, so changing one changes which incoming type it
     * matches.
     */
    public static final String RIDE_EXPIRED = "RIDE_EXPIRED";
    public static final String READY_FOR_PICKUP = "READY_FOR_PICKUP";
    public static final String ORDER_PROCESS_START = "ORDER_PROCESS_START";
    public static final String BOOKINF_EXPIRE = "BOOKINF_EXPIRE";
    public static final String UPCOMING_RIDE = "UPCOMING_RIDE";
    public static final String HANDYMAN = "HANDYMAN";
    public static final String CANCEL_ORDER = "CANCEL_ORDER";
    public static final String LOGOUT = "LOGOUT";
    public static final String CANCEL_BOOKING = "CANCEL_BOOKING";
    public static final String ORDER_CANCELLED = "ORDER_CANCELLED";
    public static final String ONLINE_PAYMENT_RECEIVED = "ONLINE_PAYMENT_RECEIVED";
    public static final String DROP_CHANGED = "DROP_CHANGED";
}

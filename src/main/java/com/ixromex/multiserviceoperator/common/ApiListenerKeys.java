/*
 * Event names passed to onProgress; the callbacks show the loading view only for ON_START.
 */
package com.ixromex.multiserviceoperator.common;

public class ApiListenerKeys {
    public static final String ON_START = "ON_START";
    public static final String ON_END = "ON_END";
}

/*
 * Forwards an error message to the Android system log under the given tag.
 */
package com.ixromex.multiserviceoperator.common;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}

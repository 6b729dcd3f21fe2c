/*
 * Application class holding one static Gson, built once when the class loads; SessionManager reads
 * the stored driver details with it.
 */
package com.ixromex.multiserviceoperator.common;

import android.app.Application;

import com.google.gson.Gson;

public class MainApplication extends Application {
    private static final Gson gson = new Gson();

    public static Gson getgson() {
        return gson;
    }
}

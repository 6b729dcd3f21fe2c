package com.ixromex.multiserviceoperator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Points the app at the stand-in backend on loopback and waits for its answers. */
public final class TestSupport {
    public static HttpServer server;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend, stores a logged-in driver and points the base URL at the backend. */
    public static void startBackend() throws IOException {
        server = Backend.start(0);
        Backend.LOG.clear();
        setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        context().getSharedPreferences("SESSION", Context.MODE_PRIVATE).edit()
                .putString("DRIVER_DETAILS", "{'data':{'access_token':'token-1','driver':{'first_name':'Ana','id':'7','phone_number':'5550101'}}}")
                .commit();
    }

    public static void stopBackend() {
        if (server != null) server.stop(0);
    }

    public static void setBaseUrl(String url) {
        context().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putString("BASE_URL", url).commit();
    }

    /** A port where nothing listens: every request fails as no connection. */
    public static void goOffline() {
        setBaseUrl("http://127.0.0.1:9/");
    }

    public static void goOnline() {
        setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a form to the backend directly, as another client would. */
    public static String post(String path, String form) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.getAddress().getPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes());
        return new String(c.getInputStream().readAllBytes());
    }

    /** Clicks a screen's button and builds the screen that it starts, with the intent it sent. */
    public static <T extends Activity> T openFrom(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static boolean requested(String path) {
        return Backend.LOG.stream().anyMatch(line -> line.startsWith(path + " "));
    }
}

/*
 * Thin wrapper over two preference files: each getter reads one key with a fixed default and each
 * setter writes one key with apply. Login means only that driver-details JSON is stored, and
 * getAccessToken parses that JSON through the shared Gson on every call.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelDriverDetails;

/**
 * The driver's session in SharedPreferences "SESSION". The base URL is a setting of its own
 * ("SETTINGS", key BASE_URL), which clearSession keeps.
 */
public class SessionManager {
    /**
     * Default returned by getBaseUrl until a BASE_URL setting is saved.
     */
    public static final String PRODUCTION_URL = "https://taxi-backend.example/public/";
    private final SharedPreferences session;
    private final SharedPreferences settings;

    public SessionManager(Context context) {
        session = context.getSharedPreferences("SESSION", Context.MODE_PRIVATE);
        settings = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    public String getBaseUrl() {
        return settings.getString("BASE_URL", PRODUCTION_URL);
    }

    /**
     * Only checks that the key exists, not that its contents parse.
     */
    public boolean isLogin() {
        return session.contains("DRIVER_DETAILS");
    }

    public ModelDriverDetails getDriverDetails() {
        // Returns null when nothing is stored, since Gson gives null for a null string.
        return MainApplication.getgson().fromJson(session.getString("DRIVER_DETAILS", null), ModelDriverDetails.class);
    }

    public String getAccessToken() {
        // Parses the whole stored JSON on each call and returns "" when logged out; stored details
        // without a data object make this throw.
        return isLogin() ? getDriverDetails().getData().getAccess_token() : "";
    }

    public String getLocale() {
        return session.getString("LOCALE", "en");
    }

    public String getConfig() {
        return session.getString("CONFIG", null);
    }

    public void setConfig(String config) {
        // apply writes in the background, but a read right after already sees the new value in
        // memory.
        session.edit().putString("CONFIG", config).apply();
    }

    public String getPrimaryColor() {
        return session.getString("PRIMARY_COLOR", "#2E7D32");
    }

    public void setPrimaryColor(String colour) {
        session.edit().putString("PRIMARY_COLOR", colour).apply();
    }

    public String getBiddingId() {
        // Empty until a bidding lead's row is tapped, which stores the id before starting the
        // bidding screen.
        return session.getString("BIDDING_ID", "");
    }

    public void setBiddingId(String id) {
        session.edit().putString("BIDDING_ID", id).apply();
    }

    public int getWaitingSeconds() {
        return session.getInt("WAITING_SECONDS", 0);
    }

    public void setWaitingSeconds(int seconds) {
        session.edit().putInt("WAITING_SECONDS", seconds).apply();
    }

    public int getChatCount() {
        return session.getInt("CHAT_COUNT", 0);
    }

    public void setChatCount(int count) {
        session.edit().putInt("CHAT_COUNT", count).apply();
    }

    public int getNotificationCount() {
        return session.getInt("NOTIFICATION_COUNT", 0);
    }

    public void setNotificationCount(int count) {
        session.edit().putInt("NOTIFICATION_COUNT", count).apply();
    }

    public void setCancel(String value) {
        session.edit().putString("CANCEL", value).apply();
    }

    public void setOnline(boolean online) {
        session.edit().putBoolean("ONLINE", online).apply();
    }

    public void clearSession() {
        // Afterwards isLogin is false and every getter here returns its default.
        session.edit().clear().apply();
    }
}

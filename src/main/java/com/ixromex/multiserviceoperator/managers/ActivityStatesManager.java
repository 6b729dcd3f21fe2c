package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last lifecycle state of each screen, stored so that a fresh instance reads it too.
 */
public class ActivityStatesManager {
    private final SharedPreferences preferences;

    public ActivityStatesManager(Context context) {
        preferences = context.getSharedPreferences("ACTIVITY_STATES", Context.MODE_PRIVATE);
    }

    public String getActivityState(String simpleName) {
        return preferences.getString(simpleName, "NA");
    }

    public void setActivityState(String simpleName, String state) {
        preferences.edit().putString(simpleName, state).apply();
    }
}

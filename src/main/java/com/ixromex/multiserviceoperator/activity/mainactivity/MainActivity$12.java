/*
 * Handles the heat-map reply by reading the size of the top-level data array and writing it into
 * heatMapText. Refusals and unparseable replies use the two-argument showErrorDialoge. Network
 * errors get a HeatMapRetryListener built on this callback.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.mainscreen.HeatMapRetryListener;

/**
 * The heat map's points of demand, shown as their count.
 */
public class MainActivity$12 implements OnApiCallListeners {
    public final MainActivity this$0;

    public MainActivity$12(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // data must be an array; 12 entries show "Heat map: 12 points", and an empty array shows
        // 0.
        int points = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data").size();
        this$0.heatMapText.setText("Heat map: " + points + " points");
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new HeatMapRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

/*
 * Handles the list of segments the driver works in. It clears segmentsContainer and adds one
 * padded TextView per entry of the data array, labelled with that entry's name. Tapping a row
 * calls fetchSegments with the entry's id. Errors use the two-argument showErrorDialoge, and a
 * network error retries through a SegmentConfigRetryListener built on this callback.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.mainscreen.SegmentConfigRetryListener;

/**
 * The segments the driver works in; each one shown opens its services.
 */
public class MainActivity$7 implements OnApiCallListeners {
    public final MainActivity this$0;

    public MainActivity$7(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Cleared first, so a repeated or retried load replaces the rows instead of adding a
        // second set.
        this$0.segmentsContainer.removeAllViews();
        for (JsonElement segment : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data")) {
            // Held in a local so that each click lambda captures its own segment's id.
            String id = segment.getAsJsonObject().get("id").getAsString();
            TextView view = new TextView(this$0);
            view.setText(segment.getAsJsonObject().get("name").getAsString());
            // setPadding takes raw pixels, so this is 16 px on each side whatever the screen
            // density.
            view.setPadding(16, 16, 16, 16);
            view.setOnClickListener(v -> this$0.fetchSegments(id));
            this$0.segmentsContainer.addView(view);
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new SegmentConfigRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

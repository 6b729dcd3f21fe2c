/*
 * Handles the services reply for the segment id this callback was built with. It writes the
 * segment name followed by its service names into segmentServicesText. It then shows the setup
 * button and points it at SegmentSetupActivity with the same id as SEGMENT_ID. A server refusal
 * shows an error dialog with MainActivityFinishListener, an unparseable reply uses the plain
 * dialog, and network errors go through a SegmentsRetryListener carrying the segment id.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.content.Intent;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.mainscreen.MainActivityFinishListener;
import app.listeners.mainscreen.SegmentsRetryListener;

/**
 * One segment's services, with the button that sets them up; a segment the driver may not use
 * closes the main screen.
 */
public class MainActivity$13 implements OnApiCallListeners {
    public final MainActivity this$0;
    /**
     * Segment the request was for; reused for the setup intent and for any retry.
     */
    public final String segmentId;

    public MainActivity$13(MainActivity this$0, String segmentId) {
        this.this$0 = this$0;
        this.segmentId = segmentId;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // For name "Cleaning" with services "Sofa" and "Carpet" the text becomes "Cleaning: Sofa
        // Carpet"; with no services it stays "Cleaning:".
        StringBuilder text = new StringBuilder(data.get("name").getAsString()).append(':');
        for (JsonElement service : data.getAsJsonArray("services")) {
            text.append(' ').append(service.getAsJsonObject().get("name").getAsString());
        }
        this$0.segmentServicesText.setText(text.toString());
        View setup = this$0.findViewById(R.id.segment_setup_button);
        // The button is shown only on success.
        setup.setVisibility(View.VISIBLE);
        // The click listener is replaced on every reply, so the button opens the segment from the
        // latest reply.
        setup.setOnClickListener(v -> this$0.startActivity(new Intent(this$0, SegmentSetupActivity.class).putExtra("SEGMENT_ID", segmentId)));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new MainActivityFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new SegmentsRetryListener(this, segmentId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

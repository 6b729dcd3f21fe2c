/*
 * Turns the cancel-reasons answer into a tappable list on the tracking screen, replacing whatever
 * reasons were shown before. Tapping a row calls fetchCancelRide with that row's id. A zero result
 * or parse failure opens the error dialog, and a network error goes to the error handler with a
 * listener built from this callback.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.DriveModeCancelReasonsRetryListener;

/**
 * The reasons the driver may cancel this order for; choosing one cancels it.
 */
public class DriveModeTrackingActivity$10 implements OnApiCallListeners {
    public final DriveModeTrackingActivity this$0;

    public DriveModeTrackingActivity$10(DriveModeTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.reasonsContainer.removeAllViews();
        for (JsonElement row : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data")) {
            // Read into a local for each row, so every click listener keeps its own id: tapping
            // the row built from id 3 cancels with reason 3.
            String id = row.getAsJsonObject().get("id").getAsString();
            TextView reason = new TextView(this$0);
            reason.setText(row.getAsJsonObject().get("reason").getAsString());
            // setPadding takes pixels, so the 16 on each side does not scale with screen density.
            reason.setPadding(16, 16, 16, 16);
            reason.setOnClickListener(v -> this$0.fetchCancelRide(id));
            this$0.reasonsContainer.addView(reason);
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new DriveModeCancelReasonsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

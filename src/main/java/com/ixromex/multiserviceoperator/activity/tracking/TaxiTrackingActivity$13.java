/*
 * Fills the taxi tracking screen's ride text from the ride-info answer. The loading view follows
 * the call's start. A zero result or parse failure shows the error dialog with a finish listener
 * built from this callback, and a network error goes to the error handler with another listener
 * built from it.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.TaxiRideInfoFinishListener;
import app.taxi.tracking.listeners.TaxiRideInfoRetryListener;

/**
 * The ride: its status, pick-up and drop; a ride that can't be shown closes the screen.
 */
public class TaxiTrackingActivity$13 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$13(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // A ride with status ARRIVED, pick-up A and drop B shows ARRIVED on the first line and A →
        // B on the second; all three fields must be strings in the data object.
        this$0.rideText.setText(data.get("status").getAsString() + "\n" + data.get("pickup_location").getAsString() + " \u2192 " + data.get("drop_location").getAsString());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiRideInfoFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiRideInfoRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiRideInfoFinishListener(this));
    }
}

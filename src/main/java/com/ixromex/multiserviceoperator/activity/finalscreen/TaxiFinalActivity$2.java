/*
 * Handles the ride-details reply from fetchRideDetails, which is also re-sent when a tip is added.
 * data.amount is written both into the fareText label and into the editable amount field. A server
 * refusal shows an error dialog with TaxiFinalCloseListener, while an unparseable reply uses
 * TaxiFinalFinishListener. A network error goes to handleApiErroCode with a
 * TaxiFinalRideDetailsRetryListener built on this callback.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.finalscreen.TaxiFinalCloseListener;
import app.listeners.finalscreen.TaxiFinalFinishListener;
import app.listeners.finalscreen.TaxiFinalRideDetailsRetryListener;

/**
 * The ride's fare; a ride that can't be shown closes the screen.
 */
public class TaxiFinalActivity$2 implements OnApiCallListeners {
    public final TaxiFinalActivity this$0;

    public TaxiFinalActivity$2(TaxiFinalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // data must be an object holding amount; for amount "250" the label reads "Fare: 250".
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        this$0.fareText.setText("Fare: " + data.get("amount").getAsString());
        // Overwrites whatever the driver typed, so every reply, including the one after a tip,
        // resets the amount that completion will send to the fare.
        this$0.amount.setText(data.get("amount").getAsString());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiFinalCloseListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiFinalRideDetailsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiFinalFinishListener(this));
    }
}

/*
 * Handles the reply to fetchRideCompleteApi. Success clears the stored waiting seconds and shows
 * the server's message in an alert with false as its third argument and a
 * TaxiFinalDismissListener. Refusals and unparseable replies show an error dialog with
 * TaxiFinalOkListener. The posted amount is kept, so a network error can build a
 * TaxiFinalRideCompleteRetryListener with the same value.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.finalscreen.TaxiFinalDismissListener;
import app.listeners.finalscreen.TaxiFinalOkListener;
import app.listeners.finalscreen.TaxiFinalRideCompleteRetryListener;

/**
 * The completed ride, whose waiting time ends; OK leaves for the main screen. Keeps the amount
 * for a retry.
 */
public class TaxiFinalActivity$3 implements OnApiCallListeners {
    public final TaxiFinalActivity this$0;
    /**
     * The float that was posted, passed on to the retry listener when a network error occurs.
     */
    public final float amount;

    public TaxiFinalActivity$3(TaxiFinalActivity this$0, float amount) {
        this.this$0 = this$0;
        this.amount = amount;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Runs before the alert is shown, so the waiting count is already zero whatever the driver
        // then does with the alert.
        this$0.getSessionmanager().setWaitingSeconds(0);
        // Reads the top-level message field, not data; the alert title is the app name.
        this$0.showAlert(this$0.getString(R.string.app_name), JsonParser.parseString(response).getAsJsonObject().get("message").getAsString(), false, new TaxiFinalDismissListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiFinalOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiFinalRideCompleteRetryListener(this, amount));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiFinalOkListener(this));
    }
}

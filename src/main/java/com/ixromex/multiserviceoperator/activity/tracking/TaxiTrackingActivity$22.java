/*
 * Handles the pass-cancel response. Success stops the waiting timer, clears the stored waiting
 * seconds and shows the server's message in a dialog titled with the app name. Server and parse
 * failures show their own message with the same end listener. Network errors go to the error
 * handler with a retry listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.TaxiPassRideRetryListenerAlt;
import app.taxi.tracking.listeners.TaxiRideEndFinishListener;

/**
 * The passed ride has ended here, and so has its waiting time; OK closes the screen.
 */
public class TaxiTrackingActivity$22 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$22(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.speedthreadHandler.removeCallbacks(this$0.speedthread);
        this$0.getSessionmanager().setWaitingSeconds(0);
        // Requires a top-level "message" field; if it is absent, get returns null and getAsString
        // throws.
        this$0.showErrorDialoge(this$0.getString(R.string.app_name), JsonParser.parseString(response).getAsJsonObject().get("message").getAsString(), new TaxiRideEndFinishListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiRideEndFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiPassRideRetryListenerAlt(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiRideEndFinishListener(this));
    }
}

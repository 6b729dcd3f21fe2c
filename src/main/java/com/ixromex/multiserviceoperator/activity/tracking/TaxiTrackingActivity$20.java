/*
 * Handles the cancel-ride response. On success it stops the waiting timer, resets the stored
 * waiting seconds and closes the screen. A server or parse failure shows a dialog whose listener
 * gets this callback, and a network error hands the kept ride id to the retry listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.TaxiCancelRideFinishListener;
import app.taxi.tracking.listeners.TaxiCancelRideRetryListener;

/**
 * The cancelled ride ends its waiting time and closes the screen; keeps the ride id for a retry.
 */
public class TaxiTrackingActivity$20 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;
    /**
     * The booking id this cancel was sent for, kept so a retry targets the same ride.
     */
    public final String rideId;

    public TaxiTrackingActivity$20(TaxiTrackingActivity this$0, String rideId) {
        this.this$0 = this$0;
        this.rideId = rideId;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Removes the posted timer runnable from the main-thread handler so it stops running once
        // the screen closes.
        this$0.speedthreadHandler.removeCallbacks(this$0.speedthread);
        // Zeroed so the session no longer holds this ride's waiting time.
        this$0.getSessionmanager().setWaitingSeconds(0);
        this$0.finish();
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiCancelRideFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiCancelRideRetryListener(this, rideId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiCancelRideFinishListener(this));
    }
}

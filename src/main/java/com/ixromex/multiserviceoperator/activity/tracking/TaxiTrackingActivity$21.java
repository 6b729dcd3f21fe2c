/*
 * Handles the pass-ride response. On success it schedules a runnable on the screen's timer
 * handler, to run 5000 ms later. Server and parse failures show a dialog with a finish listener,
 * and network errors go to the error handler with a retry listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.TaxiPassRideCancelFinishListener;
import app.taxi.tracking.listeners.TaxiPassRideCancelRunnable;
import app.taxi.tracking.listeners.TaxiPassRideRetryListener;

/**
 * The ride passed on: after a while the pass is closed with PassRideCancel.
 */
public class TaxiTrackingActivity$21 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$21(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The handler uses the main looper. onDestroy clears every callback of this handler, so
        // leaving the screen before the 5000 ms pass drops the scheduled runnable.
        this$0.speedthreadHandler.postDelayed(new TaxiPassRideCancelRunnable(this), 5000);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiPassRideCancelFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiPassRideRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiPassRideCancelFinishListener(this));
    }
}

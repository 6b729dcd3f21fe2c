/*
 * Handles the arrive-at-pick-up response. Success creates a new waiting-timer task and posts it on
 * the screen's main-looper handler. A server message, a parse failure and a network error each get
 * either a dialog or the error handler, each with its own listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.taxi.tracking.listeners.TaxiArriveRetryListener23;
import app.taxi.tracking.listeners.TaxiFinishOkListener23;
import app.taxi.tracking.listeners.TaxiSlideOkListener23;
import app.taxi.tracking.listeners.TaxiWaitingTimerTask;

/**
 * Arrived at pick-up: the waiting timer starts.
 */
public class TaxiTrackingActivity$23 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$23(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Stored on the activity so the cancel and pass-cancel callbacks can remove this same
        // runnable from the handler.
        this$0.speedthread = new TaxiWaitingTimerTask(this$0);
        // post runs the task on the main thread at once rather than after a delay.
        this$0.speedthreadHandler.post(this$0.speedthread);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiSlideOkListener23(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new TaxiArriveRetryListener23(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new TaxiFinishOkListener23(this));
    }
}

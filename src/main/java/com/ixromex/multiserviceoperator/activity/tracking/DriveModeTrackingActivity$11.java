/*
 * Handles the answer to cancelling the order with one reason. Success closes the tracking screen
 * without reading the body, and a zero result or parse failure opens the error dialog. A network
 * error goes to the error handler with a lambda that repeats the request.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

/**
 * The cancelled order closes the screen; keeps the reason for a retry.
 */
public class DriveModeTrackingActivity$11 implements OnApiCallListeners {
    public final DriveModeTrackingActivity this$0;
    /**
     * Kept so the repeat sends the same cancel reason as the first attempt.
     */
    public final String reasonId;

    public DriveModeTrackingActivity$11(DriveModeTrackingActivity this$0, String reasonId) {
        this.this$0 = this$0;
        this.reasonId = reasonId;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.finish();
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, () -> this$0.fetchCancelRide(reasonId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

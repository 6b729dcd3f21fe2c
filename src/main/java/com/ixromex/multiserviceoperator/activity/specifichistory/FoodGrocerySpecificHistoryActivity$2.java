/*
 * Writes the order's status and message from the partial-accept answer into the history screen's
 * two text views. The loading view is shown while the call starts. A zero result or parse failure
 * shows an alert titled with the tag and dismissed through the shared no-op listener instance, and
 * a network error goes to the screen's error handler with a listener built from this callback.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.history.callbacks.NoOpAlertDismissListener;
import app.history.callbacks.PartialAcceptRetryListener;

/**
 * The order's status and the store's message about it.
 */
public class FoodGrocerySpecificHistoryActivity$2 implements OnApiCallListeners {
    public final FoodGrocerySpecificHistoryActivity this$0;

    public FoodGrocerySpecificHistoryActivity$2(FoodGrocerySpecificHistoryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Expects a data object holding string order_status and message fields.
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        this$0.statusText.setText(data.get("order_status").getAsString());
        this$0.messageText.setText(data.get("message").getAsString());
    }

    @Override
    public void onResultZero(String tag, String message) {
        // The single shared INSTANCE is reused rather than building a listener for each alert.
        this$0.showAlert(tag, message, true, NoOpAlertDismissListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new PartialAcceptRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showAlert(tag, message, true, NoOpAlertDismissListener.INSTANCE);
    }
}

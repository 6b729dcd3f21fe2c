/*
 * Handles the reply to fetchCompleteOrder, the request that carries the rating and comment.
 * Success closes the activity with finish. A server refusal or an unparseable reply calls
 * showAlert with true as its third argument and FoodGroceryAlertDismissListener.INSTANCE. A
 * network error goes to handleApiErroCode with a FoodGroceryCompleteOrderRetryListener built on
 * this callback.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.finalscreen.FoodGroceryAlertDismissListener;
import app.listeners.finalscreen.FoodGroceryCompleteOrderRetryListener;

/**
 * The completed order closes the screen.
 */
public class FoodGroceryFinalActivity$4 implements OnApiCallListeners {
    public final FoodGroceryFinalActivity this$0;

    public FoodGroceryFinalActivity$4(FoodGroceryFinalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The response body is not read; any result-one reply counts as completion.
        this$0.finish();
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showAlert(tag, message, true, FoodGroceryAlertDismissListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new FoodGroceryCompleteOrderRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showAlert(tag, message, true, FoodGroceryAlertDismissListener.INSTANCE);
    }
}

/*
 * Handles the reply to fetchPaymentCollection. It stores the parsed ModelFoodgroceryPaymentInfo on
 * the activity, shows the amount in paymentText, and then enables the rating button. Refusals and
 * unparseable replies show an error dialog with NoOperationOkListener.INSTANCE. Network errors go
 * to handleApiErroCode with a FoodGroceryPaymentRetryListener wrapping this callback.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.finalscreen.FoodGroceryPaymentRetryListener;
import app.listeners.finalscreen.NoOperationOkListener;

/**
 * What the driver collects, and whether the rating is mandatory: the rating button waits for it.
 */
public class FoodGroceryFinalActivity$3 implements OnApiCallListeners {
    public final FoodGroceryFinalActivity this$0;

    public FoodGroceryFinalActivity$3(FoodGroceryFinalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Gson maps the whole reply onto the model, so the amount comes from data.amount; the
        // activity's field is replaced on every successful reply.
        this$0.modelFoodgroceryPaymentInfo = this$0.getGson().fromJson(response, ModelFoodgroceryPaymentInfo.class);
        // For amount "12.50" the label reads "Collect 12.50"; the reply must contain a data
        // object.
        this$0.paymentText.setText("Collect " + this$0.modelFoodgroceryPaymentInfo.getData().getAmount());
        // Runs after the model is stored, so a rating tap finds modelFoodgroceryPaymentInfo
        // already set.
        this$0.findViewById(R.id.rating_button).setEnabled(true);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, NoOperationOkListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new FoodGroceryPaymentRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, NoOperationOkListener.INSTANCE);
    }
}

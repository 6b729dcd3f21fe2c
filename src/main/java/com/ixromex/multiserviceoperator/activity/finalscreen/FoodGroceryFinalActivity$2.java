/*
 * Receives the reply to the order request that fetchOrder posts, toggling the shared loading view
 * and writing an order summary into the activity's orderText. A server refusal or an unparseable
 * reply shows an error dialog whose OK listener is EmptyOkListener.INSTANCE. A network error goes
 * to handleApiErroCode together with a FoodGroceryOrderRetryListener built on this same callback
 * object.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.finalscreen.EmptyOkListener;
import app.listeners.finalscreen.FoodGroceryOrderRetryListener;

/**
 * The order being delivered.
 */
public class FoodGroceryFinalActivity$2 implements OnApiCallListeners {
    /**
     * Activity whose views and error dialogs every callback method uses.
     */
    public final FoodGroceryFinalActivity this$0;

    public FoodGroceryFinalActivity$2(FoodGroceryFinalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        // The loading view is visible only while the event equals ApiListenerKeys.ON_START; any
        // other event hides it.
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // Both order_id and items must be present in data; for order_id 57 and items 3 the text
        // reads "Order #57, 3 items".
        this$0.orderText.setText("Order #" + data.get("order_id").getAsString() + ", " + data.get("items").getAsString() + " items");
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, EmptyOkListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        // The retry listener wraps this instance, so a retry reports to the same callback.
        this$0.handleApiErroCode(error, new FoodGroceryOrderRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, EmptyOkListener.INSTANCE);
    }
}

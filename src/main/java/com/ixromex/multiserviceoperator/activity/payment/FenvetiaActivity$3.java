/*
 * Turns the network list response into the choices of the payment screen's network spinner,
 * replacing any adapter it had. The loading view follows the call's start. Zero-result and
 * parse-failure answers open the screen's error dialog, and network errors go to the screen's
 * error handler with a listener built from this callback.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.fenvetia.callbacks.FenvetiaFetchRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The mobile networks the driver can pay from, filled into the network choice.
 */
public class FenvetiaActivity$3 implements OnApiCallListeners {
    public final FenvetiaActivity this$0;

    public FenvetiaActivity$3(FenvetiaActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        List<String> networks = new ArrayList<>();
        // Names are kept in server order; each entry must be an object with a string name.
        for (JsonElement network : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data")) {
            networks.add(network.getAsJsonObject().get("name").getAsString());
        }
        // An empty data array gives a spinner with no items, so nothing is selected when the
        // driver continues.
        this$0.network.setAdapter(new ArrayAdapter<>(this$0, android.R.layout.simple_spinner_item, networks));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new FenvetiaFetchRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

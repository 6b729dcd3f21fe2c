/*
 * Handles the cash-outs response by joining each entry's amount and status into one text block for
 * the screen's list view. Failures show an error dialog, and network errors go to the error
 * handler with a retry listener.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.wallet.listeners.CashOutRetryListener;

/**
 * The driver's cash-outs, one line each.
 */
public class CashOutHistoryActivity$1 implements OnApiCallListeners {
    public final CashOutHistoryActivity this$0;

    public CashOutHistoryActivity$1(CashOutHistoryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        StringBuilder text = new StringBuilder();
        // Each row must be an object with amount and status; for example, rows (50, paid) and (20,
        // pending) give "50  paid\n20  pending\n".
        for (JsonElement row : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data")) {
            text.append(row.getAsJsonObject().get("amount").getAsString()).append("  ").append(row.getAsJsonObject().get("status").getAsString()).append('\n');
        }
        // trim drops the trailing newline; an empty data array leaves the text empty.
        this$0.cashOuts.setText(text.toString().trim());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new CashOutRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

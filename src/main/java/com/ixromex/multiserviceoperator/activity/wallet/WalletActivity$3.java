/*
 * Handles a wallet response. It sets the balance text from data.wallet_balance and lists each
 * transaction's narration and amount, one per line. Failures show an error dialog, and network
 * errors hand the kept endpoint to a retry listener so the same request can be repeated.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.util.Pair;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.wallet.listeners.WalletTransactionsRetryListener;

/**
 * The wallet's balance and transactions; keeps the endpoint for a retry.
 */
public class WalletActivity$3 implements OnApiCallListeners {
    public final WalletActivity this$0;
    /**
     * The tag and path this request was sent to. It is kept because fetchWalletTransactions takes
     * the endpoint as a parameter.
     */
    public final Pair<String, String> endPoint;

    public WalletActivity$3(WalletActivity this$0, Pair<String, String> endPoint) {
        this.this$0 = this$0;
        this.endPoint = endPoint;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Expects data to be an object holding wallet_balance and a transactions array.
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        this$0.walletBalance.setText(data.get("wallet_balance").getAsString());
        StringBuilder text = new StringBuilder();
        for (JsonElement row : data.getAsJsonArray("transactions")) {
            JsonObject transaction = row.getAsJsonObject();
            // Two spaces separate narration from amount, for example "Top up  100".
            text.append(transaction.get("narration").getAsString()).append("  ").append(transaction.get("amount").getAsString()).append('\n');
        }
        // trim removes the final newline; with no transactions the list is empty.
        this$0.transactions.setText(text.toString().trim());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new WalletTransactionsRetryListener(this, endPoint));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

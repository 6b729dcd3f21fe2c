/*
 * Shows the wallet balance and transactions and opens related screens. onCreate binds the views
 * and wires three top-up buttons, each opening a different payment screen with the typed amount.
 * It also wires buttons for the cash-out history and the transfer screen, then loads the
 * transactions. The load callback writes to walletBalance and transactions, so both must be bound
 * before the request.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.payment.DjoActivity;
import com.ixromex.multiserviceoperator.activity.payment.FenvetiaActivity;
import com.ixromex.multiserviceoperator.activity.payment.Yoko_webview;
import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * The driver's wallet balance and its transactions; tops up the amount entered, and opens the
 * cash-outs and the transfer.
 */
public class WalletActivity extends BaseActivity {
    public TextView walletBalance;
    public TextView transactions;
    public EditText topUpAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        attachRootView(findViewById(R.id.root));
        walletBalance = findViewById(R.id.wallet_balance);
        transactions = findViewById(R.id.list_text);
        topUpAmount = findViewById(R.id.top_up_amount);
        findViewById(R.id.mobile_money_button).setOnClickListener(v -> topUp(DjoActivity.class));
        findViewById(R.id.fenvetia_button).setOnClickListener(v -> topUp(FenvetiaActivity.class));
        findViewById(R.id.card_button).setOnClickListener(v -> topUp(Yoko_webview.class));
        findViewById(R.id.cash_outs_button).setOnClickListener(v -> startActivity(new Intent(this, CashOutHistoryActivity.class)));
        findViewById(R.id.transfer_button).setOnClickListener(v -> startActivity(new Intent(this, WalletTransferActivity.class)));
        fetchWalletTransactions(EndPoints.WalletTransactions);
    }

    /**
     * Passes the amount as raw text under TOP_UP_AMOUNT. Nothing here checks that it is a number
     * or non-empty, so the target screen receives whatever was typed.
     */
    public void topUp(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("TOP_UP_AMOUNT", topUpAmount.getText().toString()));
    }

    /**
     * The endpoint is both a parameter and handed to the callback, which keeps it for its retry.
     */
    public void fetchWalletTransactions(Pair<String, String> endPoint) {
        getApiManager().postRequest(endPoint, new WalletActivity$3(this, endPoint), new HashMap<>());
    }
}

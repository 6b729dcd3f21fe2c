package com.ixromex.multiserviceoperator.activity.wallet;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * The driver's wallet balance and its transactions.
 */
public class WalletActivity extends BaseActivity {
    public TextView walletBalance;
    public TextView transactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        attachRootView(findViewById(R.id.root));
        walletBalance = findViewById(R.id.wallet_balance);
        transactions = findViewById(R.id.list_text);
        fetchWalletTransactions(EndPoints.WalletTransactions);
    }

    public void fetchWalletTransactions(Pair<String, String> endPoint) {
        getApiManager().postRequest(endPoint, new WalletActivity$3(this, endPoint), new HashMap<>());
    }
}

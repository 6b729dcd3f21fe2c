/*
 * Shows the driver's cash-outs as plain text. onCreate binds the list view and then requests every
 * cash-out at once, and the response callback fills the text.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * The driver's cash-outs from the wallet.
 */
public class CashOutHistoryActivity extends BaseActivity {
    public TextView cashOuts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_history);
        attachRootView(findViewById(R.id.root));
        cashOuts = findViewById(R.id.list_text);
        fetchAllCashOuts();
    }

    public void fetchAllCashOuts() {
        // The empty map sends no parameters. The callback writes into cashOuts, so this must run
        // after that view is bound.
        getApiManager().postRequest(EndPoints.CashOuts, new CashOutHistoryActivity$1(this), new HashMap<>());
    }
}

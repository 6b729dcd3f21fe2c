/*
 * Collects name, phone, network and amount, prefilling the amount from the launching intent and
 * filling the network choices through FetchNetwork, whose callback sets the spinner's adapter. The
 * continue button hands all four values as extras to FenvetiaTransactionActivity. It reads them at
 * click time, so edits made after launch are included.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * Fenvetia mobile money top-up: the driver's name, phone, network and amount, confirmed on the
 * transaction screen.
 */
public class FenvetiaActivity extends BaseActivity {
    public EditText name;
    public EditText phone;
    public Spinner network;
    public EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenvetia);
        attachRootView(findViewById(R.id.root));
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        network = findViewById(R.id.network);
        amount = findViewById(R.id.amount);
        amount.setText(getIntent().getStringExtra("TOP_UP_AMOUNT"));
        // With no network selected, concatenating the empty string with a null item passes the
        // text null as the network extra.
        findViewById(R.id.continue_button).setOnClickListener(v -> startActivity(new Intent(this, FenvetiaTransactionActivity.class)
                .putExtra("name", name.getText().toString())
                .putExtra("phone", phone.getText().toString())
                .putExtra("network", "" + network.getSelectedItem())
                .putExtra("TOP_UP_AMOUNT", amount.getText().toString())));
        // Runs after the views are bound, since its callback writes into the network spinner.
        FetchNetwork();
    }

    public void FetchNetwork() {
        getApiManager().postRequest(EndPoints.FenvetiaNetworks, new FenvetiaActivity$3(this), new HashMap<>());
    }
}

/*
 * Shows the wallet transfer layout and wires its close view to a listener that receives this
 * activity.
 */
package com.ixromex.multiserviceoperator.activity.wallet.walletTransfer;

import android.os.Bundle;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

import app.wallet.transfer.listeners.WalletTransferCloseClickListener;

public class WalletTransferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        findViewById(R.id.close).setOnClickListener(new WalletTransferCloseClickListener(this));
    }
}

/*
 * Closes the wallet transfer screen on click: onClick calls finish on the WalletTransferActivity
 * passed to the constructor, whichever view was clicked.
 */
package app.wallet.transfer.listeners;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;

public final class WalletTransferCloseClickListener implements View.OnClickListener {
    public final WalletTransferActivity activity;
    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public WalletTransferCloseClickListener(WalletTransferActivity activity) {
        this.activity = activity;
    }
}

/*
 * Retries loading wallet transactions from the no-internet dialog: onRetry calls
 * fetchWalletTransactions on owner.this$0 with the Pair stored at construction, so every retry
 * passes the same argument.
 */
package app.wallet.listeners;

import android.util.Pair;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WalletTransactionsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WalletActivity$3 owner;
    public final Pair pair;
    @Override
    public final void onRetry() {
        owner.this$0.fetchWalletTransactions(pair);
    }

    public WalletTransactionsRetryListener(WalletActivity$3 owner, Pair pair) {
        this.owner = owner;
        this.pair = pair;
    }
}

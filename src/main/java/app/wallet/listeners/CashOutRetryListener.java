/*
 * Retries loading the cash-out list from the no-internet dialog: each onRetry calls
 * fetchAllCashOuts on owner.this$0 with no arguments and keeps no state of its own.
 */
package app.wallet.listeners;

import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CashOutRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CashOutHistoryActivity$1 owner;
    @Override
    public final void onRetry() {
        owner.this$0.fetchAllCashOuts();
    }

    public CashOutRetryListener(CashOutHistoryActivity$1 owner) {
        this.owner = owner;
    }
}

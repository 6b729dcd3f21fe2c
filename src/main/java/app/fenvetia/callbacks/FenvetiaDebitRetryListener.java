package app.fenvetia.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.FenvetiaTransactionActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * No-internet retry for FenvetiaTransactionActivity$4. Each press of retry calls DebitedApi again
 * on the activity reached through owner.
 */
public final class FenvetiaDebitRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FenvetiaTransactionActivity$4 owner;

    public FenvetiaDebitRetryListener(FenvetiaTransactionActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.DebitedApi();
    }
}

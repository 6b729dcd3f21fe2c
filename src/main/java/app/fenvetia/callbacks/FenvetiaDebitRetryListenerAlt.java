package app.fenvetia.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.FenvetiaTransactionActivity$5;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * No-internet retry for FenvetiaTransactionActivity$5. Each press of retry calls DebitedApi again
 * on the activity reached through owner.
 */
public final class FenvetiaDebitRetryListenerAlt implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FenvetiaTransactionActivity$5 owner;

    public FenvetiaDebitRetryListenerAlt(FenvetiaTransactionActivity$5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.DebitedApi();
    }
}

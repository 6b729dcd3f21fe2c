package app.fenvetia.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.FenvetiaActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * No-internet retry for FenvetiaActivity$3: pressing retry calls FetchNetwork again on the
 * activity reached through owner.
 */
public final class FenvetiaFetchRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FenvetiaActivity$3 owner;

    public FenvetiaFetchRetryListener(FenvetiaActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.FetchNetwork();
    }
}

package app.fenvetia.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.FenvetiaActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * No-internet retry for FenvetiaActivity$4: pressing retry calls FetchNetwork again on the
 * activity reached through owner.
 */
public final class FenvetiaFetchRetryListenerAlt implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FenvetiaActivity$4 owner;

    public FenvetiaFetchRetryListenerAlt(FenvetiaActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.FetchNetwork();
    }
}

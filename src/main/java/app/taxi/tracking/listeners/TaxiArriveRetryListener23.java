/*
 * Retries the pickup-arrival request from the no-internet dialog: each onRetry calls
 * fetchArriveAtPickUp on owner.this$0, which requires the owner passed to the constructor to be
 * non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$23;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener23 implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$23 owner;
    @Override
    public final void onRetry() {
        owner.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener23(TaxiTrackingActivity$23 owner) {
        this.owner = owner;
    }
}

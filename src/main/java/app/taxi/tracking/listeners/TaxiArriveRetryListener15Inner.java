/*
 * Retries the pickup-arrival request from the no-internet dialog: each onRetry goes two levels up
 * through owner.this$1.this$0 and calls fetchArriveAtPickUp there, so owner must be non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener15Inner implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$15$1 owner;
    @Override
    public final void onRetry() {
        owner.this$1.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener15Inner(TaxiTrackingActivity$15$1 owner) {
        this.owner = owner;
    }
}

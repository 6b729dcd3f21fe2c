/*
 * Retries the pickup-arrival request from the no-internet dialog: each onRetry calls
 * fetchArriveAtPickUp on owner.this$0, so the owner given to the constructor must not be null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$14;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener14 implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$14 owner;
    @Override
    public final void onRetry() {
        owner.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener14(TaxiTrackingActivity$14 owner) {
        this.owner = owner;
    }
}

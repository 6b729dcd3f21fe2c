/*
 * Retries the pickup-arrival request from the no-internet dialog: each onRetry walks
 * owner.this$1.this$0 and calls fetchArriveAtPickUp on it, so owner must be non-null when retry
 * fires.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener17Inner implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$17$1 owner;
    @Override
    public final void onRetry() {
        owner.this$1.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener17Inner(TaxiTrackingActivity$17$1 owner) {
        this.owner = owner;
    }
}

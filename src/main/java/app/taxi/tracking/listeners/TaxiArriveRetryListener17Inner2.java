/*
 * On each retry from the no-internet dialog, onRetry reaches owner.this$1.this$0 and calls
 * fetchArriveAtPickUp there; the owner given to the constructor must not be null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener17Inner2 implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$17$2 owner;
    @Override
    public final void onRetry() {
        owner.this$1.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener17Inner2(TaxiTrackingActivity$17$2 owner) {
        this.owner = owner;
    }
}

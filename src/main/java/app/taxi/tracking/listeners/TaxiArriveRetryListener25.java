/*
 * When retry is tapped in the no-internet dialog, onRetry calls fetchArriveAtPickUp on
 * owner.this$0; the owner set in the constructor must be non-null by then.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$25;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener25 implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$25 owner;
    @Override
    public final void onRetry() {
        owner.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener25(TaxiTrackingActivity$25 owner) {
        this.owner = owner;
    }
}

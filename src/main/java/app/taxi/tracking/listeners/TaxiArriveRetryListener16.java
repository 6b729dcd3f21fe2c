/*
 * When the user taps retry in the no-internet dialog, onRetry calls fetchArriveAtPickUp on
 * owner.this$0; the owner passed in at construction must therefore be non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener16 implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$16 owner;
    @Override
    public final void onRetry() {
        owner.this$0.fetchArriveAtPickUp();
    }

    public TaxiArriveRetryListener16(TaxiTrackingActivity$16 owner) {
        this.owner = owner;
    }
}

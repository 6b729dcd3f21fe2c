/*
 * No-internet retry handler that calls fetchArriveAtPickUp again on the taxi tracking activity
 * reached through owner.this$0 whenever retry is pressed.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$18;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$18 owner;

    public TaxiArriveRetryListener(TaxiTrackingActivity$18 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchArriveAtPickUp();
    }
}

/*
 * No-internet retry handler that calls PassRide again on the taxi tracking activity reached
 * through owner.this$0 each time retry is pressed.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$21;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiPassRideRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$21 owner;

    public TaxiPassRideRetryListener(TaxiTrackingActivity$21 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.PassRide();
    }
}

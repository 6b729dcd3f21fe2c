/*
 * No-internet retry handler that repeats PassRide on the taxi tracking activity reached through
 * owner.this$0 whenever the user presses retry.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$22;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiPassRideRetryListenerAlt implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$22 owner;

    public TaxiPassRideRetryListenerAlt(TaxiTrackingActivity$22 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.PassRide();
    }
}

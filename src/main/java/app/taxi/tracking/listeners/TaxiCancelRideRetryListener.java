/*
 * No-internet retry handler that repeats fetchCancelRide on the activity reached through
 * owner.this$0 with the rideId captured at construction.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$20;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiCancelRideRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$20 owner;
    /**
     * Set once in the constructor, so every retry cancels the same ride id.
     */
    public final String rideId;

    public TaxiCancelRideRetryListener(TaxiTrackingActivity$20 owner, String rideId) {
        this.owner = owner;
        this.rideId = rideId;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchCancelRide(rideId);
    }
}

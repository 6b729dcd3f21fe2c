/*
 * No-internet retry handler that calls fetchRideInfo again on the taxi tracking activity reached
 * through owner.this$0 each time retry is pressed.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiRideInfoRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$13 owner;

    public TaxiRideInfoRetryListener(TaxiTrackingActivity$13 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchRideInfo();
    }
}

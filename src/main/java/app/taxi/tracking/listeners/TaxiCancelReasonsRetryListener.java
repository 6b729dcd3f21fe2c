/*
 * No-internet retry handler that calls fetchCancelReasons again on the taxi tracking activity
 * reached through owner.this$0 each time the user presses retry.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$19;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$19 owner;

    public TaxiCancelReasonsRetryListener(TaxiTrackingActivity$19 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchCancelReasons();
    }
}

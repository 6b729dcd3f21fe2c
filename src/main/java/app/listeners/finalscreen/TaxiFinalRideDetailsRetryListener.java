/*
 * Answers the no-internet dialog's retry by calling fetchRideDetails again on owner.this$0. The
 * owner is a TaxiFinalActivity$2 fixed at construction.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiFinalRideDetailsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final TaxiFinalActivity$2 owner;

    public TaxiFinalRideDetailsRetryListener(TaxiFinalActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchRideDetails();
    }
}

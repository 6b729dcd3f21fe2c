/*
 * Answers the no-internet dialog's retry by calling fetchRideCompleteApi on owner.this$0 with the
 * amount captured when this listener was created.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiFinalRideCompleteRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final TaxiFinalActivity$3 owner;
     /**
      * Set once at construction and passed unchanged on every retry, so repeated taps resend the
      * same value.
      */
     public final float amount;

    public TaxiFinalRideCompleteRetryListener(TaxiFinalActivity$3 owner, float amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchRideCompleteApi(amount);
    }
}

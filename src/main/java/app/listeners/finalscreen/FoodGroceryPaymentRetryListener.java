/*
 * Answers the no-internet dialog's retry by calling fetchPaymentCollection again on owner.this$0,
 * where owner is the FoodGroceryFinalActivity$3 fixed at construction.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryPaymentRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final FoodGroceryFinalActivity$3 owner;

    public FoodGroceryPaymentRetryListener(FoodGroceryFinalActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Any Exception from reaching or running fetchPaymentCollection is caught and dropped, so
        // onRetry never passes an exception back to the dialog.
        try {
            owner.this$0.fetchPaymentCollection();
        } catch (Exception e) {
        }
    }
}

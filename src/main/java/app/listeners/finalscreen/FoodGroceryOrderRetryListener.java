/*
 * Answers the no-internet dialog's retry by calling fetchOrder again on owner.this$0, where owner
 * is the FoodGroceryFinalActivity$2 passed to the constructor.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final FoodGroceryFinalActivity$2 owner;

    public FoodGroceryOrderRetryListener(FoodGroceryFinalActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Any Exception from reaching or running fetchOrder is caught and ignored, so the retry
        // callback never throws one back to the dialog.
        try {
            owner.this$0.fetchOrder();
        } catch (Exception e) {
        }
    }
}

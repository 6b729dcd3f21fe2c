/*
 * Answers the no-internet dialog's retry by calling fetchCompleteOrder again on owner.this$0. The
 * owner is a FoodGroceryFinalActivity$4 given once through the constructor.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class FoodGroceryCompleteOrderRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final FoodGroceryFinalActivity$4 owner;

    public FoodGroceryCompleteOrderRetryListener(FoodGroceryFinalActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Any Exception thrown while reaching or running fetchCompleteOrder is caught and
        // discarded, so onRetry always returns normally to the dialog.
        try {
            owner.this$0.fetchCompleteOrder();
        } catch (Exception e) {
        }
    }
}

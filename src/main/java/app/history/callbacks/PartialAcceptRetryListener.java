/*
 * No-internet retry handler that calls fetchPartialAccept again on the activity reached through
 * owner.this$0 each time retry is pressed.
 */
package app.history.callbacks;

import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

import java.util.Objects;

public final class PartialAcceptRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final FoodGrocerySpecificHistoryActivity$2 owner;

    public PartialAcceptRetryListener(FoodGrocerySpecificHistoryActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // A null owner throws NullPointerException here, before the try, so that failure is not
        // swallowed.
        Objects.requireNonNull(owner);
        // Any Exception from the repeated fetch is caught and dropped, so onRetry always returns
        // normally once owner is non-null.
        try {
            owner.this$0.fetchPartialAccept();
        } catch (Exception e) {
        }
    }
}

/*
 * On a click, opens an OrderRatingBottomDialog under the fragment tag "rating" through the
 * activity's support fragment manager. It passes whether the loaded payment info marks the rating
 * as mandatory, plus a new FoodGroceryFinalActivity$1 built on the same activity.
 */
package app.listeners.finalscreen;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity$1;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;

public final class FoodGroceryRatingClickListener implements View.OnClickListener {
     public final FoodGroceryFinalActivity activity;

    public FoodGroceryRatingClickListener(FoodGroceryFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Relies on activity.modelFoodgroceryPaymentInfo and its getData() being non-null at click
        // time; otherwise this chain throws a NullPointerException before the dialog is shown.
        OrderRatingBottomDialog.
                newInstance(activity.modelFoodgroceryPaymentInfo.getData().
                        isRating_mandatory(), new FoodGroceryFinalActivity$1(activity)).
                show(activity.
                        getSupportFragmentManager(), "rating");
    }


}

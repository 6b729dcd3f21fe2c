/*
 * Passes the dialog's result to its activity: the rating and comment are stored on the activity
 * first, then fetchCompleteOrder is called.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;

/**
 * The rating given in the dialog completes the order.
 */
public class FoodGroceryFinalActivity$1 implements OrderRatingBottomDialog.OnRatingListener {
    /**
     * The owning activity, set once by the constructor.
     */
    public final FoodGroceryFinalActivity this$0;

    public FoodGroceryFinalActivity$1(FoodGroceryFinalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRatingSubmit(float rating, String comment) {
        this$0.rating = rating;
        this$0.comment = comment;
        this$0.fetchCompleteOrder();
    }
}

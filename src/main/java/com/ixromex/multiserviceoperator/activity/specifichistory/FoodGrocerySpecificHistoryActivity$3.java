/*
 * Keeps a final reference to the history screen, set in its constructor, and declares no other
 * state or behaviour.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

/**
 * Holder for PartialAcceptRetryListenerAlt, which repeats PartialAcceptRetryListener's retry.
 */
public class FoodGrocerySpecificHistoryActivity$3 {
    public final FoodGrocerySpecificHistoryActivity this$0;

    public FoodGrocerySpecificHistoryActivity$3(FoodGrocerySpecificHistoryActivity this$0) {
        this.this$0 = this$0;
    }
}

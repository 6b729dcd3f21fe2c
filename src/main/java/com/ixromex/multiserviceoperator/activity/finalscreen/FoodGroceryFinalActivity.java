/*
 * onCreate reads ORDER_ID, binds the two labels and the rating button, and then fires the order
 * and payment requests one after the other without waiting. Their callbacks fill orderText and
 * paymentText independently, in whatever order the replies arrive. The public fields are shared
 * with those callbacks and with FoodGroceryRatingClickListener. orderId keys every request, the
 * payment callback sets modelFoodgroceryPaymentInfo, and rating and comment are what
 * fetchCompleteOrder sends.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import app.listeners.finalscreen.FoodGroceryRatingClickListener;

import java.util.HashMap;

/**
 * The end of a food or grocery order: the order, the payment to collect, and the rating that
 * completes it.
 */
public class FoodGroceryFinalActivity extends BaseActivity {
    public String orderId;
    public TextView orderText;
    public TextView paymentText;
    public ModelFoodgroceryPaymentInfo modelFoodgroceryPaymentInfo;
    /**
     * Defaults to 0 and is sent as text by fetchCompleteOrder.
     */
    public float rating;
    /**
     * Starts as an empty string, so fetchCompleteOrder sends a value even if no comment was set.
     */
    public String comment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_grocery_final);
        attachRootView(findViewById(R.id.root));
        // getStringExtra returns null when ORDER_ID is absent, and that null then goes into every
        // params map as order_id.
        orderId = getIntent().getStringExtra("ORDER_ID");
        orderText = findViewById(R.id.order_text);
        paymentText = findViewById(R.id.payment_text);
        // The button is bound before both fetches start; the payment callback is what enables it.
        findViewById(R.id.rating_button).setOnClickListener(new FoodGroceryRatingClickListener(this));
        fetchOrder();
        fetchPaymentCollection();
    }

    /**
     * Builds a new map on each call, so fetchCompleteOrder can add rating and comment without
     * affecting the other requests.
     */
    private HashMap<String, String> orderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return params;
    }

    public void fetchOrder() {
        getApiManager().postRequest(EndPoints.FoodGroceryOrder, new FoodGroceryFinalActivity$2(this), orderParams());
    }

    public void fetchPaymentCollection() {
        getApiManager().postRequest(EndPoints.PaymentCollection, new FoodGroceryFinalActivity$3(this), orderParams());
    }

    public void fetchCompleteOrder() {
        HashMap<String, String> params = orderParams();
        // String concatenation turns the float into text, e.g. 4.5f becomes "4.5" and the default
        // 0 becomes "0.0".
        params.put("rating", "" + rating);
        params.put("comment", comment);
        getApiManager().postRequest(EndPoints.CompleteOrder, new FoodGroceryFinalActivity$4(this), params);
    }
}

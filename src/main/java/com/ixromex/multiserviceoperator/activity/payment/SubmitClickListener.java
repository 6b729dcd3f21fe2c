/*
 * Checks that a phone number was entered, then posts the online payment request with the chosen
 * option and the top-up amount. It passes the response to a new MakePaymentCallback that keeps
 * this listener for access to the activity.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

class SubmitClickListener implements View.OnClickListener {
    final DjoActivity activity;

    SubmitClickListener(DjoActivity activity){
        this.activity=activity;
    }


    @Override
    public void onClick(View view) {
        // Only completely empty text is rejected; whitespace counts as a number.
        if (activity.customer_id.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter number", Toast.LENGTH_SHORT).show();
        } else {
            // A missing extra stores and sends the text "null"; if the intent has no extras at
            // all, getExtras() returns null and the click throws.
            activity.AMOUNT = "" + activity.getIntent().getExtras().getString("TOP_UP_AMOUNT");
            HashMap<String,String> requestParams = new HashMap<>();
            requestParams.put("payment_method_id", "4");
            requestParams.put("calling_from", "DRIVER");
            requestParams.put("payment_option_id", "75");
            requestParams.put("amount", activity.AMOUNT);
            requestParams.put("option_slug", activity.option_slug);
            requestParams.put("phone", activity.customer_id.getText().toString());
            // The otp field is added only for Orange money, with a fixed value.
            if (activity.option_slug.equals("orange_money")) {
                requestParams.put("otp", "00000001");
            }
            // Every click creates its own callback, so repeated taps start separate payments, each
            // with its own polling.
            activity.getApiManager().postRequest(EndPoints.MakePaymentOnline, new MakePaymentCallback(SubmitClickListener.this),requestParams);



        }
    }
}

/*
 * Handles each Payment_Status poll scheduled by MakePaymentCallback's statusCheck Runnable.
 * onProgress shows the activity's progress dialog when the request starts and hides it otherwise.
 * On a result of one, it parses Status. WAIT posts the same Runnable again after 30 s, so polling
 * repeats until the status changes. Success and DONE send the wallet-credit request the same way
 * MakePaymentCallback does. An error or zero result stops the polling, because nothing posts the
 * Runnable again.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

class StatusCallback implements OnApiCallListeners {

    /**
     * Gives access to statusCheck and, through submitListener, to the activity.
     */
    final MakePaymentCallback paymentCallback;

    StatusCallback(MakePaymentCallback callback) {
        paymentCallback = callback;
    }

    @Override
    public void onProgress(String tag, String message) {
        // Prefixing with "" turns a null message into "null", so it falls to the hide branch.
        if (("" + message).equals(ApiListenerKeys.ON_START)) {
            paymentCallback.submitListener.activity.progressDialog.show();
        } else {
            paymentCallback.submitListener.activity.progressDialog.hide();
        }


    }

    @Override
    public void onError(String tag, ANError error) {

    }

    @Override
    public void onApiParseException(String tag, String message) {

    }

    @Override
    public void onResultOne(String tag, String response) {
        // Hidden before parsing, so it is already gone if parsing throws. No catch surrounds
        // parsing here, so a bad body or a null data object throws out of this method.
        paymentCallback.submitListener.activity.progressDialog.hide();
        DjoActivity.Status status = MainApplication.getgson().fromJson(response, DjoActivity.Status.class);
        // statusCheck cannot be null here, because it is assigned before being posted and this
        // callback is only created inside that Runnable.
        if (status.data.payment_status.equals("WAIT")) {
            // still pending: check again after 30 seconds
            new Handler().postDelayed(paymentCallback.statusCheck, 30000);
        }
        // These are separate ifs, but the three strings differ, so at most one branch runs. Any
        // other status ends polling silently.
        if (status.data.payment_status.equals("Success")) {

            try {
                HashMap<String, String> params = new HashMap<>();


                // Uses the same AMOUNT that was sent with the original payment request.
                params.put("amount", "" + paymentCallback.submitListener.activity.AMOUNT);
                params.put("payment_method", "1");
                params.put("receipt_number", "Test");
                params.put("description", "Test");
                try {

                    // If the credit succeeds, WalletActivity opens and this activity finishes;
                    // failures only show a toast.
                    paymentCallback.submitListener.activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                        @Override
                        public void onProgress(String tag, String message) {

                        }

                        @Override
                        public void onError(String tag, ANError error) {

                            Toast.makeText(paymentCallback.submitListener.activity, "" + error, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(paymentCallback.submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelAddMoney addMoney = MainApplication.getgson().fromJson(response, ModelAddMoney.class);
                            Toast.makeText(paymentCallback.submitListener.activity, "" + addMoney.getMessage(), Toast.LENGTH_SHORT).show();
                            paymentCallback.submitListener.activity.startActivity(new Intent(paymentCallback.submitListener.activity, WalletActivity.class));
                            paymentCallback.submitListener.activity.finish();


                        }

                        @Override
                        public void onResultZero(String tag, String message) {
                            Toast.makeText(paymentCallback.submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                        }
                    }, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs immediately after posting, before the credit response arrives.
                paymentCallback.submitListener.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same steps as the Success branch above.
        if (status.data.payment_status.equals("DONE")) {
            try {
                HashMap<String, String> params = new HashMap<>();


                params.put("amount", "" + paymentCallback.submitListener.activity.AMOUNT);
                params.put("payment_method", "1");
                params.put("receipt_number", "Test");
                params.put("description", "Test");
                try {

                    paymentCallback.submitListener.activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                        @Override
                        public void onProgress(String tag, String message) {

                        }

                        @Override
                        public void onError(String tag, ANError error) {

                            Toast.makeText(paymentCallback.submitListener.activity, "" + error, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(paymentCallback.submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelAddMoney addMoney = MainApplication.getgson().fromJson(response, ModelAddMoney.class);
                            Toast.makeText(paymentCallback.submitListener.activity, "" + addMoney.getMessage(), Toast.LENGTH_SHORT).show();
                            paymentCallback.submitListener.activity.startActivity(new Intent(paymentCallback.submitListener.activity, WalletActivity.class));
                            paymentCallback.submitListener.activity.finish();


                        }

                        @Override
                        public void onResultZero(String tag, String message) {
                            Toast.makeText(paymentCallback.submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                        }
                    }, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                paymentCallback.submitListener.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing, so polling stops without any message and the wait dialog stays open.
     */
    @Override
    public void onResultZero(String tag, String message) {

    }
}

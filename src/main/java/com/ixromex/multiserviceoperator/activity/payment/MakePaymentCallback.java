/*
 * Handles the response to the online payment request sent by SubmitClickListener. When result is
 * "1", data.status picks one of three paths. WAIT shows the wait dialog and schedules a status
 * check after 30 s; Success and DONE post the amount to the wallet-credit endpoint. The scheduled
 * Runnable is stored in statusCheck so that StatusCallback can post it again for later polls. Both
 * classes reach the activity through submitListener.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

class MakePaymentCallback implements OnApiCallListeners {
    final SubmitClickListener submitListener;
    /**
     * Set only on the WAIT path. StatusCallback reposts this same Runnable, so every poll sends
     * the referenceId captured from the first response.
     */
    Runnable statusCheck;

    MakePaymentCallback(SubmitClickListener listener){
        submitListener=listener;

    }
    @Override
    public void onProgress(String tag, String message) {

    }

    @Override
    public void onError(String tag, ANError error) {

    }

    @Override
    public void onApiParseException(String tag, String message) {

    }

    @Override
    public void onResultOne(String tag, String response) {
        final DjoActivity.Root root;
        try {
            // A null response becomes the text "null", which Gson turns into a null root; the
            // field access that follows then throws, and the outer catch ends the method quietly.
            root = MainApplication.getgson().fromJson("" + response, DjoActivity.Root.class);

            // Any result other than "1", or any status other than the three below, leaves the
            // screen as it is.
            if (root.result.equals("1")) {

                if (root.data.status.equals("WAIT")) {

                    // The wait dialog is shown before the first check is scheduled and stays up
                    // through all later polls.
                    submitListener.activity.showDialog();

                    // check the payment status again after 30 seconds
                    new Handler().postDelayed(statusCheck = new Runnable() {
                        @Override
                        public void run() {

                            // The map is rebuilt on every run. Each response goes to a new
                            // StatusCallback that may post this Runnable again after another 30 s.
                            HashMap<String,String> requestParams = new HashMap<>();
                            requestParams.put("CallingFrom", "DRIVER");
                            requestParams.put("referenceId", "" + root.data.transaction_id);

                            submitListener.activity.getApiManager().postRequest(EndPoints.Payment_Status, new StatusCallback(MakePaymentCallback.this), requestParams);


                        }

                    }, 30000);
                } else if (root.data.status.equals("Success")) {

                    try {
                        HashMap<String,String> params = new HashMap<>();


                        // The amount is the value stored when the user submitted. payment_method
                        // and the two text fields are fixed strings.
                        params.put("amount", "" + submitListener.activity.AMOUNT);
                        params.put("payment_method", "1");
                        params.put("receipt_number", "Test");
                        params.put("description", "Test");
                        try {

                            // If the credit succeeds, the inner callback shows the server message,
                            // opens WalletActivity and finishes this screen; errors and zero
                            // results only show a toast.
                            submitListener.activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                                @Override
                                public void onProgress(String tag, String message) {

                                }

                                @Override
                                public void onError(String tag, ANError error) {

                                    Toast.makeText(submitListener.activity, "" + error, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onApiParseException(String tag, String message) {
                                    Toast.makeText(submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onResultOne(String tag, String response) {
                                    ModelAddMoney addMoney = MainApplication.getgson().fromJson(response, ModelAddMoney.class);
                                    Toast.makeText(submitListener.activity, "" + addMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                    submitListener.activity.startActivity(new Intent(submitListener.activity, WalletActivity.class));
                                    submitListener.activity.finish();


                                }

                                @Override
                                public void onResultZero(String tag, String message) {
                                    Toast.makeText(submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                                }
                            }, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // This runs right after the credit request is posted, before its response
                        // arrives. The activity is therefore already finishing when the inner
                        // callbacks toast or start WalletActivity.
                        submitListener.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (root.data.status.equals("DONE")) {

                    try {
                        HashMap<String,String> params = new HashMap<>();


                        params.put("amount", "" + submitListener.activity.AMOUNT);
                        params.put("payment_method", "1");
                        params.put("receipt_number", "Test");
                        params.put("description", "Test");
                        try {

                            submitListener.activity.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                                @Override
                                public void onProgress(String tag, String message) {

                                }

                                @Override
                                public void onError(String tag, ANError error) {

                                    Toast.makeText(submitListener.activity, "" + error, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onApiParseException(String tag, String message) {
                                    Toast.makeText(submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onResultOne(String tag, String response) {
                                    ModelAddMoney addMoney = MainApplication.getgson().fromJson(response, ModelAddMoney.class);
                                    Toast.makeText(submitListener.activity, "" + addMoney.getMessage(), Toast.LENGTH_SHORT).show();
                                    submitListener.activity.startActivity(new Intent(submitListener.activity, WalletActivity.class));
                                    submitListener.activity.finish();


                                }

                                @Override
                                public void onResultZero(String tag, String message) {
                                    Toast.makeText(submitListener.activity, "" + message, Toast.LENGTH_SHORT).show();

                                }
                            }, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        submitListener.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * A zero result is ignored: no toast is shown and no polling starts.
     */
    @Override
    public void onResultZero(String tag, String message) {

    }
}

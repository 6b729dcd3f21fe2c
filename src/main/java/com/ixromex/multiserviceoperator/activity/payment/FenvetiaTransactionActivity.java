/*
 * Shows the recipient name, phone, network and top-up amount passed in the starting intent, and
 * posts them to the debit endpoint when Continue is tapped. A successful debit returns a reference
 * id, which opens a full-screen countdown dialog. When the countdown ends, the dialog is dismissed
 * and the same details plus the reference id go to the status endpoint. A successful status reply
 * closes the screen. The flow runs DebitedApi, then showDailog, then startTimer, then
 * callstatusCheck; the dialog, timer_text and cTimer fields carry state between these steps, and
 * onDestroy cancels the timer.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class FenvetiaTransactionActivity extends BaseActivity {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.edt_enter_phone)
    public TextView edt_enter_phone;
    @BindView(R.id.network_provider)
    public TextView network_provider;
    @BindView(R.id.amount)
    public EditText amount;
    @BindView(R.id.btnContinue)
    public CardView btnContinue;
    @BindView(R.id.change_details)
    public CardView change_details;
    @BindView(R.id.root)
    public LinearLayout root;


    /**
     * Filled in onCreate from intent extras; the "" + prefix turns a missing extra into the text
     * "null" rather than a null reference.
     */
    public String name_TEXT = "";
    public String phone = "";
    public String network = "";
    public String TOP_UP_AMOUNT = "";
    /**
     * Shared by both API calls: shown on the ON_START progress event and dismissed on any other
     * progress event.
     */
    public ProgressDialog progressDialog;
    /**
     * Kept in a field so the timer's onFinish can dismiss the countdown dialog it did not create.
     */
    public Dialog dialog;
    private SessionManager sessionManager;


    /**
     * Looked up inside the dialog layout, not the activity layout, so it is only set once
     * showDailog has run.
     */
    public TextView timer_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenvetia_transaction);
        // Must run before any bound view is touched below; the bound fields are null until then.
        ButterKnife.bind(this);
        sessionManager= new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        name_TEXT = "" + getIntent().getStringExtra("name");
        phone = "" + getIntent().getStringExtra("phone");
        network = "" + getIntent().getStringExtra("network");
        TOP_UP_AMOUNT = "" + getIntent().getStringExtra("TOP_UP_AMOUNT");
        name.setText("" + name_TEXT);
        edt_enter_phone.setText("" + phone);
        network_provider.setText("" + network);
        amount.setText("" + TOP_UP_AMOUNT);
        EventBus.getDefault().register(this);

        // Color.parseColor throws IllegalArgumentException on an unparsable string, so the stored
        // primary colour must be a valid colour string such as "#RRGGBB".
        root.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        change_details.setCardBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        btnContinue.setCardBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

        change_details.setOnClickListener(v -> {
            // Opens the details screen with an empty amount; this activity is not finished here
            // and stays on the back stack.
            startActivity(new Intent(this, FenvetiaActivity.class).putExtra("TOP_UP_AMOUNT", ""));
        });
        btnContinue.setOnClickListener(v -> {

            DebitedApi();
        });

    }

    /**
     * Reads the current view text rather than the intent fields, so an amount edited in the
     * EditText is what gets debited.
     */
    public final void DebitedApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", "" + edt_enter_phone.getText().toString());
        map.put("network", "" + network_provider.getText().toString());
        map.put("amount", "" + amount.getText().toString());
        map.put("transaction_for", "DRIVER");
        getApiManager().postRequest(EndPoints.DEBIT_API, new OnApiCallListeners() {

            @Override
            public void onApiParseException(String tag, String msg) {
                showErrorDialoge("" + tag, "" + msg);
            }

            @Override
            public void onError(String tag, ANError error) {
                // The retry lambda passed to the shared error handler re-runs the whole debit
                // request with the views' values at that moment.
                handleApiErroCode(error, () -> DebitedApi());
            }

            @Override
            public void onProgress(String tag, String event) {

                if (("" + event).equals(ApiListenerKeys.ON_START)) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                progressDialog.dismiss();

                // The reference id from the parsed debit response is the only value carried
                // forward into the countdown and the later status check.
                ModelTransactionResponse model = MainApplication.getgson().fromJson("" + response,
                        ModelTransactionResponse.class);
                showDailog(model.data.getReference_id());

            }

            @Override
            public void onResultZero(String tag, String model) {
                showSnackbarWithokButton("" + model);
            }

        }, map);
    }

    /**
     * Sends the same four fields as the debit call plus the reference id, so the views must still
     * hold what was debited.
     */
    private void callstatusCheck(String reference_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", "" + edt_enter_phone.getText().toString());
        map.put("network", "" + network_provider.getText().toString());
        map.put("amount", "" + amount.getText().toString());
        map.put("transaction_for", "DRIVER");
        map.put("reference_id", "" + reference_id);
        getApiManager().postRequest(EndPoints.CHECK_STATUS, new OnApiCallListeners() {

            @Override
            public void onApiParseException(String tag, String msg) {
                showErrorDialoge("" + tag, "" + msg);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, () -> callstatusCheck(reference_id));
            }

            @Override
            public void onProgress(String tag, String event) {

                if (("" + event).equals(ApiListenerKeys.ON_START)) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                // The activity is finished before parsing, but the Toast still uses this activity
                // as its context.
                finish();
                ModelCheckStatus model = MainApplication.getgson().fromJson("" + response,
                        ModelCheckStatus.class);
                Toast.makeText(FenvetiaTransactionActivity.this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResultZero(String tag, String model) {
                showSnackbarWithokButton("" + model);
            }

        }, map);
    }


    private void showDailog(String refer_id) {
        // A full-screen translucent dialog that cannot be cancelled, so Back cannot skip the
        // countdown and the status check.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dailog);

        // Assigned before startTimer because every onTick writes to this view.
        timer_text = dialog.findViewById(R.id.timer_text);

        startTimer("" + refer_id);


        dialog.show();
    }

    public CountDownTimer cTimer = null;

    // Counts down three minutes, then closes the dialog and checks the transaction status, whose answer closes the screen
    public void startTimer(String refer_id) {
        // Runs 180000 ms with a tick every 1000 ms. For example, with 125000 ms left, min = 125000
        // / 60000 % 60 = 2 and sec = 125000 / 1000 % 60 = 5, so the label reads "Timer :02:05".
        cTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                NumberFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timer_text.setText("Timer :" + f.format(min) + ":" + f.format(sec));
                Toast.makeText(FenvetiaTransactionActivity.this, "" + f.format(sec), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFinish() {
                try {
                    // A failure to dismiss the dialog is swallowed so that the status check below
                    // still runs.
                    dialog.dismiss();
                } catch (Exception e) {

                }

                try {
                    callstatusCheck(refer_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        cTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a later onFinish from dismissing a dialog or sending a status check
        // after the screen is gone.
        if (cTimer != null) cTimer.cancel();
        super.onDestroy();
    }

}

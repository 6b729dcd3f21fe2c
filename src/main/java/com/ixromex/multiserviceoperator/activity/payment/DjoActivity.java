/*
 * Runs a mobile-money top-up screen that asks the user to pick a payment option as soon as it
 * opens, then takes a phone number and submits it. Choosing an option sets option_slug, reveals
 * the input area and decides whether the o_ll card is shown. SubmitClickListener reads this
 * activity's fields to build the payment request. The payment and status callbacks later use
 * AMOUNT, progressDialog, showDialog and finish. Root and Status are the JSON shapes Gson fills
 * from the payment and status-check responses.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

import java.util.ArrayList;

public class DjoActivity extends BaseActivity {

    /**
     * AMOUNT is filled by SubmitClickListener from the TOP_UP_AMOUNT extra, and the callbacks
     * reuse it when they credit the wallet.
     */
    public String webdata, id, AMOUNT;
    public WebView webView;
    public EditText customer_id;
    public Button submit_customer_id;
    public CardView otpll;
    public TextView type;
    public LinearLayout root;
    /**
     * Stays empty until a dialog choice is made, and is sent as the option_slug request parameter.
     */
    public String option_slug = "";
    public ProgressDialog progressDialog;
    /**
     * Holds the display labels, and the dialog handler compares the chosen label against these
     * exact strings, so renaming an entry means changing the matching check too.
     */
    public ArrayList arrayList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_djo);
        arrayList.add("Orange money");
        arrayList.add("Moov money");

        progressDialog = new ProgressDialog(DjoActivity.this);
        progressDialog.setMessage("Loading...");

        customer_id = findViewById(R.id.customer_id);
        type = findViewById(R.id.type);
        root = findViewById(R.id.root);

        otpll = findViewById(R.id.o_ll);

        submit_customer_id = findViewById(R.id.submit_customer_id);
        // Kept hidden until an option is picked; if the option dialog is dismissed without a
        // choice, the input area never appears.
        root.setVisibility(View.GONE);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(DjoActivity.this);
        builderSingle.setTitle("Select payment options");
        // Filled from arrayList in the same order, so the dialog's which index points back into
        // arrayList.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DjoActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int a = 0; a < arrayList.size(); a++)
            arrayAdapter.add("" + arrayList.get(a));
        submit_customer_id.setOnClickListener(new SubmitClickListener(this));
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Orange money also shows the o_ll card, while Moov money hides it; any other
                // label would leave option_slug unchanged.
                if (arrayList.get(which).toString().equals("Orange money")) {
                    option_slug = "orange_money";
                    otpll.setVisibility(View.VISIBLE);
                    root.setVisibility(View.VISIBLE);
                }
                if (arrayList.get(which).toString().equals("Moov money")) {
                    option_slug = "moov_money";
                    root.setVisibility(View.VISIBLE);
                    otpll.setVisibility(View.GONE);
                }
            }
        });
        builderSingle.show();


    }

    /**
     * Shows a full-screen translucent dialog using dialog_billbox, which the payment callback
     * displays while a payment waits. No reference is kept, so the back key is the only way shown
     * here to close it; touching outside does not.
     */
    public void showDialog() {
        Dialog dialog_loader = new Dialog(DjoActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog_loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog_loader.getWindow();
        dialog_loader.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_loader.setContentView(R.layout.dialog_billbox);
        dialog_loader.setCanceledOnTouchOutside(false);
        dialog_loader.show();

    }

    /**
     * Gson fills this from the MakePaymentOnline response: result "1" marks an accepted request,
     * data.status is compared with WAIT, Success and DONE, and data.transaction_id is sent as
     * referenceId when polling.
     */
    public class Root {
        public String result;
        public String message;
        public Data data;
        public String version;

        public class Data {

            public String status;
            public int transaction_id;

        }

    }

    /**
     * Gson fills this from the Payment_Status response, and only data.payment_status is read from
     * it.
     */
    public class Status {
        public String result;
        public String message;
        public Data data;
        public String version;

        public class Data {

            public String payment_status;

        }

    }
}

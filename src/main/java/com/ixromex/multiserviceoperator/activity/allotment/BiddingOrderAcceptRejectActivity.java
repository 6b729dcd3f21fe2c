/*
 * Shows one bidding order's details and lets the operator accept it, reject it or send a counter
 * offer. onCreate binds the views and hides the payment and additional sections. It then applies
 * the session's primary colour and uses the stored configuration to decide whether the accept
 * option and the customer-offer section appear. onResume fetches the order by the session's
 * bidding id, and setDataonView renders the parsed response. The accept and reject buttons post
 * their action straight away, while counter first opens a dialog that stores amount and desc in
 * fields for the request to read. A successful action closes the screen.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

public class BiddingOrderAcceptRejectActivity  extends BaseActivity {
    /**
     * Counter-offer description; the dialog's done button overwrites it just before a COUNTER
     * request, and only that action sends it.
     */
    public String desc = "";
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.taskText)
    public TextView orderIdText;
    @BindView(R.id.userImage)
    public RoundedImageView userImage;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userPhone)
    public TextView userPhone;
    @BindView(R.id.callTextBtn)
    public TextView callTextBtn;
    @BindView(R.id.chatTextBtn)
    public TextView chatTextBtn;
    @BindView(R.id.navifgateTextBtn)
    public TextView navifgateTextBtn;
    @BindView(R.id.timingText)
    public TextView timingText;
    @BindView(R.id.addressText)
    public TextView addressText;
    @BindView(R.id.servicesText)
    public TextView servicesText;
    @BindView(R.id.desctext)
    public TextView desctext;
    @BindView(R.id.statusText)
    public TextView statusText;
    @BindView(R.id.expiryText)
    public TextView expiryText;
    @BindView(R.id.ride_line)
    public TextView ride_line;
    @BindView(R.id.additionalHeading)
    public TextView additionalHeading;
    @BindView(R.id.loadingLayout)
    public LinearLayout loadingLayout;
    @BindView(R.id.loadingLayoutloading)
    public LinearLayout loadingLayoutloading;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.work_photts)
    public LinearLayout work_photts;
    @BindView(R.id.viewAdditional)
    public View viewAdditional;
    @BindView(R.id.additionalText)
    public TextView additionalText;
    @BindView(R.id.additional_charges_text)
    public TextView additional_charges_text;
    @BindView(R.id.payment_itemContainer)
    public LinearLayout payment_itemContainer;
    @BindView(R.id.spinner)
    public SpinKitView spinner;
    @BindView(R.id.spinner2)
    public SpinKitView spinner2;
    @BindView(R.id.customerdetailslayout)
    public LinearLayout customerdetailslayout;
    @BindView(R.id.customerdetailsView)
    public View customerdetailsView;
    @BindView(R.id.oaymentdetails)
    public TextView oaymentdetails;
    @BindView(R.id.bidding_module)
    public LinearLayout bidding_module;
    @BindView(R.id.buttonContainer)
    public LinearLayout buttonContainer;
    @BindView(R.id.accept)
    public RadioButton accept;
    @BindView(R.id.Reject)
    public RadioButton Reject;
    @BindView(R.id.counter)
    public RadioButton counter;
    @BindView(R.id.customer_offer_view)
    public View customer_offer_view;
    @BindView(R.id.image_layout)
    public LinearLayout image_layout;
    @BindView(R.id.image_one)
    public ImageView image_one;
    @BindView(R.id.image_two)
    public ImageView image_two;
    @BindView(R.id.image_three)
    public ImageView image_three;
    @BindView(R.id.image_four)
    public ImageView image_four;
    @BindView(R.id.image_view)
    public View image_view;
    @BindView(R.id.image_text)
    public TextView image_text;
    @BindView(R.id.bidding_amount)
    public TextView bidding_amount;
    @BindView(R.id.bidding_module_details)
    public LinearLayout bidding_module_details;
    @BindView(R.id.biddingstep)
    public LinearLayout biddingstep;
    /**
     * Parsed once in onCreate from the session's stored configuration JSON; read only for the
     * user-bidding switch.
     */
    public ModelConfiguration modelConfiguration;
    /**
     * Counter amount as typed text; null until the dialog's done button sets it, and sent only
     * with COUNTER.
     */
    public String amount;
    private static LoadingDialogue loadingDialogue;
    private String OTP = "NA";
    /**
     * Replaced by each successful fetch, so it always reflects the latest response.
     */
    private ModelBiddingOrderDetails modelBiddingOrderDetails;
    public  int chargesedt ;

    public static JSONArray array = new JSONArray();

    public static JSONArray addcharge = new JSONArray();
    public JSONObject object;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_order_accept_reject);
        // Must follow setContentView, because binding searches the inflated decor view; every
        // bound field below is null before this line.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        clearNotification();
        // None of the code below makes these sections visible again, so they stay hidden for the
        // life of the screen.
        payment_itemContainer.setVisibility(View.GONE);
        additionalHeading.setVisibility(View.GONE);
        viewAdditional.setVisibility(View.GONE);
        additional_charges_text.setVisibility(View.GONE);
        customerdetailslayout.setVisibility(View.GONE);
        customerdetailsView.setVisibility(View.GONE);
        oaymentdetails.setVisibility(View.GONE);
        // The primary colour must be a string Color.parseColor accepts, such as #RRGGBB, otherwise
        // these calls throw during onCreate.
        changeStatusbarColour(getSessionmanager().getPrimaryColor() + "");
        spinner.setColor(Color.parseColor(getSessionmanager().getPrimaryColor() + ""));
        spinner2.setColor(Color.parseColor(getSessionmanager().getPrimaryColor() + ""));
        modelConfiguration = getGson().fromJson(getSessionmanager().getConfig() + "", ModelConfiguration.class);

        // When user bidding is disabled, the option to accept the customer's offer is removed
        // along with the offer display, while Reject and counter stay available either way.
        if (modelConfiguration.getData().getHandyman_bidding().user_bid_enable == false){
            bidding_module.setVisibility(View.GONE);
            accept.setVisibility(View.GONE);
            customer_offer_view.setVisibility(View.GONE);
        }else {
            bidding_module.setVisibility(View.VISIBLE);
            accept.setVisibility(View.VISIBLE);
            customer_offer_view.setVisibility(View.VISIBLE);
        }
        // Counter does not call the server directly; the dialog must first collect an amount.
        counter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDialog();
            }
        });


        // Accept and reject send their action without confirmation.
        accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                callAcceptRejectCounterAPI("ACCEPT");
            }
        });
        Reject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                callAcceptRejectCounterAPI("REJECT");
            }
        });

    }

    /**
     * Posts the session's bidding id to the details endpoint. onProgress swaps in the loading
     * layout, and each outcome swaps the content layout back. Called from onResume and again after
     * a cancellation alert, so the screen refreshes each time it regains focus.
     */
    public final void fetchOrderDtails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("handyman_bidding_order_id", getSessionmanager().getBiddingId() + "");
        getApiManager().postRequest(EndPoints.BiddingOrderDetails, new OnApiCallListeners() {

            @Override
            public void onProgress(String where, String message) {

                setLoading(true);
            }

            @Override
            public void onResultOne(String where, String result) {

                setLoading(false);
                // Any exception while rendering, for example a NullPointerException from a missing
                // list in the response, is shown in an error dialog instead of crashing the
                // activity.
                try {
                    setDataonView(result);
                } catch (Exception e) {

                    showErrorDialoge("Data Setting problem ", e + "", () -> {

                    });
                }
            }

            @Override
            public void onResultZero(String where, String result) {
                // Only restores the content layout, so whatever text the views already held stays
                // on screen.
                setLoading(false);
            }

            @Override
            public void onError(String where, ANError error) {

                // The callback given here finishes the activity.
                handleApiErroCode(error, () -> {

                    finish();
                });
                setLoading(false);
            }

            @Override
            public void onApiParseException(String where, String message) {
                setLoading(false);
                showErrorDialoge("Parsing Exception: ", message + "", () -> {

                });
            }
        }, params);
    }


    private void setDataonView(String result) {


        modelBiddingOrderDetails = MainApplication.getgson().fromJson(result + "", ModelBiddingOrderDetails.class);
        // biddingstep is only ever made visible, and only when the status is not Completed,
        // compared case-insensitively; a null status throws and is caught by the caller.
        if(!modelBiddingOrderDetails.getData().getOrder_status().equalsIgnoreCase("Completed")){

            biddingstep.setVisibility(View.VISIBLE);
        }

        // A null or empty description hides the whole details block.
        if (modelBiddingOrderDetails.getData().getDescription() == null || modelBiddingOrderDetails.getData().getDescription().equals("")){

            bidding_module_details.setVisibility(View.GONE);
        }else {

            bidding_module_details.setVisibility(View.VISIBLE);
            desctext.setText(modelBiddingOrderDetails.getData().getDescription()+"");
        }

        // Zero images hide the image section, and one to four images are loaded into the slots in
        // order. With 3 images, image_one to image_three are filled and image_four is untouched.
        // More than four matches no branch, so the section keeps its previous visibility and no
        // images load.
        if(modelBiddingOrderDetails.getData().getUpload_images().size() == 0){

            image_layout.setVisibility(View.GONE);
            image_text.setVisibility(View.GONE);
            image_view.setVisibility(View.GONE);
        }else if(modelBiddingOrderDetails.getData().getUpload_images().size() == 1){
            image_layout.setVisibility(View.VISIBLE);
            image_text.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
           Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(0)).into(image_one);

        }else if(modelBiddingOrderDetails.getData().getUpload_images().size() == 2){
            image_layout.setVisibility(View.VISIBLE);
            image_text.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(0)).into(image_one);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(1)).into(image_two);


        }
        else if(modelBiddingOrderDetails.getData().getUpload_images().size() == 3){
            image_layout.setVisibility(View.VISIBLE);
            image_text.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(0)).into(image_one);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(1)).into(image_two);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(2)).into(image_three);

        }else if(modelBiddingOrderDetails.getData().getUpload_images().size() == 4){
            image_layout.setVisibility(View.VISIBLE);
            image_text.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(0)).into(image_one);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(1)).into(image_two);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(2)).into(image_three);
            Glide.with(this).load(modelBiddingOrderDetails.getData().getUpload_images().get(3)).into(image_four);

        }

        // Concatenating with an empty string turns the price value into text.
        bidding_amount.setText(modelBiddingOrderDetails.getData().getPayment_detail().getUser_offer_price() +"");
        orderIdText.setText("Order id #" + modelBiddingOrderDetails.getData().getOrder_id());
        statusText.setText("" + modelBiddingOrderDetails.getData().getOrder_status());
        addressText.setText("" + modelBiddingOrderDetails.getData().getDrop_location());
        // Each pass appends the next service's name after a comma. An empty list leaves the
        // previous text unchanged.
        for (int i = 0; i < modelBiddingOrderDetails.getData().getService_type().size(); i++) {
            // The first pass uses an empty prefix, so text left from an earlier fetch is replaced.
            // The names Plumbing and Painting give "Plumbing" and then "Plumbing, Painting".
            servicesText.setText((i == 0 ? "" : servicesText.getText() + ", ") + modelBiddingOrderDetails.getData().getService_type().get(i).getName()+"");
        }

        // Booking date and slot text are joined by a single space.
        timingText.setText(modelBiddingOrderDetails.getData().getBooking_date()+" "+modelBiddingOrderDetails.getData().getSlot_time_text());


    }

    /**
     * Shows either the loading layout or the content, never both.
     */
    private void setLoading(boolean state) {
        if (state) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same swap as setLoading, but with the second loading layout.
     */
    private void setLoadingLayout(boolean state) {
        if (state) {
            loadingLayoutloading.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            loadingLayoutloading.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The action name is sent as given. Amount and description are added only for COUNTER,
     * compared case-insensitively, so the amount field must be set first, which showDialog does.
     * Success finishes the activity, and a zero result leaves the screen open with its content
     * restored.
     */
    public void callAcceptRejectCounterAPI(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("handyman_bidding_order_id",getSessionmanager().getBiddingId()+"");
        params.put("action",action+"");
        if (action.equalsIgnoreCase("COUNTER")){
            params.put("amount", amount+"");
            params.put("description", desc+"");
        }

        getApiManager().postRequest(EndPoints.AcceptRejectCounterBiddingOrder, new OnApiCallListeners() {
            @Override
            public void onProgress(String where, String message) {

                setLoading(true);
            }

            @Override
            public void onResultOne(String where, String result) {
               setLoading(false);
                finish();
            }

            @Override
            public void onResultZero(String where, String result) {
                setLoading(false);
            }

            @Override
            public void onError(String where, ANError error) {
                // The callback here is empty, so the screen stays open after the error is handled.
                handleApiErroCode(error, () -> {

                });
                setLoading(false);
            }

            @Override
            public void onApiParseException(String where, String message) {
                showErrorDialoge("Parsing Exception: ", message + "", () -> {

                });
            }

            private void finishActivity() {
                finish();
            }
        }, params);

    }

    /**
     * Once the cancellation alert is acknowledged, the details are fetched again so the shown
     * status updates.
     */
    @Override
    public void onOrdrCancelEvent() {

        showAlert(getString(R.string.cancelled) + "", getString(R.string.lead_cancelled_Successfully) + "", false, () -> {

                fetchOrderDtails();
        });
    }

    /**
     * Runs after onCreate on first start and on every return to the foreground, so the order
     * details are always fetched fresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchOrderDtails();

    }

    /**
     * Public and taking a View, which matches the signature Android requires for a layout onClick
     * attribute.
     */
    public void onbackClick(View view){
        finish();
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it; only the cross or a valid
     * done closes it. Its local amount and desc shadow the fields, which is why the fields are
     * reached through the outer class name.
     */
    public void showDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_counter);


        final EditText amount = dialog.findViewById(R.id.amount);
        final EditText desc = dialog.findViewById(R.id.work_desc);
        final ImageView crossBtn = dialog.findViewById(R.id.cross_button);
        final Button done = dialog.findViewById(R.id.done);
        // Styles the done button in the session's primary colour, matching the rest of the screen.
        done.setBackground(StatusUtil.getRoundCornerBackground(getSessionmanager().getPrimaryColor()+""));

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; any other text, numeric or not, is sent exactly as
                // typed.
                if (amount.getText().toString().isEmpty()) {
                    Toast.makeText(BiddingOrderAcceptRejectActivity.this, "Please enter amount", Toast.LENGTH_LONG).show();

                } else {
                    // Both fields are written before the request because
                    // callAcceptRejectCounterAPI reads them, not the dialog's inputs.
                    BiddingOrderAcceptRejectActivity.this.amount = amount.getText().toString();
                    BiddingOrderAcceptRejectActivity.this.desc = desc.getText().toString();
                    callAcceptRejectCounterAPI("COUNTER");
                 // The dialog closes as soon as the request starts; its outcome arrives later
                 // through the request listener.
                 dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

}

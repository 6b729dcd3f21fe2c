/*
 * Shows a booking offer that Gson decodes from the SCRIPT extra into a SegmentDataBean, filling
 * the bound views with its id, bill, description, payment method and addresses. The id is kept in
 * bookingId, which both the accept request and the tracking screen opened by AllotmentActivity$1
 * use. Completing the slide on acceptButton calls fetchAcceptBooking. An AllotmentCancelEvent
 * closes the screen, which works because BaseActivity keeps it registered between onStart and
 * onDestroy.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.firebase.ModelFirebase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * A new booking offered to the driver, from the push's SCRIPT (the booking's JSON); it closes
 * when another driver takes the booking. A full slide of the accept button accepts it.
 */
public class AllotmentActivity extends BaseActivity {
    /**
     * Set once in onCreate from the booking's id, then read by the accept request and by the
     * accept callback when it opens tracking.
     */
    public String bookingId;
    /**
     * This and every other annotated field is null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.root_view) public LinearLayout rootView;
    @BindView(R.id.segment_name) public TextView segmentName;
    @BindView(R.id.order_price) public TextView orderPrice;
    @BindView(R.id.order_description) public TextView orderDescription;
    @BindView(R.id.payment_type) public TextView paymentType;
    @BindView(R.id.pick_up_heading) public TextView pickUpHeading;
    @BindView(R.id.pick_up_address) public TextView pickUpAddress;
    @BindView(R.id.drop_off_heading) public TextView dropOffHeading;
    @BindView(R.id.time_slot) public TextView timeSlot;
    @BindView(R.id.ll_drop_detaild) public LinearLayout ll_drop_detaild;
    @BindView(R.id.ll_timeslot) public LinearLayout lltimeslot;
    @BindView(R.id.image_pick) public ImageView image_pick;
    @BindView(R.id.ride_later_date) public TextView ride_later_date;
    @BindView(R.id.ride_later_time) public TextView ride_later_time;
    @BindView(R.id.drop_off_address) public TextView dropOffAddress;
    @BindView(R.id.countdown_text) public TextView countdownText;
    @BindView(R.id.accept_button) public ApporioTaxiSlidingButton acceptButton;
    @BindView(R.id.multiMapView) public MultiMapView multiMapView;
    @BindView(R.id.distance_pick_up_address) public TextView distance_pick_up_address;
    @BindView(R.id.distance_pick_up_time) public TextView distance_pick_up_time;
    @BindView(R.id.services_type) public TextView services_type;
    @BindView(R.id.layout_ride_later) public LinearLayout layout_ride_later;
    @BindView(R.id.additional_stops_icon) public ImageView additional_stops_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allotment);
        // Must come after setContentView so the annotated fields find their views, and before
        // anything reads them, including attachRootView on the next line.
        ButterKnife.bind(this);
        attachRootView(rootView);
        // The id is read through getAsString, so a numeric id such as 42 becomes the text "42".
        ModelFirebase.SegmentDataBean booking = getGson().fromJson(getIntent().getStringExtra("SCRIPT"), ModelFirebase.SegmentDataBean.class);
        bookingId = booking.getId().getAsString();
        // A slug of "food" and an id of 42 show "food #42".
        segmentName.setText(getIntent().getStringExtra("SEGMENT_SLUG") + " #" + bookingId);
        orderPrice.setText(booking.estimate_bill);
        orderDescription.setText(booking.description);
        paymentType.setText(booking.payment_method);
        pickUpAddress.setText(booking.pickup_location);
        dropOffAddress.setText(booking.drop_location);
        // Only a null drop location hides the drop section; an empty string still shows it.
        ll_drop_detaild.setVisibility(booking.drop_location == null ? View.GONE : View.VISIBLE);
        // Only the exact type "later" shows the scheduled block; any other or missing type hides
        // it, though the date and time are set either way.
        boolean later = "later".equals(getIntent().getStringExtra("type"));
        layout_ride_later.setVisibility(later ? View.VISIBLE : View.GONE);
        ride_later_date.setText(booking.later_booking_date);
        ride_later_time.setText(booking.later_booking_time);
        // Each full slide sends one accept request; after a refusal or an unreadable reply, the
        // callback resets the button so it can be slid again.
        acceptButton.setOnSlideCompleteListener(this::fetchAcceptBooking);
    }

    /**
     * Public so the no-internet dialog can rerun it as the retry, which posts the same booking_id
     * again.
     */
    public void fetchAcceptBooking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", bookingId);
        getApiManager().postRequest(EndPoints.AcceptBooking, new AllotmentActivity$1(this), params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllotmentCancelEvent(AllotmentCancelEvent event) {
        // Any event of this type finishes the screen, whatever it contains.
        finish();
    }
}

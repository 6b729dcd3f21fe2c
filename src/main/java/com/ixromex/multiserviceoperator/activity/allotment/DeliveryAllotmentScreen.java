/*
 * Shows a delivery offer that Gson decodes from the SCRIPT extra. The title holds the slug, id and
 * type, such as "food delivery #42 (later)", and the body holds pickup → drop with the bill and
 * payment method beneath. It only displays the offer and sends no request.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.firebase.ModelFirebase;

/**
 * A new delivery offered to the driver, from the push's SCRIPT (the booking's JSON).
 */
public class DeliveryAllotmentScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_allotment);
        // Null fields in the JSON print as the word null in the joined text below.
        ModelFirebase.SegmentDataBean booking = getGson().fromJson(getIntent().getStringExtra("SCRIPT"), ModelFirebase.SegmentDataBean.class);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("SEGMENT_SLUG") + " delivery #"
                + booking.getId().getAsString() + " (" + getIntent().getStringExtra("type") + ")");
        ((TextView) findViewById(R.id.booking_text)).setText(booking.pickup_location + " \u2192 " + booking.drop_location
                + "\n" + booking.estimate_bill + " " + booking.payment_method);
    }
}

/*
 * onCreate resolves bookingId, binds the fare label and amount field, wires the complete button,
 * and loads the ride details, whose callback fills both views. The complete button parses the
 * field and posts the amount through fetchRideCompleteApi. As a TipAddedEvent subscriber, the
 * screen reloads the details on each tip, which resets the amount field to the new fare.
 * openMainScreenIfClosed starts MainActivity unless its recorded state says it is resumed or
 * paused.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.firebase.ModelFirebase;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * The end of a taxi ride: its fare, and the amount collected that completes it. The ride is
 * ORDER_ID, or the id in SCRIPT (the ride's JSON).
 */
public class TaxiFinalActivity extends BaseActivity {
    public String bookingId;
    public TextView fareText;
    public EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_final);
        attachRootView(findViewById(R.id.root));
        fareText = findViewById(R.id.fare_text);
        amount = findViewById(R.id.amount);
        // SCRIPT wins when both extras are present; its JSON is parsed as
        // ModelFirebase.SegmentDataBean and the id is read as a string.
        bookingId = getIntent().hasExtra("SCRIPT")
                ? getGson().fromJson(getIntent().getStringExtra("SCRIPT"), ModelFirebase.SegmentDataBean.class).getId().getAsString()
                : getIntent().getStringExtra("ORDER_ID");
        // Prefixing "0" makes an empty field parse as 0, and "12.5" becomes "012.5", which parses
        // as 12.5.
        findViewById(R.id.complete_button).setOnClickListener(v -> fetchRideCompleteApi(Float.parseFloat("0" + amount.getText())));
        fetchRideDetails();
    }

    public void fetchRideDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", bookingId);
        getApiManager().postRequest(EndPoints.RideDetails, new TaxiFinalActivity$2(this), params);
    }

    public void fetchRideCompleteApi(float amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", bookingId);
        // The float is sent as text, so 12.5f becomes "12.5" and 0 becomes "0.0".
        params.put("amount", "" + amount);
        // The same float goes to the callback so that a retry can reuse it.
        getApiManager().postRequest(EndPoints.RideComplete, new TaxiFinalActivity$3(this, amount), params);
    }

    public void openMainScreenIfClosed() {
        String state = new ActivityStatesManager(this).getActivityState(MainActivity.class.getSimpleName());
        // Only the recorded states "OnResume" and "OnPause" leave MainActivity alone; any other
        // value starts it.
        if (!state.equals("OnResume") && !state.equals("OnPause")) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * EventBus calls this on the main thread for each TipAddedEvent delivered to this subscriber;
     * the reload overwrites the amount field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipAdded(TipAddedEvent event) {
        fetchRideDetails();
    }
}

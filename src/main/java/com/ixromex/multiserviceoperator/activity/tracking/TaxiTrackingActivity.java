/*
 * Runs the screen for one ride in progress. onCreate reads the order id, binds the views and
 * buttons, then loads the ride info. Each action posts to one endpoint with a numbered callback
 * object that reads and writes this activity's public fields. The waiting timer lives on
 * speedthreadHandler: the arrive callback posts it, the cancel and pass-cancel callbacks remove
 * it, and onDestroy clears the handler. Cancelling takes two calls in order: first the reasons,
 * then the ride with the chosen reason id.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.taxi.tracking.listeners.DeliveryImagesDismissListener;
import app.taxi.tracking.listeners.TaxiClickListener;
import app.taxi.tracking.listeners.TaxiDismissNoOpListener;
import app.taxi.tracking.listeners.TaxiFinalNavigationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A ride in progress (extras ORDER_ID, SEGMENT_SLUG): arriving at pick-up starts the waiting
 * timer; the driver may cancel with a reason, pass the ride, or add package photos.
 */
public class TaxiTrackingActivity extends BaseActivity {
    /**
     * Booking id from the ORDER_ID extra, sent as booking_id by every request built with
     * rideParams.
     */
    public String orderId;
    /**
     * Set by a tapped cancel-reason row before fetchCancelRide runs; null until then.
     */
    public String cancelReasonId;
    public int seconds;
    public List images_uploaded_by_driver = new ArrayList();
    public TextView rideText;
    public TextView waiting_speed;
    public LinearLayout reasonsContainer;
    public ApporioTaxiSlidingButton apporioTaxiSlidingButton;
    /**
     * Bound to the main looper, so the timer task and the delayed pass-cancel run on the UI
     * thread.
     */
    public Handler speedthreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The current waiting-timer runnable, kept so it can later be removed from the handler.
     */
    public Runnable speedthread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_tracking);
        attachRootView(findViewById(R.id.root));
        orderId = getIntent().getStringExtra("ORDER_ID");
        rideText = findViewById(R.id.ride_text);
        waiting_speed = findViewById(R.id.waiting_speed);
        reasonsContainer = findViewById(R.id.reasons_container);
        apporioTaxiSlidingButton = findViewById(R.id.sliding_button);
        // Completing the slide sends the arrive-at-pick-up request.
        apporioTaxiSlidingButton.setOnSlideCompleteListener(this::fetchArriveAtPickUp);
        findViewById(R.id.loading).setOnClickListener(TaxiClickListener.instance);
        findViewById(R.id.cancel_button).setOnClickListener(v -> fetchCancelReasons());
        findViewById(R.id.pass_button).setOnClickListener(v -> PassRide());
        // The dialog receives the driver's image list and a dismiss listener bound to this screen.
        findViewById(R.id.package_info_button).setOnClickListener(v -> DeliveryPackageInfoDialog
                .newInstance(images_uploaded_by_driver, new DeliveryImagesDismissListener(this)).show(getSupportFragmentManager(), DeliveryPackageInfoDialog.TAG));
        // Sent last, after every view has been looked up.
        fetchRideInfo();
    }

    /**
     * Builds a fresh map on each call, so no two requests share one params object.
     */
    private HashMap<String, String> rideParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", orderId);
        return params;
    }

    public void fetchRideInfo() {
        getApiManager().postRequest(EndPoints.RideInfo, new TaxiTrackingActivity$13(this), rideParams());
    }

    public void fetchArriveAtPickUp() {
        getApiManager().postRequest(EndPoints.ArriveAtPickup, new TaxiTrackingActivity$23(this), rideParams());
    }

    public void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        // Only this request uses SEGMENT_SLUG, read from the intent on each call; if the extra is
        // missing, null goes into the map.
        params.put("segment_slug", getIntent().getStringExtra("SEGMENT_SLUG"));
        getApiManager().postRequest(EndPoints.CancelReasons, new TaxiTrackingActivity$19(this), params);
    }

    /**
     * The booking id comes in as an argument and the callback keeps it for its retry; the reason
     * id is read from the field at call time.
     */
    public void fetchCancelRide(String rideId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", rideId);
        params.put("cancel_reason_id", cancelReasonId);
        getApiManager().postRequest(EndPoints.CancelRide, new TaxiTrackingActivity$20(this, rideId), params);
    }

    public void PassRide() {
        getApiManager().postRequest(EndPoints.PassRide, new TaxiTrackingActivity$21(this), rideParams());
    }

    /**
     * Sends the same booking id to the pass-cancel endpoint; its callback ends the waiting timer.
     */
    public void PassRideCancel() {
        getApiManager().postRequest(EndPoints.PassRideCancel, new TaxiTrackingActivity$22(this), rideParams());
    }

    /**
     * EventBus delivers this on the main thread, so the alerts and requests here run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNotificationEvent(NotificationEvent event) {
        // The base handler runs first for every event; only the two types below add work specific
        // to this screen.
        super.onNotificationEvent(event);
        if (event.getType().equals(ZNotificationManager.DROP_CHANGED)) {
            showAlert(getString(R.string.app_name), getString(R.string.drop_changed), true, TaxiDismissNoOpListener.INSTANCE);
            // Reloads the ride so the changed drop is fetched again after the alert is shown.
            fetchRideInfo();
        } else if (event.getType().equals(ZNotificationManager.ONLINE_PAYMENT_RECEIVED)) {
            // Passes false where the drop-change alert passes true, with a listener built from the
            // event's segment data.
            showAlert(getString(R.string.app_name), getString(R.string.online_payment_received), false,
                    new TaxiFinalNavigationListener(this, event.getSegmentData()));
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, including the waiting timer and
        // any delayed pass-cancel, so none runs after the screen is gone.
        speedthreadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

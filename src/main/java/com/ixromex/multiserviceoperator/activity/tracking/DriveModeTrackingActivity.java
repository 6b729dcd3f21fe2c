/*
 * Runs one order's tracking screen, taking the order id and segment slug from the launching
 * intent. onCreate shows a label built from both, wires the menu and complete buttons, and
 * requests the cancel reasons. Their callback fills reasonsContainer, and a tapped reason calls
 * fetchCancelRide. Notifications arrive through the event bus on the main thread, and two of their
 * types raise an order-updated alert on top of the base handling.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.taxi.tracking.listeners.DriveModeDismissNoOpListener;
import app.taxi.tracking.listeners.DriveModeDrawerClickListener;

import java.util.HashMap;

/**
 * An order on its way (extras ORDER_ID, SEGMENT_SLUG), with a details panel that the menu
 * button shows and hides, the reasons the driver may cancel it for, and the button that
 * opens its final screen.
 */
public class DriveModeTrackingActivity extends BaseActivity {
    public LinearLayout detailsPanel;
    public LinearLayout reasonsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_mode);
        attachRootView(findViewById(R.id.root));
        detailsPanel = findViewById(R.id.details_panel);
        reasonsContainer = findViewById(R.id.reasons_container);
        ((TextView) findViewById(R.id.order_text)).setText(getIntent().getStringExtra("SEGMENT_SLUG") + " order #" + getIntent().getStringExtra("ORDER_ID"));
        findViewById(R.id.menu_button).setOnClickListener(new DriveModeDrawerClickListener(this));
        // Only ORDER_ID is forwarded to the final screen; SEGMENT_SLUG is not passed on.
        findViewById(R.id.complete_button).setOnClickListener(v -> startActivity(new Intent(this, FoodGroceryFinalActivity.class)
                .putExtra("ORDER_ID", getIntent().getStringExtra("ORDER_ID"))));
        fetchCancelReasons();
    }

    public void toggleDrawerState() {
        // VISIBLE flips to GONE, and any other state, INVISIBLE included, flips to VISIBLE.
        detailsPanel.setVisibility(detailsPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        // The reasons are requested by segment slug, not by order.
        params.put("segment_slug", getIntent().getStringExtra("SEGMENT_SLUG"));
        // Its callback clears and rebuilds the list, so calling this again replaces the reasons
        // rather than adding to them.
        getApiManager().postRequest(EndPoints.CancelReasons, new DriveModeTrackingActivity$10(this), params);
    }

    public void fetchCancelRide(String reasonId) {
        HashMap<String, String> params = new HashMap<>();
        // The ORDER_ID extra is sent under the name booking_id.
        params.put("booking_id", getIntent().getStringExtra("ORDER_ID"));
        params.put("cancel_reason_id", reasonId);
        getApiManager().postRequest(EndPoints.CancelRide, new DriveModeTrackingActivity$11(this, reasonId), params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNotificationEvent(NotificationEvent event) {
        // The base handling runs first for every event; the alert below is shown in addition, and
        // only for the two listed types.
        super.onNotificationEvent(event);
        if (event.getType().equals(ZNotificationManager.READY_FOR_PICKUP) || event.getType().equals(ZNotificationManager.ORDER_PROCESS_START)) {
            showAlert(getString(R.string.app_name), getString(R.string.order_updated), true, DriveModeDismissNoOpListener.INSTANCE);
        }
    }
}

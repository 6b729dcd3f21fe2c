/*
 * Builds the driver's home screen, wires its controls and posts three requests (segment
 * configuration, slider, heat map), each answered by its own callback object that writes back into
 * the public view fields. Going online or offline takes two steps: fetchDriverOnlineOffline posts
 * the wanted state with the current coordinates, and applyOnlineState records a state in the
 * session, sets the switch and starts or stops the location and floating-view services.
 * onActivityResult finishes the overlay-permission detour when the driver returns from settings.
 * The two fragments are created with the activity and refreshed together when an order is
 * cancelled.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.customviews.GoToHomeButton;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.onesignal.OneSignal;

import app.listeners.mainscreen.GoToHomeStateListener;
import app.listeners.mainscreen.OverlayPermissionListener;
import app.listeners.mainscreen.SendServiceNotificationListener;

import java.util.HashMap;

/**
 * The driver's home: the online switch, go-to-home, the segments, slider and heat map, and the
 * active and new leads.
 */
public class MainActivity extends BaseActivity {
    public Switch onlineSwitch;
    public GoToHomeButton goToHomeButton;
    public LinearLayout segmentsContainer;
    /**
     * Written by the slider callback, which fills it with one title per line.
     */
    public TextView sliderText;
    public TextView heatMapText;
    public TextView segmentServicesText;
    /**
     * Created with the activity rather than in onCreate, so onOrdrCancelEvent always has a
     * fragment object to call refresh on.
     */
    public ActiveFragment activeFragment = new ActiveFragment();
    public LeadsFragment leadsFragment = new LeadsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        attachRootView(findViewById(R.id.root));
        onlineSwitch = findViewById(R.id.online_switch);
        goToHomeButton = findViewById(R.id.go_to_home);
        segmentsContainer = findViewById(R.id.segments_container);
        sliderText = findViewById(R.id.slider_text);
        heatMapText = findViewById(R.id.heat_map_text);
        segmentServicesText = findViewById(R.id.segment_services_text);
        // A Switch has already toggled when its click listener runs, so isChecked() is the state
        // the driver just asked for; applyOnlineState later sets the switch to the state it is
        // given.
        onlineSwitch.setOnClickListener(v -> fetchDriverOnlineOffline(onlineSwitch.isChecked()));
        goToHomeButton.setOnGoToHomeButtonListeners(new GoToHomeStateListener(this));
        findViewById(R.id.wallet_button).setOnClickListener(v -> startActivity(new Intent(this, WalletActivity.class)));
        // Each request gets its own callback object, so one answer failing does not stop the other
        // two from being handled.
        fetchSegmentConfiguration();
        fetchSliderData();
        fetchHeatMap();
        // commitNow attaches both fragments before onCreate returns rather than on a later pass of
        // the main thread.
        getSupportFragmentManager().beginTransaction().add(R.id.active_container, activeFragment)
                .add(R.id.leads_container, leadsFragment).commitNow();
    }

    /**
     * A cancelled lead leaves the main screen open: the leads are fetched again.
     */
    @Override
    public void onOrdrCancelEvent() {
        activeFragment.refresh();
        leadsFragment.refresh();
    }

    public void fetchDriverOnlineOffline(boolean online) {
        HashMap<String, String> params = new HashMap<>();
        // Status is sent as 1 for online and 2 for offline.
        params.put("status", online ? "1" : "2");
        // Coordinates are sent as text; concatenating with an empty string turns each number into
        // its decimal form.
        params.put("latitude", "" + i.e.a.a.b().getLatitude());
        params.put("longitude", "" + i.e.a.a.b().getLongitude());
        // The callback is given the requested state along with the activity.
        getApiManager().postRequest(EndPoints.OnlineOffline, new MainActivity$11(this, online), params);
    }

    /**
     * Follows the server's answer: online starts location updates, the bubble (or asks for the
     * overlay permission) and the push registration; offline stops both services.
     */
    public void applyOnlineState(boolean online) {
        // The session is updated before the switch, so both end up on the state passed in,
        // whatever the switch showed before.
        getSessionmanager().setOnline(online);
        onlineSwitch.setChecked(online);
        if (online) {
            startService(new Intent(this, LocationService.class));
            // Without overlay permission the bubble service is left stopped and the alert is shown
            // instead, while location updates and push registration still go ahead.
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingViewService.class));
            } else {
                showAlert(getString(R.string.app_name), getString(R.string.overlay_permission), true, new OverlayPermissionListener(this));
            }
            OneSignal.idsAvailable(new SendServiceNotificationListener(this));
        } else {
            // Stopping a service that isn't running has no effect, so going offline can safely be
            // repeated.
            stopService(new Intent(this, LocationService.class));
            stopService(new Intent(this, FloatingViewService.class));
        }
    }

    /**
     * Back from the overlay setting (OverlayPermissionListener): the bubble starts once allowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checked switch keeps the bubble from starting for a driver who went offline while in
        // settings; request codes other than 181 are ignored here.
        if (requestCode == 181 && onlineSwitch.isChecked() && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingViewService.class));
        }
    }

    public void fetchSegmentConfiguration() {
        getApiManager().postRequest(EndPoints.SegmentConfiguration, new MainActivity$7(this), new HashMap<>());
    }

    public void fetchSliderData() {
        getApiManager().postRequest(EndPoints.SliderData, new MainActivity$8(this), new HashMap<>());
    }

    public void fetchHeatMap() {
        getApiManager().postRequest(EndPoints.HeatMap, new MainActivity$12(this), new HashMap<>());
    }

    /**
     * The segment id also goes to the callback, not only into the request.
     */
    public void fetchSegments(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", id);
        getApiManager().postRequest(EndPoints.Segments, new MainActivity$13(this, id), params);
    }
}

/*
 * Robolectric tests cover the driver's main screen against the test backend. setUp opens
 * MainActivity and waits until segments, slider, heat map, active leads, leads and bidding lists
 * have all loaded, so each test starts from a fully filled screen. The tests cover the online
 * switch, with the services it starts and stops and its overlay-permission and offline paths,
 * along with the data shown, a refused segment request, the go-home snackbar and location posting.
 * Locale is reset and the backend stopped after each test.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R.id;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.service.FloatingViewService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by every test, and created anew in setUp for each one.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        startBackend();
        activity = Robolectric.setupActivity(MainActivity.class);
        await(() -> activity.segmentsContainer.getChildCount() == 3 && activity.sliderText.length() > 0 && activity.heatMapText.length() > 0
                && activity.activeFragment.list.getChildCount() == 3 && activity.leadsFragment.list.getChildCount() == 3
                && activity.leadsFragment.biddingList.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        // Locale.setDefault changes the JVM-wide default, so the KOREA locale set by one test
        // would otherwise carry into later tests.
        Locale.setDefault(Locale.US);
        stopBackend();
    }

    /**
     * Reads the raw ONLINE entry from the SESSION preferences. Concatenating with "" turns a
     * missing entry into "null", so comparing it with "true" or "false" fails instead of throwing.
     */
    private String sessionOnline() {
        return "" + activity.getSharedPreferences("SESSION", Context.MODE_PRIVATE).getAll().get("ONLINE");
    }

    @Test
    public void goingOnlineStartsServicesAndRegistersForPushesThenOfflineStopsThem() {
        // Overlay permission is granted up front so that going online starts the floating bubble
        // service without the permission alert.
        ShadowSettings.setCanDrawOverlays(true);
        // Under a Korean default locale, the time logged under "timezone" must still be a 12-hour
        // time with ASCII AM/PM, such as "09:05PM"; "21:05" would not match.
        Locale.setDefault(Locale.KOREA);
        activity.onlineSwitch.performClick();
        await(() -> "true".equals(sessionOnline()));
        assertTrue(ShadowLog.getLogsForTag("timezone").get(0).msg.matches("(0[1-9]|1[0-2]):[0-5][0-9](AM|PM)"));
        assertTrue(requested("api/driver/online-offline"));
        // getNextStartedService removes each intent as it is read, so these two lines also require
        // LocationService to start before FloatingViewService.
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(FloatingViewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.onlineSwitch.isChecked());
        assertTrue(ShadowLog.getLogsForTag("postNotification").get(0).msg.startsWith("success"));

        // A second click goes offline: ONLINE becomes "false" and LocationService is stopped.
        activity.onlineSwitch.performClick();
        await(() -> "false".equals(sessionOnline()));
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.onlineSwitch.isChecked());
    }

    @Test
    public void withoutOverlayPermissionTheAlertOpensTheSettingAndTheBubbleStartsOnceAllowed() {
        // Without overlay permission, going online still starts LocationService, but the alert's
        // ok opens the overlay settings for a result. Once permission is granted, even a cancelled
        // result starts FloatingViewService.
        ShadowSettings.setCanDrawOverlays(false);
        activity.onlineSwitch.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(AlertBottonDialog.TAG) != null);
        ((AlertBottonDialog) activity.getSupportFragmentManager().findFragmentByTag(AlertBottonDialog.TAG)).getDialog().findViewById(R.id.ok).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(FloatingViewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void onlineSwitchWithoutConnectionRetriesTheSameState() {
        // Offline, the switch stays unchecked and the no-internet dialog appears. Its retry,
        // tapped after reconnecting, sends the online request again and ONLINE becomes "true".
        goOffline();
        activity.onlineSwitch.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG) != null);
        assertFalse(activity.onlineSwitch.isChecked());
        goOnline();
        ((NoInternetbottomDialog) activity.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG)).getDialog().findViewById(R.id.retry).performClick();
        await(() -> "true".equals(sessionOnline()));
    }

    @Test
    public void segmentsSliderAndHeatMapShowWhatCameBack() {
        // The slider joins its two texts with a newline, and the heat map line reports how many
        // points came back.
        assertEquals("Welcome driver\nEarn more at night", activity.sliderText.getText().toString());
        assertEquals("Heat map: 2 points", activity.heatMapText.getText().toString());
        activity.segmentsContainer.getChildAt(1).performClick();
        await(() -> activity.segmentServicesText.length() > 0);
        assertEquals("Segment 2: Mini Sedan", activity.segmentServicesText.getText().toString());
    }

    @Test
    public void refusedSegmentClosesTheMainScreen() {
        // An empty segment id makes the backend reply with a validation message, which appears in
        // an AlertDialog whose positive button closes the main screen.
        activity.fetchSegments("");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The segment_id field is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goToHomeStateShowsAsSnackbar() {
        activity.goToHomeButton.performClick();
        idle();
        // The snackbar's text view uses the Material library's own id, which is why id is imported
        // from com.google.android.material.R.
        TextView snackbar = activity.findViewById(id.snackbar_text);
        assertEquals("ON", snackbar.getText().toString());
    }

    @Test
    public void locationServicePostsEachLocationChange() {
        // Fine-location permission is granted before the service starts. Each simulated fix must
        // then be posted to api/driver/location with status=1 and its latitude.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupService(LocationService.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.5);
        location.setLongitude(77.2);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        await(() -> requested("api/driver/location"));
        assertTrue(backend.Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/location") && l.contains("status=1") && l.contains("latitude=28.5")));
    }
}

/*
 * Feeds data messages straight into MyFirebaseMessagingService.onMessageReceived and checks what
 * each push produces. Results can include a notification and the intent its tap opens, an activity
 * started at once, events on the default EventBus, and changes to session and preferences. The
 * Events subscriber records each event as a string, so tests can compare exact sequences.
 * Notifications are read under id 0 and started activities are taken one at a time, so the helpers
 * must be called in step with the pushes.
 */
package com.ixromex.multiserviceoperator.firebase;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.service.FloatingViewService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Registered in setUp and unregistered in tearDown. Each handler adds one string to posted in
     * arrival order, and plain String posts are stored as they are.
     */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(NotificationEvent e) {
            posted.add(e.getType() + " " + e.getSegmentData());
        }

        @Subscribe
        public void on(ChatEvent e) {
            posted.add("chat " + e.getUsername() + ": " + e.getMessage());
        }

        @Subscribe
        public void on(AllotmentCancelEvent e) {
            posted.add("allotment cancelled");
        }

        @Subscribe
        public void on(TipAddedEvent e) {
            posted.add("tip");
        }

        @Subscribe
        public void on(String e) {
            posted.add(e);
        }
    }

    private final Events events = new Events();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        startBackend();
        EventBus.getDefault().register(events);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        stopBackend();
    }

    /**
     * message is the lowercased type plus " message", and the title goes in its own data field.
     * segmentData is inserted raw, so it must already be JSON. For example, NEW_BOOKING yields the
     * title NEW_BOOKING title and the text new_booking message.
     */
    private void push(String type, String segmentType, int subGroup, String segmentData) {
        String body = "{\"notification_type\":\"" + type + "\",\"message\":\"" + type.toLowerCase() + " message\",\"segment_type\":\""
                + segmentType + "\",\"segment_sub_group\":" + subGroup + ",\"segment_data\":" + segmentData + "}";
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", type + " title").addData("body", body).build());
    }

    private Notification notification() {
        // Every push is read back under id 0, so each new notification is expected to replace the
        // last one. A null result means none is there.
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private Intent tapped() {
        // The intent saved in the notification's PendingIntent, which is where a tap would go.
        return shadowOf(notification().contentIntent).getSavedIntent();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private Intent started() {
        // Removes the next recorded activity start from the application's queue, so each started
        // intent can be read only once.
        return shadowOf(service.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newBookingNotifiesAndOpensTheAllotmentScreen() {
        push("NEW_BOOKING", "TAXI", 3, "{\"id\":42,\"pickup_location\":\"Airport T3\"}");
        assertEquals("NEW_BOOKING title", shadowOf(notification()).getContentTitle().toString());
        assertEquals("new_booking message", shadowOf(notification()).getContentText().toString());
        assertEquals(AllotmentActivity.class.getName(), target(tapped()));
        // The tap intent carries the sub group as the int 3. The activity started at once carries
        // it as the string "3" and marks the booking instant.
        assertEquals(3, tapped().getIntExtra("SEGMENT_SUB_GROUP", 0));
        Intent opened = started();
        assertEquals(AllotmentActivity.class.getName(), target(opened));
        assertEquals("{\"id\":42,\"pickup_location\":\"Airport T3\"}", opened.getStringExtra("SCRIPT"));
        assertEquals("3", opened.getStringExtra("SEGMENT_SUB_GROUP"));
        assertEquals("instant", opened.getStringExtra("type"));

        push("UPCOMING_BOOKING", "DELIVERY", 4, "{\"id\":43}");
        assertEquals(DeliveryAllotmentScreen.class.getName(), target(tapped()));
        // An UPCOMING_BOOKING in DELIVERY taps through to the delivery allotment screen and starts
        // with type later.
        assertEquals("later", started().getStringExtra("type"));
    }

    /** The allotment screen that the push opened, after a full slide of its accept button. */
    private AllotmentActivity acceptedByASlide() {
        // This consumes started(), so call it once, right after the push whose allotment it
        // builds. The full slide then fires the accept callback by hand.
        AllotmentActivity allotment = Robolectric.buildActivity(AllotmentActivity.class, started()).setup().get();
        allotment.acceptButton.setProgress(100);
        shadowOf(allotment.acceptButton).getOnSeekBarChangeListener().onStopTrackingTouch(allotment.acceptButton);
        return allotment;
    }

    @Test
    public void acceptedBookingOpensItsTrackingScreen() {
        push("NEW_BOOKING", "TAXI", 3, "{\"id\":42,\"pickup_location\":\"Airport T3\"}");
        AllotmentActivity ride = acceptedByASlide();
        await(ride::isFinishing);
        assertTrue(requested("api/driver/booking/accept"));
        Intent tracking = shadowOf(ride).getNextStartedActivity();
        assertEquals(TaxiTrackingActivity.class.getName(), target(tracking));
        // The JSON id 42 is passed to tracking as the string "42", and the segment is passed as
        // SEGMENT_SLUG.
        assertEquals("42", tracking.getStringExtra("ORDER_ID"));
        assertEquals("TAXI", tracking.getStringExtra("SEGMENT_SLUG"));

        push("NEW_ORDER", "FOOD", 1, "{\"id\":91}");
        AllotmentActivity order = acceptedByASlide();
        await(order::isFinishing);
        // A FOOD order goes to drive-mode tracking instead of the taxi screen.
        assertEquals(DriveModeTrackingActivity.class.getName(), target(shadowOf(order).getNextStartedActivity()));
    }

    @Test
    public void refusedAcceptShowsTheErrorAndPutsTheSliderBack() {
        // An empty id makes the backend refuse the accept, and the alert shows its validation
        // message.
        push("NEW_BOOKING", "TAXI", 3, "{\"id\":\"\"}");
        AllotmentActivity allotment = acceptedByASlide();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The booking_id field is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the refusal the slider is back at 0 and enabled, and the screen stays open, so the
        // driver can slide again.
        assertEquals(0, allotment.acceptButton.getProgress());
        assertTrue(allotment.acceptButton.isEnabled());
        assertFalse(allotment.isFinishing());
    }

    @Test
    public void handymanOrderNotifiesTheLeadAndPostsTheEvent() {
        push("NEW_ORDER", "HANDYMAN", 1, "{\"id\":5,\"order_id\":\"H-9\"}");
        assertEquals(AllotmentActivity.class.getName(), target(started()));
        assertEquals(LeadsAllotmentActivity.class.getName(), target(tapped()));
        // A handyman order starts the allotment screen, but its notification opens the lead
        // screen. The order_id is passed as JSON text, quotes included.
        assertEquals("\"H-9\"", tapped().getStringExtra("id"));
        assertTrue(events.posted.get(0).toString().startsWith("HANDYMAN {"));
    }

    @Test
    public void rideAndOrderMessagesOpenTheirScreensWithTheIdAsJson() {
        push("BOOKING_EXPIRED", "FOOD", 1, "{\"id\":\"77\"}");
        assertEquals(FoodGrocerySpecificHistoryActivity.class.getName(), target(tapped()));
        // ORDER_ID holds the id as JSON text: the string "77" keeps its quotes, while the number
        // 78 gives "78".
        assertEquals("\"77\"", tapped().getStringExtra("ORDER_ID"));
        push("DROP_CHANGED", "TAXI", 3, "{\"id\":78}");
        assertEquals(TaxiTrackingActivity.class.getName(), target(tapped()));
        assertEquals("78", tapped().getStringExtra("ORDER_ID"));
        push("DROP_CHANGED", "TAXI", 3, "{\"id\":82}");
        // A second DROP_CHANGED replaces the notification, and its tap intent carries the new id
        // 82.
        assertEquals("82", tapped().getStringExtra("ORDER_ID"));
        push("ORDER_PROCESS_START", "FOOD", 2, "{\"id\":79}");
        assertEquals(DriveModeTrackingActivity.class.getName(), target(tapped()));
        push("ONLINE_PAYMENT_RECEIVED", "TAXI", 3, "{\"id\":80}");
        assertEquals(TaxiFinalActivity.class.getName(), target(tapped()));
        push("CANCEL_ORDER", "HANDYMAN", 0, "{\"id\":81}");
        assertEquals(LeadsAllotmentActivity.class.getName(), target(tapped()));
        // Six pushes give five events, and none is recorded before the DROP_CHANGED for 78, so the
        // BOOKING_EXPIRED push posts no event.
        assertEquals(5, events.posted.size());
        assertTrue(events.posted.get(0).toString().startsWith("DROP_CHANGED {\"id\":78"));
    }

    @Test
    public void eventOnlyMessagesPostWithoutANotification() {
        push("BOOKING_ACCEPTED_BY_OTHER_DRIVER", "TAXI", 3, "{\"id\":1}");
        push("ORDER_CANCELLED", "FOOD", 1, "{\"id\":2}");
        push("TIP_ADDED", "TAXI", 3, "{\"id\":3}");
        push("ORDER_PROCESS_START", "FOOD", 3, "{\"id\":4}");
        // No notification is left under id 0 after these four pushes.
        assertNull(notification());
        // The accepted-by-other-driver push yields two entries, the allotment cancel and a
        // BOOKINF_EXPIRE event with its data. No entry carries id 4.
        assertEquals(List.of("allotment cancelled", "BOOKINF_EXPIRE {\"id\":1}", "ORDER_CANCELLED {\"id\":2}", "tip"), events.posted);
    }

    @Test
    public void logoutClearsTheSessionStopsTheBubbleAndGoesOffline() {
        FloatingViewService bubble = Robolectric.setupService(FloatingViewService.class);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context(), FloatingViewService.class);
        // Listing the bubble among running services lets the logout push find it, and
        // isStoppedBySelf below confirms that the service stopped itself.
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new SessionManager(context()).setOnline(true);
        push("LOGOUT", "", 0, "{}");
        assertEquals(ConfigLoaderActivity.class.getName(), target(tapped()));
        assertFalse(new SessionManager(context()).isLogin());
        assertTrue(shadowOf(bubble).isStoppedBySelf());
        // The bubble is stopped through the plain string STOP-FLOATING_SERVICE, posted before the
        // LOGOUT event, and the ONLINE preference ends false.
        assertEquals(List.of("STOP-FLOATING_SERVICE", "LOGOUT {}"), events.posted);
        assertEquals(false, context().getSharedPreferences("SESSION", Context.MODE_PRIVATE).getBoolean("ONLINE", true));
    }

    @Test
    public void cancelBookingAndRejectionAndDocumentsGoToTheirScreens() {
        push("CANCEL_BOOKING", "TAXI", 3, "{}");
        // A CANCEL_BOOKING push stores its type under CANCEL in the SESSION preferences.
        assertEquals("CANCEL_BOOKING", context().getSharedPreferences("SESSION", Context.MODE_PRIVATE).getString("CANCEL", null));
        assertEquals(ConfigLoaderActivity.class.getName(), target(tapped()));
        push("DOCUMENT_EXPIRED", "", 0, "{}");
        assertEquals(MainActivity.class.getName(), target(tapped()));
        push("DRIVER_REJECTED", "", 0, "{}");
        assertEquals(ConfigLoaderActivity.class.getName(), target(tapped()));
        // DRIVER_REJECTED ends the login, as LOGOUT does.
        assertFalse(new SessionManager(context()).isLogin());
    }

    @Test
    public void onlineOfflineSendsTheLastLocationAndStopsLocationUpdates() {
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(5.6);
        last.setLongitude(-0.2);
        // The offline request must carry this GPS last-known location, 5.6 and -0.2.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        new SessionManager(context()).setOnline(true);
        push("ONLINE_OFFLINE", "", 0, "{}");
        // The ONLINE preference is polled until it turns false, and only then are the stopped
        // service and the request log read.
        await(() -> !context().getSharedPreferences("SESSION", Context.MODE_PRIVATE).getBoolean("ONLINE", true));
        assertEquals(LocationService.class.getName(), shadowOf(service.getApplication()).getNextStoppedService().getComponent().getClassName());
        String sent = Backend.LOG.get(0);
        // The first logged request is the location update with status=2 and the last coordinates.
        assertTrue(sent.startsWith("api/driver/location") && sent.contains("status=2") && sent.contains("latitude=5.6") && sent.contains("longitude=-0.2"));
        assertEquals(MainActivity.class.getName(), target(tapped()));
    }

    @Test
    public void chatNotifiesOnlyWhileTheChatScreenIsNotOpen() {
        String chat = "{\"chat\":{\"message\":\"At the gate\",\"timestamp\":\"10:02\",\"username\":\"Ravi\",\"sender\":\"USER\",\"booking_id\":61}}";
        push("CHAT", "TAXI", 3, chat);
        assertEquals(ChatActivity.class.getName(), target(tapped()));
        // The chat's booking_id 61 becomes the ORDER_ID of the tap intent.
        assertEquals("61", tapped().getStringExtra("ORDER_ID"));
        // Marking ChatActivity as resumed makes the chat screen count as open. Clearing
        // notifications first makes the null check below refer only to the second push.
        new ActivityStatesManager(context()).setActivityState("ChatActivity", "OnResume");
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        push("CHAT", "TAXI", 3, chat);
        assertNull(notification());
        // Both pushes raise the chat count, to 2, and post an event; only the notification is
        // skipped while the screen is open.
        assertEquals(2, new SessionManager(context()).getChatCount());
        assertEquals(List.of("chat Ravi: At the gate", "chat Ravi: At the gate"), events.posted);
    }

    @Test
    public void pagesWalletOtpAndUnknownMessages() {
        push("NOTIFICATION", "", 0, "{\"image\":\"NA\",\"url\":\"http://127.0.0.1:9/offer\"}");
        assertEquals(URLLoaderActivity.class.getName(), target(tapped()));
        // A NOTIFICATION push with a url opens that url in URLLoaderActivity and raises the
        // notification count to 1.
        assertEquals("http://127.0.0.1:9/offer", tapped().getStringExtra("WEB_URL"));
        assertEquals(1, new SessionManager(context()).getNotificationCount());
        push("WALLET_UPDATE", "", 0, "{}");
        assertEquals(WalletActivity.class.getName(), target(tapped()));
        push("SHARE_VEHICLE_OTP", "", 0, "{}");
        // The OTP push still posts a notification, but one with no tap intent.
        assertNull(notification().contentIntent);
        push("SOMETHING_NEW", "", 0, "{}");
        // An unrecognised type falls back to the CMS screen with the terms_and_Conditions key.
        assertEquals(CMSActivity.class.getName(), target(tapped()));
        assertEquals("terms_and_Conditions", tapped().getStringExtra("CMS_KEY"));
        service.onNewToken("token-2");
        // The new token is logged under the tag tokennnew, with a message ending in the token.
        assertTrue(ShadowLog.getLogsForTag("tokennnew").get(0).msg.endsWith("token-2"));
    }
}

/*
 * Robolectric tests cover the driver's leads lists, the bidding order screen and the booking
 * allotment screen, all against the test backend started before each test. Backend.LOG records
 * each request the app sends, and the tests count entries or match parameters in it to confirm
 * that fetches, paging and actions happened. Screens are either opened from MainActivity rows or
 * set up directly after the test writes the session values they read. Pushes and cancellations are
 * simulated by posting events on the default EventBus while a screen is open.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LeadsAndBiddingTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /**
     * Matches the path followed by a space, so count("api/driver/leads") counts "api/driver/leads
     * page=2" but not "api/driver/leads/active ...", where the character after "leads" is '/'.
     */
    private static long count(String path) {
        return Backend.LOG.stream().filter(l -> l.startsWith(path + " ")).count();
    }

    @Test
    public void leadsLoadPageByPageUntilTheLastAndABiddingRowOpensItsOrder() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each list is expected to hold exactly three rows once every page has arrived, so the
        // counts below are taken only after loading is complete.
        await(() -> main.activeFragment.list.getChildCount() == 3 && main.leadsFragment.list.getChildCount() == 3
                && main.leadsFragment.biddingList.getChildCount() == 3);
        idle();
        // Two requests for the active and the plain leads lists, the second leads request on
        // page=2, and mApiUrl ending null together show that paging stopped after the last page.
        assertEquals(2, count("api/driver/leads/active"));
        assertEquals(2, count("api/driver/leads"));
        assertTrue(Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/leads ") && l.contains("page=2")));
        assertNull(main.leadsFragment.mApiUrl);
        assertEquals(2, count("api/driver/handyman/bidding-orders"));

        // The third bidding row must store its order id 201 in the session before opening the
        // bidding screen, because that screen reads the id from the session.
        main.leadsFragment.biddingList.getChildAt(2).performClick();
        assertEquals("201", new SessionManager(main).getBiddingId());
        assertEquals(BiddingOrderAcceptRejectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A CANCEL_ORDER push must not close the main screen. It must refetch the active leads,
        // raising their request count from 2 to 4 while the list again settles at three rows.
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, "CANCEL_ORDER", "HANDYMAN", "{}"));
        assertFalse(main.isFinishing());
        await(() -> count("api/driver/leads/active") == 4 && main.activeFragment.list.getChildCount() == 3);
    }

    /**
     * The config and bidding id are written before the activity is created, because it reads them
     * during setup. user_bid_enable decides whether the accept button is shown. A non-empty status
     * text is taken as the sign that the order details have loaded.
     */
    private BiddingOrderAcceptRejectActivity openBidding(boolean userBidEnable) {
        SessionManager session = new SessionManager(context());
        session.setConfig("{'data':{'handyman_bidding':{'user_bid_enable':" + userBidEnable + "}}}");
        session.setBiddingId("201");
        BiddingOrderAcceptRejectActivity activity = Robolectric.setupActivity(BiddingOrderAcceptRejectActivity.class);
        await(() -> activity.statusText.length() > 0);
        return activity;
    }

    @Test
    public void biddingOrderShowsAndAcceptCloses() {
        BiddingOrderAcceptRejectActivity activity = openBidding(true);
        assertEquals("Order id #201", activity.orderIdText.getText().toString());
        assertEquals("Plumbing, Repairs", activity.servicesText.getText().toString());
        assertEquals("45.00", activity.bidding_amount.getText().toString());
        assertEquals("2026-12-18 10:00 - 12:00", activity.timingText.getText().toString());
        // With user_bid_enable true, the image layout and the accept button are visible; with it
        // false, accept is GONE, as the counter test checks.
        assertEquals(View.VISIBLE, activity.image_layout.getVisibility());
        assertEquals(View.VISIBLE, activity.accept.getVisibility());
        activity.accept.performClick();
        await(activity::isFinishing);
        // Accepting must send the last request with action=ACCEPT before the activity finishes.
        assertTrue(Backend.LOG.get(Backend.LOG.size() - 1).contains("action=ACCEPT"));
    }

    @Test
    public void counterNeedsAnAmountAndSendsIt() {
        BiddingOrderAcceptRejectActivity activity = openBidding(false);
        assertEquals(View.GONE, activity.accept.getVisibility());
        activity.counter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping done with no amount only shows a toast and keeps the dialog, which is why the
        // same dialog's fields can still be filled and submitted below.
        dialog.findViewById(R.id.done).performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.amount)).setText("60");
        ((EditText) dialog.findViewById(R.id.work_desc)).setText("Parts included");
        dialog.findViewById(R.id.done).performClick();
        await(activity::isFinishing);
        String sent = Backend.LOG.get(Backend.LOG.size() - 1);
        // The counter request carries the typed amount and description as they were entered,
        // spaces included.
        assertTrue(sent.contains("action=COUNTER") && sent.contains("amount=60") && sent.contains("description=Parts included"));
    }

    @Test
    public void cancelPushShowsTheAlertAndFetchesAgain() {
        BiddingOrderAcceptRejectActivity activity = openBidding(true);
        // An ORDER_CANCELLED push shows the alert instead of closing. Its ok button refetches the
        // order details, making the second details request, and the screen stays open.
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, "ORDER_CANCELLED", "HANDYMAN", "{}"));
        idle();
        AlertBottonDialog alert = (AlertBottonDialog) activity.getSupportFragmentManager().findFragmentByTag(AlertBottonDialog.TAG);
        alert.getDialog().findViewById(R.id.ok).performClick();
        await(() -> count("api/driver/handyman/bidding-order/details") == 2);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void allotmentShowsTheBookingAndClosesWhenTakenByAnother() {
        // The booking arrives as a JSON string in the SCRIPT extra. The heading joins the
        // SEGMENT_SLUG extra with the booking id ("TAXI #42"), and type "later" makes the
        // ride-later layout visible.
        String script = "{\"id\":42,\"pickup_location\":\"Airport T3\",\"drop_location\":\"Park Street\",\"estimate_bill\":\"18.40\",\"payment_method\":\"CASH\"}";
        AllotmentActivity activity = Robolectric.buildActivity(AllotmentActivity.class, new Intent()
                .putExtra("SCRIPT", script).putExtra("SEGMENT_SLUG", "TAXI").putExtra("type", "later")).setup().get();
        assertEquals("TAXI #42", activity.segmentName.getText().toString());
        assertEquals("Airport T3", activity.pickUpAddress.getText().toString());
        assertEquals("Park Street", activity.dropOffAddress.getText().toString());
        assertEquals("18.40", activity.orderPrice.getText().toString());
        assertEquals(View.VISIBLE, activity.layout_ride_later.getVisibility());
        // The cancel event names the shown booking id 42, and the activity is expected to be
        // finishing immediately after the post, without any await.
        EventBus.getDefault().post(new AllotmentCancelEvent("42"));
        assertTrue(activity.isFinishing());
    }
}

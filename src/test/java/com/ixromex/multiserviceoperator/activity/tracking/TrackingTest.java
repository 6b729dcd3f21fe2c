/*
 * Runs the taxi and drive-mode tracking screens in Robolectric and checks both what they show and
 * the requests recorded in Backend.LOG. Every test starts from setUp, which opens booking 88 in
 * the TAXI segment and waits until the ride text is filled, so the first booking-info request is
 * already logged. The helpers reach views inside dialog fragments by tag and perform a full slide
 * of the arrive slider. Timer behaviour is checked by moving the main looper's clock forward and
 * reading waiting seconds back through SessionManager.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private ActivityController<TaxiTrackingActivity> controller;
    private TaxiTrackingActivity activity;

    @Before
    public void setUp() throws Exception {
        startBackend();
        controller = Robolectric.buildActivity(TaxiTrackingActivity.class,
                new Intent().putExtra("ORDER_ID", "88").putExtra("SEGMENT_SLUG", "TAXI")).setup();
        activity = controller.get();
        // Later assertions read rideText and count booking-info requests, so they rely on this
        // first load having finished.
        await(() -> activity.rideText.length() > 0);
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /**
     * Waits until the fragment with this tag is added, then looks the view up in its Dialog,
     * because a dialog's views are not part of the activity layout.
     */
    private static View dialogView(FragmentActivity activity, String tag, int id) {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    private static void slideToArrive(TaxiTrackingActivity screen) {
        screen.apporioTaxiSlidingButton.setProgress(100);
        // setProgress does not call the stop-tracking callback, so the listener is taken from the
        // shadow and called by hand, as a finger release would call it.
        shadowOf(screen.apporioTaxiSlidingButton).getOnSeekBarChangeListener().onStopTrackingTouch(screen.apporioTaxiSlidingButton);
        // A non-null speedthread marks that the waiting timer has started, and the timer tests
        // measure from this point.
        await(() -> screen.speedthread != null);
    }

    @Test
    public void rideShowsAndADropChangeFetchesItAgain() {
        assertEquals("ACCEPTED\nAirport T3 \u2192 12 Park Street", activity.rideText.getText().toString());
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "DROP_CHANGED", "TAXI", "{\"id\":88}"));
        dialogView(activity, AlertBottonDialog.TAG, R.id.ok).performClick();
        // One request came from setUp, so a count of 2 shows that confirming the drop-change alert
        // fetched the booking again without closing the screen.
        await(() -> Backend.LOG.stream().filter(l -> l.startsWith("api/driver/booking/info")).count() == 2);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void slidingToArriveStartsTheWaitingTimerUntilTheScreenCloses() {
        activity.apporioTaxiSlidingButton.setProgress(40);
        shadowOf(activity.apporioTaxiSlidingButton).getOnSeekBarChangeListener().onStopTrackingTouch(activity.apporioTaxiSlidingButton);
        // A release at 40 snaps the slider back to 0 and sends no arrive request; only the full
        // slide in slideToArrive counts.
        assertEquals(0, activity.apporioTaxiSlidingButton.getProgress());
        assertFalse(Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/booking/arrive")));

        slideToArrive(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // The timer already reads one second right after the slide (see the 0:1 in the next test),
        // so 62 more seconds give 63, which is 1 minute 3 seconds and is shown unpadded as 1:3.
        assertEquals("Time : 1:3", activity.waiting_speed.getText().toString());
        assertEquals(63, new SessionManager(activity).getWaitingSeconds());
        // After the screen is destroyed, 5 more seconds pass and the stored value stays 63, so the
        // timer ends with the activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(63, new SessionManager(activity).getWaitingSeconds());
    }

    @Test
    public void waitingTimeDoesNotCarryIntoTheNextRide() {
        slideToArrive(activity);
        // By the count above, 131 seconds are now stored, and the next ride must not continue from
        // that value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
        activity.findViewById(R.id.cancel_button).performClick();
        await(() -> activity.reasonsContainer.getChildCount() == 2);
        activity.reasonsContainer.getChildAt(0).performClick();
        await(activity::isFinishing);
        controller.pause().stop().destroy();

        // A different booking, 7777, is opened after the cancelled one. Reading 0:1 right after
        // its slide shows the waiting count started over rather than going on from 131.
        TaxiTrackingActivity next = Robolectric.buildActivity(TaxiTrackingActivity.class,
                new Intent().putExtra("ORDER_ID", "7777").putExtra("SEGMENT_SLUG", "TAXI")).setup().get();
        slideToArrive(next);
        assertEquals("Time : 0:1", next.waiting_speed.getText().toString());
    }

    @Test
    public void aChosenReasonCancelsTheRide() {
        activity.findViewById(R.id.cancel_button).performClick();
        await(() -> activity.reasonsContainer.getChildCount() == 2);
        // The second listed reason is sent as cancel_reason_id=2, which is checked on the last
        // logged request once the screen finishes.
        activity.reasonsContainer.getChildAt(1).performClick();
        await(activity::isFinishing);
        String sent = Backend.LOG.get(Backend.LOG.size() - 1);
        assertTrue(sent.startsWith("api/driver/booking/cancel") && sent.contains("cancel_reason_id=2") && sent.contains("booking_id=88"));
    }

    @Test
    public void passedRideIsHandedOverAfterADelay() {
        slideToArrive(activity);
        // 75 waiting seconds are stored before the pass, and the end of the test expects them
        // reset to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        activity.findViewById(R.id.pass_button).performClick();
        await(() -> Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/booking/pass ")));
        idle();
        // The trailing space in the prefix above keeps a pass-cancel entry from matching, so this
        // check and that one are independent.
        assertFalse(Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/booking/pass-cancel")));
        // The hand-over alert comes after a delay, so the clock moves one second per check until a
        // dialog exists.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        assertEquals("Ride 88 handed over", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, new SessionManager(activity).getWaitingSeconds());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPackagePhotosComeBackWhenTheDialogCloses() {
        activity.findViewById(R.id.package_info_button).performClick();
        dialogView(activity, DeliveryPackageInfoDialog.TAG, R.id.add_photo).performClick();
        // The photo button starts a GET_CONTENT picker for a result. The reply below carries two
        // URIs as ClipData, which is how a multi-select returns them.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("photos", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        dialogView(activity, DeliveryPackageInfoDialog.TAG, R.id.done).performClick();
        idle();
        // The picked URIs reach the activity only after Done closes the dialog.
        assertEquals(2, activity.images_uploaded_by_driver.size());

        activity.findViewById(R.id.package_info_button).performClick();
        dialogView(activity, DeliveryPackageInfoDialog.TAG, R.id.done).performClick();
        idle();
        // Reopening the dialog and pressing Done without picking keeps the count at 2, so earlier
        // photos are neither cleared nor added twice.
        assertEquals(2, activity.images_uploaded_by_driver.size());
    }

    @Test
    public void onlinePaymentOpensTheFinalScreen() {
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, "ONLINE_PAYMENT_RECEIVED", "TAXI", "{\"id\":88}"));
        dialogView(activity, AlertBottonDialog.TAG, R.id.ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaxiFinalActivity.class.getName(), next.getComponent().getClassName());
        // The push's segment data is passed on unchanged as SCRIPT, and the tracking screen
        // finishes itself.
        assertEquals("{\"id\":88}", next.getStringExtra("SCRIPT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void driveModeListsReasonsTogglesDetailsAlertsOnPushAndCancelsForAChosenReason() {
        DriveModeTrackingActivity drive = Robolectric.buildActivity(DriveModeTrackingActivity.class,
                new Intent().putExtra("ORDER_ID", "91").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        // Drive mode loads its two cancel reasons when it opens, with no cancel button press.
        await(() -> drive.reasonsContainer.getChildCount() == 2);
        // Each menu press switches the details panel between VISIBLE and GONE.
        drive.findViewById(R.id.menu_button).performClick();
        assertEquals(View.VISIBLE, drive.detailsPanel.getVisibility());
        drive.findViewById(R.id.menu_button).performClick();
        assertEquals(View.GONE, drive.detailsPanel.getVisibility());
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, "READY_FOR_PICKUP", "FOOD", "{\"id\":91}"));
        dialogView(drive, AlertBottonDialog.TAG, R.id.ok).performClick();
        // Acknowledging the ready-for-pickup alert leaves the screen open.
        assertFalse(drive.isFinishing());
        drive.reasonsContainer.getChildAt(1).performClick();
        await(drive::isFinishing);
        String sent = Backend.LOG.get(Backend.LOG.size() - 1);
        assertTrue(sent.startsWith("api/driver/booking/cancel") && sent.contains("cancel_reason_id=2") && sent.contains("booking_id=91"));
    }
}

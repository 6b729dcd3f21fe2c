/*
 * Robolectric tests cover the screens at the end of a job: the taxi and food/grocery final
 * screens, the specific-history screen and the segment set-up screen, each run against the test
 * backend. Completion flows are driven through their confirmation dialogs, found by fragment tag,
 * and the last entry of Backend.LOG is checked for the values sent. Offline cases check what each
 * screen shows or keeps disabled when a fetch fails. The segment set-up screen is reached from
 * MainActivity's set-up button after choosing the second segment.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FinalScreensTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /**
     * The dialog fragment is attached asynchronously, so this waits for its tag before reaching
     * into its dialog. A null result would mean the fragment exists but its dialog has no view
     * with that id.
     */
    private static View dialogView(FragmentActivity activity, String tag, int id) {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    /**
     * Booking 77 is passed as SCRIPT JSON, and the helper returns only once the fare from the
     * details request is on screen.
     */
    private TaxiFinalActivity taxiFinal() {
        TaxiFinalActivity activity = Robolectric.buildActivity(TaxiFinalActivity.class,
                new Intent().putExtra("SCRIPT", "{\"id\":77}")).setup().get();
        await(() -> activity.fareText.length() > 0);
        return activity;
    }

    @Test
    public void taxiRideCompletesAndReopensTheMainScreen() {
        TaxiFinalActivity activity = taxiFinal();
        assertEquals("Fare: 23.50", activity.fareText.getText().toString());
        // A tip event must cause a second booking-details request, which raises the count of
        // logged detail requests to two.
        EventBus.getDefault().post(new TipAddedEvent());
        await(() -> Backend.LOG.stream().filter(l -> l.startsWith("api/driver/booking/details")).count() == 2);
        // Waiting seconds are stored before completion so the check below can show that completing
        // resets them to 0.
        new SessionManager(activity).setWaitingSeconds(131);
        activity.findViewById(R.id.complete_button).performClick();
        dialogView(activity, AlertBottonDialog.TAG, R.id.ok).performClick();
        assertEquals(0, new SessionManager(activity).getWaitingSeconds());
        assertTrue(activity.isFinishing());
        // The fare shown as "Fare: 23.50" is sent as amount=23.5, and the main screen is reopened
        // because nothing marked it open.
        assertTrue(Backend.LOG.get(Backend.LOG.size() - 1).contains("amount=23.5"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenIsNotReopenedWhileItIsOpen() {
        TaxiFinalActivity activity = taxiFinal();
        // With MainActivity's recorded state set to OnPause, it counts as still open, so
        // openMainScreenIfClosed starts no activity.
        new ActivityStatesManager(activity).setActivityState("MainActivity", "OnPause");
        activity.openMainScreenIfClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void foodGroceryOrderCompletesWithAMandatoryRating() {
        // The final screen is opened through the tracking screen's complete button, so it receives
        // the order id 55 and the FOOD slug passed along that way.
        DriveModeTrackingActivity drive = Robolectric.buildActivity(DriveModeTrackingActivity.class,
                new Intent().putExtra("ORDER_ID", "55").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        FoodGroceryFinalActivity activity = openFrom(drive, R.id.complete_button, FoodGroceryFinalActivity.class);
        // Rating is enabled only once the payment info has arrived, so the test waits for both it
        // and the order text.
        await(() -> activity.modelFoodgroceryPaymentInfo != null && activity.orderText.length() > 0);
        assertTrue(activity.findViewById(R.id.rating_button).isEnabled());
        assertEquals("Order #55, 3 items", activity.orderText.getText().toString());
        assertEquals("Collect 31.20", activity.paymentText.getText().toString());
        activity.findViewById(R.id.rating_button).performClick();
        // The skip button is hidden, which makes the rating mandatory. A rating of 4 is then sent
        // as rating=4.0.
        assertEquals(View.GONE, dialogView(activity, "rating", R.id.skip).getVisibility());
        ((RatingBar) dialogView(activity, "rating", R.id.rating_bar)).setRating(4);
        dialogView(activity, "rating", R.id.submit).performClick();
        await(activity::isFinishing);
        assertTrue(Backend.LOG.get(Backend.LOG.size() - 1).contains("rating=4.0"));
    }

    @Test
    public void ratingWaitsForThePaymentInfo() {
        // Going offline first makes the payment-info fetch fail, so the rating button is expected
        // to stay disabled while the no-internet dialog shows.
        goOffline();
        FoodGroceryFinalActivity activity = Robolectric.buildActivity(FoodGroceryFinalActivity.class,
                new Intent().putExtra("ORDER_ID", "55")).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG) != null);
        assertFalse(activity.findViewById(R.id.rating_button).isEnabled());
    }

    @Test
    public void specificHistoryShowsThePartialAcceptAndAlertsWhenRefused() {
        FoodGrocerySpecificHistoryActivity activity = Robolectric.buildActivity(FoodGrocerySpecificHistoryActivity.class,
                new Intent().putExtra("ORDER_ID", "55").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        await(() -> activity.statusText.length() > 0);
        assertEquals("PARTIAL_ACCEPTED", activity.statusText.getText().toString());
        assertTrue(activity.messageText.getText().toString().contains("order 55"));

        // An empty order id makes the backend refuse the request. Dismissing the resulting alert
        // with ok leaves the history screen open.
        FoodGrocerySpecificHistoryActivity refused = Robolectric.buildActivity(FoodGrocerySpecificHistoryActivity.class,
                new Intent().putExtra("ORDER_ID", "").putExtra("SEGMENT_SLUG", "FOOD")).setup().get();
        dialogView(refused, AlertBottonDialog.TAG, R.id.ok).performClick();
        assertFalse(refused.isFinishing());
    }

    /** The set-up button of the segment that the main screen shows. */
    private static SegmentSetupActivity segmentSetup() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Three segments are expected. Tapping the second fills its services text, which must be
        // present before the set-up button opens a screen.
        await(() -> main.segmentsContainer.getChildCount() == 3);
        main.segmentsContainer.getChildAt(1).performClick();
        await(() -> main.segmentServicesText.length() > 0);
        SegmentSetupActivity activity = openFrom(main, R.id.segment_setup_button, SegmentSetupActivity.class);
        await(() -> activity.servicesContainer.getChildCount() == 2);
        return activity;
    }

    @Test
    public void segmentSetupSavesTheChosenServicesAndFinishes() {
        SegmentSetupActivity activity = segmentSetup();
        ((CheckBox) activity.servicesContainer.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.save).performClick();
        // continue_setup keeps the screen open after a save, while finish_setup after a second
        // save closes it.
        dialogView(activity, ContinueSetupDialog.TAG, R.id.continue_setup).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/segment/save") && l.contains("service_ids=12")));
        activity.findViewById(R.id.save).performClick();
        dialogView(activity, ContinueSetupDialog.TAG, R.id.finish_setup).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void segmentSetupSaveWithoutConnectionClosesOnRetry() {
        SegmentSetupActivity activity = segmentSetup();
        // The connection is dropped only after the services loaded, so only the save fails. Retry
        // on the no-internet dialog then closes the screen without the connection coming back.
        goOffline();
        activity.findViewById(R.id.save).performClick();
        dialogView(activity, NoInternetbottomDialog.TAG, R.id.retry).performClick();
        assertTrue(activity.isFinishing());
    }
}

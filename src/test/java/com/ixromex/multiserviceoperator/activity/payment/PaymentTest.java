/*
 * Robolectric tests cover the wallet top-up routes against the test backend: mobile money with a
 * timed status check, a Fenvetia details-then-transaction flow, and a Yoco card page in a WebView.
 * Delayed steps are reached by advancing the main looper's clock, and outcomes are checked through
 * Backend.LOG, toasts and the activity each route opens next. Backend.APPROVED is filled during a
 * test to make a later status check succeed. Offline cases check that progress is hidden or that a
 * no-internet dialog offers a retry.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /**
     * Uses peek rather than get, so polling this inside await leaves the started intent in place;
     * it returns false while no activity has been started.
     */
    private static boolean opened(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** The wallet's top-up button for the amount entered there. */
    private static <T extends Activity> T topUp(int button, String amount, Class<T> screen) {
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        wallet.topUpAmount.setText(amount);
        return openFrom(wallet, button, screen);
    }

    @Test
    public void mobileMoneyWaitsThenChecksStatusAndCreditsTheWallet() {
        DjoActivity activity = topUp(R.id.mobile_money_button, "50", DjoActivity.class);
        // Choosing item 1 selects the mobile money option (sent as moov_money), which hides the
        // OTP section and shows the root form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(View.GONE, activity.otpll.getVisibility());
        assertEquals(View.VISIBLE, activity.root.getVisibility());
        // Submitting with no number must only show a toast.
        activity.submit_customer_id.performClick();
        assertEquals("Enter number", ShadowToast.getTextOfLatestToast());

        activity.customer_id.setText("70112233");
        activity.submit_customer_id.performClick();
        // The dialog awaited has no timer_text, so it is the progress dialog rather than a timer
        // dialog, and it must be showing once the payment request is logged.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.timer_text) == null && requested("api/driver/online-payment"));
        assertTrue(Backend.LOG.stream().anyMatch(l -> l.startsWith("api/driver/online-payment ") && l.contains("amount=50") && l.contains("phone=70112233") && l.contains("option_slug=moov_money")));
        // Thirty seconds of main-looper time trigger the first status check, which is not yet
        // approved, and the progress dialog is hidden after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> requested("api/driver/online-payment/status"));
        assertFalse(activity.progressDialog.isShowing());
        // Pulls the digits after referenceId= out of the first status request. For example, "...
        // referenceId=9876 ..." gives "9876". Adding that id to APPROVED makes the next check
        // succeed.
        Backend.APPROVED.add(Backend.LOG.stream().filter(l -> l.startsWith("api/driver/online-payment/status "))
                .findFirst().get().replaceAll(".*referenceId=(\\d+).*", "$1"));
        // Another thirty seconds run the approved check, which opens the wallet with a toast
        // naming the amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> opened(activity, WalletActivity.class));
        assertEquals("50 added to your wallet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileMoneyStatusCheckWithoutConnectionHidesTheProgress() {
        // Built directly with the TOP_UP_AMOUNT extra that the wallet would otherwise supply.
        DjoActivity activity = Robolectric.buildActivity(DjoActivity.class,
                new Intent().putExtra("TOP_UP_AMOUNT", "50")).setup().get();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        activity.customer_id.setText("70112233");
        activity.submit_customer_id.performClick();
        await(() -> requested("api/driver/online-payment"));
        // The connection is dropped before the delayed status check, and the progress dialog must
        // still end up hidden.
        goOffline();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void orangeMoneyShowsTheApprovalCard() {
        DjoActivity activity = Robolectric.buildActivity(DjoActivity.class,
                new Intent().putExtra("TOP_UP_AMOUNT", "50")).setup().get();
        // The form stays GONE until an option is chosen. Item 0 selects orange_money and shows the
        // OTP section.
        assertEquals(View.GONE, activity.root.getVisibility());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, activity.otpll.getVisibility());
        assertEquals("orange_money", activity.option_slug);
    }

    @Test
    public void fenvetiaDetailsGoToTheTransactionWhichDebitsAndChecksAfterThreeMinutes() {
        FenvetiaActivity details = topUp(R.id.fenvetia_button, "20", FenvetiaActivity.class);
        // The network list loads asynchronously. Its second entry is passed on as the "network"
        // extra "Vodafone".
        await(() -> details.network.getAdapter() != null);
        assertEquals(3, details.network.getAdapter().getCount());
        details.name.setText("Ana");
        details.phone.setText("0244000111");
        details.network.setSelection(1);
        details.findViewById(R.id.continue_button).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("Vodafone", next.getStringExtra("network"));

        // The transaction screen is built from the details screen's intent, so phone and amount
        // carry over.
        FenvetiaTransactionActivity transaction = Robolectric.buildActivity(FenvetiaTransactionActivity.class, next).setup().get();
        assertEquals("0244000111", transaction.edt_enter_phone.getText().toString());
        assertEquals("20", transaction.amount.getText().toString());
        transaction.btnContinue.performClick();
        // timer_text may still be null before the timer dialog exists, so it is checked before its
        // length.
        await(() -> transaction.timer_text != null && transaction.timer_text.length() > 0);
        assertTrue(transaction.timer_text.getText().toString().startsWith("Timer :0"));
        goOffline();
        // Three minutes offline make the scheduled status check fail, which shows the no-internet
        // dialog and keeps the screen open. Retry after reconnecting runs the check again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await(() -> transaction.getSupportFragmentManager().findFragmentByTag("NoInternetbottomDialog") != null);
        assertFalse(transaction.isFinishing());
        goOnline();
        ((androidx.fragment.app.DialogFragment) transaction.getSupportFragmentManager().findFragmentByTag("NoInternetbottomDialog"))
                .getDialog().findViewById(R.id.retry).performClick();
        await(() -> requested("api/driver/fenvetia/check-status") && ShadowToast.getTextOfLatestToast().startsWith("Payment FV-"));
        // Exactly one debit request, however many checks ran, and a completion toast for the
        // amount 20 before the screen finishes.
        assertEquals(1, Backend.LOG.stream().filter(l -> l.startsWith("api/driver/fenvetia/debit ")).count());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("of 20 completed"));
        assertTrue(transaction.isFinishing());

        // change_details still opens the details screen after the transaction screen is finishing.
        transaction.change_details.performClick();
        assertEquals(FenvetiaActivity.class.getName(), shadowOf(transaction).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fenvetiaNetworksRetryAfterNoConnection() {
        // Offline from the start, the network fetch fails, and only retry after reconnecting fills
        // the adapter.
        goOffline();
        FenvetiaActivity details = Robolectric.setupActivity(FenvetiaActivity.class);
        await(() -> details.getSupportFragmentManager().findFragmentByTag("NoInternetbottomDialog") != null);
        goOnline();
        ((androidx.fragment.app.DialogFragment) details.getSupportFragmentManager().findFragmentByTag("NoInternetbottomDialog"))
                .getDialog().findViewById(R.id.retry).performClick();
        await(() -> details.network.getAdapter() != null);
    }

    @Test
    public void yocoLoadsThePaymentPageAndCreditsTheWalletOnSuccess() {
        Yoko_webview activity = topUp(R.id.card_button, "35", Yoko_webview.class);
        WebView web = activity.webView;
        // The payment page is loaded as data with a base URL, and its HTML must show the amount.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Pay 35"));
        // Navigating to the success URL is handled in the app itself, which opens the wallet and
        // shows the credited amount.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/api/driver/yoco-payment/success?amount=35");
        await(() -> opened(activity, WalletActivity.class));
        assertEquals("35 added to your wallet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yocoOtherPagesLoadInPlaceWithTheResultFailed() {
        Yoko_webview activity = Robolectric.buildActivity(Yoko_webview.class,
                new Intent().putExtra("TOP_UP_AMOUNT", "35")).setup().get();
        // Any other URL is loaded in place, and the result is set to "failed" while the screen
        // stays open.
        String step = "http://127.0.0.1:9/3ds/authenticate?return_url=http://127.0.0.1/success";
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, step);
        assertEquals(step, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("failed", shadowOf(activity).getResultIntent().getStringExtra("failed"));
        assertFalse(activity.isFinishing());
    }
}

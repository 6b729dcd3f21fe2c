/*
 * Checks the wallet screens: the balance and transactions shown after a no-internet retry, the
 * cash-out history, and closing the transfer screen.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    @Test
    public void walletShowsBalanceAndTransactionsAfterRetry() throws Exception {
        // The expected balance is cut from the add-money reply, taking the text between
        // "wallet_balance":" and the next quote. This also means a 12.50 top-up exists before the
        // wallet loads.
        String balance = post("api/driver/add-money", "amount=12.50&payment_method=1").split("\"wallet_balance\":\"")[1].split("\"")[0];
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The wallet opens while offline, so it shows the no-internet dialog. Its retry button is
        // pressed only after going online again.
        goOffline();
        WalletActivity wallet = openFrom(main, R.id.wallet_button, WalletActivity.class);
        await(() -> wallet.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG) != null);
        goOnline();
        ((NoInternetbottomDialog) wallet.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG)).getDialog().findViewById(R.id.retry).performClick();
        await(() -> wallet.walletBalance.length() > 0);
        assertEquals(balance, wallet.walletBalance.getText().toString());
        // The top-up made above, 12.50 with payment method 1, is expected as the final transaction
        // text.
        assertTrue(wallet.transactions.getText().toString().endsWith("Top-up, method 1  12.50"));
    }

    @Test
    public void cashOutsShowAndTransferCloses() {
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        CashOutHistoryActivity cashOuts = openFrom(wallet, R.id.cash_outs_button, CashOutHistoryActivity.class);
        await(() -> cashOuts.cashOuts.length() > 0);
        // Each cash-out shows its amount, two spaces and its status, one per line.
        assertEquals("40.00  PAID\n25.00  PENDING", cashOuts.cashOuts.getText().toString());
        WalletTransferActivity transfer = openFrom(wallet, R.id.transfer_button, WalletTransferActivity.class);
        transfer.findViewById(R.id.close).performClick();
        assertTrue(transfer.isFinishing());
    }
}

/*
 * Robolectric tests drive the launcher activity against the test backend, which setUp starts and
 * tearDown stops around each test. The first test follows the loader to MainActivity, then checks
 * the session values it saved and the text the main screen shows. The second starts offline and
 * reaches MainActivity only through the no-internet dialog's retry button.
 */
package com.ixromex.multiserviceoperator.activity;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderActivityTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /** The start: the launcher loads the configuration and reaches the main screen, whose text is printed. */
    @Test
    public void start() {
        ConfigLoaderActivity loader = Robolectric.setupActivity(ConfigLoaderActivity.class);
        // The next started activity is read only after the loader is finishing, so the assertion
        // below sees the intent it launched on leaving.
        await(loader::isFinishing);
        Intent next = shadowOf(loader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A fresh SessionManager over the loader's context reads back what was stored, so the
        // colour and config checks test the saved session rather than any field of the loader.
        SessionManager session = new SessionManager(loader);
        assertEquals("#2E7D32", session.getPrimaryColor());
        assertTrue(session.getConfig().contains("user_bid_enable"));

        // MainActivity is built from the intent the loader started, so it receives whatever extras
        // the loader put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both the segment list and the heat map text fill in asynchronously, and the text dump
        // below is only complete after both appear.
        await(() -> ((ViewGroup) main.findViewById(R.id.segments_container)).getChildCount() > 0);
        await(() -> ((TextView) main.findViewById(R.id.heat_map_text)).length() > 0);
        StringBuilder shown = new StringBuilder();
        // The printed dump helps show why the TAXI check failed; the assertion itself only needs
        // the segment label somewhere in the tree.
        collectText(main.findViewById(R.id.root), shown);
        System.out.println("MainActivity shows:\n" + shown);
        assertTrue(shown.toString().contains("TAXI"));
    }

    @Test
    public void noConnectionShowsRetryThatFetchesAgain() {
        goOffline();
        ConfigLoaderActivity loader = Robolectric.setupActivity(ConfigLoaderActivity.class);
        await(() -> loader.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG) != null);
        NoInternetbottomDialog dialog = (NoInternetbottomDialog) loader.getSupportFragmentManager().findFragmentByTag(NoInternetbottomDialog.TAG);
        // The connection comes back after the dialog appeared but before retry is clicked, so the
        // fetch started by retry is the one that succeeds.
        goOnline();
        dialog.getDialog().findViewById(R.id.retry).performClick();
        await(loader::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the view tree depth-first and appends each non-empty TextView's text, Button labels
     * included, followed by a newline. Empty views add nothing. For example, a root holding a
     * "TAXI" label and an empty subtitle yields "TAXI\n".
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

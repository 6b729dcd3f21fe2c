/*
 * Opens the screens that pushes lead to, each with the intent extras it reads, and checks what
 * they show. These are chat lines from ChatEvent posts, a CMS page chosen by key, a URL loaded in
 * a WebView, and delivery and lead allotments.
 */
package com.ixromex.multiserviceoperator.firebase;

import static com.ixromex.multiserviceoperator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.events.ChatEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushScreensTest {
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    /**
     * Takes the activity through create, start and resume before returning it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chatShowsEachMessageThatArrives() {
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("ORDER_ID", "61"));
        EventBus.getDefault().post(new ChatEvent("At the gate", "10:02", "Ravi", "USER"));
        // A ChatEvent posted on the default EventBus appears as username (timestamp): message.
        assertEquals("Ravi (10:02): At the gate", chat.messages.getText().toString().trim());
    }

    @Test
    public void cmsPageIsFetchedUnderItsTitle() {
        // TITLE is shown as given, while CMS_KEY selects page text fetched from the backend, which
        // is why only the content is awaited.
        CMSActivity cms = open(CMSActivity.class, new Intent().putExtra("TITLE", "Terms and Conditions").putExtra("CMS_KEY", "terms_and_Conditions"));
        await(() -> text(cms, R.id.content_text).length() > 0);
        assertEquals("Terms and Conditions", text(cms, R.id.title_text));
        assertEquals("The terms and Conditions page for drivers.", text(cms, R.id.content_text));
    }

    @Test
    public void urlLoaderLoadsTheUrl() {
        URLLoaderActivity page = open(URLLoaderActivity.class, new Intent().putExtra("WEB_URL", "http://127.0.0.1:9/offer"));
        assertEquals("http://127.0.0.1:9/offer", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void deliveryAndLeadAllotmentsShowTheirBooking() {
        // The booking arrives as SCRIPT JSON. The title joins the segment slug, the id and the
        // type extra, and the booking text shows pickup → drop on one line and bill and payment
        // method on the next.
        DeliveryAllotmentScreen delivery = open(DeliveryAllotmentScreen.class, new Intent().putExtra("SCRIPT",
                "{\"id\":43,\"pickup_location\":\"Store 4\",\"drop_location\":\"Flat 2B\",\"estimate_bill\":\"9.10\",\"payment_method\":\"CARD\"}")
                .putExtra("SEGMENT_SLUG", "DELIVERY").putExtra("type", "later"));
        assertEquals("DELIVERY delivery #43 (later)", text(delivery, R.id.title_text));
        assertEquals("Store 4 \u2192 Flat 2B\n9.10 CARD", text(delivery, R.id.booking_text));
        // The lead screen gets only the id extra and fills its title later, as Lead H-9.
        LeadsAllotmentActivity lead = open(LeadsAllotmentActivity.class, new Intent().putExtra("id", "H-9"));
        await(() -> text(lead, R.id.title_text).length() > 0);
        assertEquals("Lead H-9", text(lead, R.id.title_text));
    }
}

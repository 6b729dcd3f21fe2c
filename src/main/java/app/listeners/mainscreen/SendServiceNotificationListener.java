/*
 * Responds to OneSignal's ids callback by posting a notification to this device's own player id.
 * The JSON payload always carries app_id. For a logged-in session it also adds the target id,
 * identical English contents and headings that greet the driver by first name, a data object of
 * type "Service", and a delivery time of day five minutes ahead. If a JSONException interrupts
 * building, the fields added so far are still posted, with a MainActivity$16 on the same activity
 * as the response handler.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$16;
import com.ixromex.multiserviceoperator.common.Log;

import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the payload passed to OneSignal.postNotification from the player id; the registration id is not used.
 */
public final class SendServiceNotificationListener implements OneSignal.IdsAvailableHandler {
     public final MainActivity activity;

    public SendServiceNotificationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String playerId, String registrationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", "YOUR_PUSH_APP_ID");
            // When not logged in, only app_id is set, yet OneSignal.postNotification below is still called with that
            // payload.
            if (activity.getSessionmanager().isLogin()) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(playerId);
                jsonObject.put("include_player_ids", jsonArray);
                JSONObject jsonObject1 = new JSONObject();
                // The driver details are read from the session manager by the same
                // getData().getDriver() chain for each field; both text objects key their message
                // under "en".
                jsonObject1.put("en", "Hi " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");
                jsonObject.put("contents", jsonObject1);

                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("type", "Service");
                // The data string joins the driver's phone number, the driver id and the player id
                // with literal separators. For example, phone P, id 7 and player X give
                // "...Driver-number:- P ,Driver-id:- 7 ,X".
                jsonObject2.put("data", "Service is workingDriver-number:- " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + " ,Driver-id:- " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getId() + " ," + playerId);

                jsonObject.put("data", jsonObject2);
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("en", "Hi " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");

                jsonObject.put("headings", jsonObject3);

                // schedule delivery five minutes from now
                long t = Calendar.getInstance().getTimeInMillis();
                // 60 * 1000 * 5 is 300000 ms, an int product that fits well within range before it
                // is added to the long t.
                Date afterAddingFiveMins = new Date(t + (60 * 1000 * 5));

                // "hh:mma" gives a 12-hour time with no space before the marker, so 11:58 AM plus
                // five minutes becomes "12:03PM". Locale.ENGLISH keeps the AM/PM text in English
                // whatever the device locale.
                String DATE_FORMAT = "hh:mma";
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
                String outputDate = sdf.format(afterAddingFiveMins);
                Log.e("timezone", outputDate);
                jsonObject.put("delivery_time_of_day", outputDate);
                // Added only in the logged-in branch, together with delivery_time_of_day.
                jsonObject.put("delayed_option", "timezone");


            }
        } catch (JSONException e) {
            // This only prints the stack trace; control continues to the post below with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }
        // Any exception from OneSignal.postNotification is dropped.
        try {
            // A new MainActivity$16 is built on the same activity for each post and given to
            // postNotification as its handler.
            OneSignal.postNotification(jsonObject, new MainActivity$16(activity));
        } catch (Exception e) {
        }
    }
}

package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$16;
import com.ixromex.multiserviceoperator.common.Log;

import i.v.l2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import u.b.c;

/**
 * Builds the payload passed to l2.D from the player id; the error argument is not used.
 */
public final class SendServiceNotificationListener implements l2.n_2 {
     public final MainActivity activity;

    public SendServiceNotificationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String playerId, String error) {
        c jsonObject = new c();
        try {
            jsonObject.w("app_id", "YOUR_PUSH_APP_ID");
            // When not logged in, only app_id is set, yet l2.D below is still called with that
            // payload.
            if (activity.getSessionmanager().isLogin()) {
                u.b.a jsonArray = new u.b.a();
                jsonArray.a_4.add(playerId);
                jsonObject.w("include_player_ids", jsonArray);
                c jsonObject1 = new c();
                jsonObject1.w("en", "Hi " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");
                jsonObject.w("contents", jsonObject1);

                c jsonObject2 = new c();
                jsonObject2.w("type", "Service");
                jsonObject2.w("data", "Service is workingDriver-number:- " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + " ,Driver-id:- " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getId() + " ," + playerId);

                jsonObject.w("data", jsonObject2);
                c jsonObject3 = new c();
                jsonObject3.w("en", "Hi " + activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");

                jsonObject.w("headings", jsonObject3);

                // schedule delivery five minutes from now
                long t = Calendar.getInstance().getTimeInMillis();
                Date afterAddingFiveMins = new Date(t + (60 * 1000 * 5));

                String DATE_FORMAT = "HH:mma";
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                String outputDate = (sdf.format(afterAddingFiveMins));
                Log.e("timezone", outputDate.toString());
                jsonObject.w("delivery_time_of_day", outputDate);
                jsonObject.w("delayed_option", "timezone");


            }
        } catch (u.b.b e) {
            e.printStackTrace();
        }
        // Any exception from l2.D is dropped.
        try {
            l2.D(jsonObject, new MainActivity$16(activity));
        } catch (Exception e) {
        }
    }
}

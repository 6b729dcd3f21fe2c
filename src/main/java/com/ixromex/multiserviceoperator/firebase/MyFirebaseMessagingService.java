/*
 * Handles incoming push messages. It parses each payload's "body" JSON into a ModelFirebase and
 * branches on its notification type to decide three things: which screen a system notification
 * opens, which EventBus events reach screens that are already running, and which session values
 * change. Most branches build an Intent with extras such as ORDER_ID, SEGMENT_SLUG or SCRIPT and
 * pass it to showNotification, which posts a notification on one fixed channel. New booking and
 * order offers for some sub-groups also wake the device and start an allotment screen directly.
 * The ONLINE_OFFLINE branch goes through offlineDriver, which posts a status update to the server
 * and marks the driver offline only when the reply succeeds. The instance fields are set at the
 * start of onMessageReceived and read later by the helpers and by the network callback.
 */
package com.ixromex.multiserviceoperator.firebase;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixromex.multiserviceoperator.R;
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
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import i.e.a.a;

import java.util.HashMap;

/**
 * One instance receives messages in turn. Each call to onMessageReceived overwrites the shared
 * fields, so a helper or callback that reads a field directly sees whatever message was handled
 * last.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FireBaseMessagingService";

    public static final int NOTIFICATION_ID = 1;
    public static String NOTIFICATION_CHANNEL_ID = "com.itw.firebasepushnotificationdemo";

    /**
     * Holds the parsed payload of the current message. offlineDriver copies it into a local before
     * its asynchronous request, so the success callback still reads the message that started the
     * request.
     */
    public ModelFirebase modelFirebase;
    /**
     * Turns single values or whole segment objects back into JSON text for Intent extras. A
     * numeric id of 42 becomes "42", while a string id "42" becomes the quoted text "\"42\"",
     * because Gson writes strings as JSON string literals.
     */
    public Gson gS;
    /**
     * sedata holds the JSON text of the branch that last assigned it and is never reset between
     * messages. title comes from the data map's "title" key, so it is null when the sender leaves
     * that key out.
     */
    private String sedata, title;
    /**
     * Both managers are rebuilt from the application context for every message, so no state is
     * kept in these objects between messages.
     */
    public SessionManager sessionManager;
    public ActivityStatesManager activityStatesManager;


    /**
     * The refreshed token is only written to the log.
     */
    @Override
    public void onNewToken(String s) {
        Log.e("tokennnew","Refreshed token: "+ s);
    }
    /**
     * Runs once per data message. It sets the shared fields, then runs exactly one switch case
     * chosen by the notification type. Each case does some mix of three things, always in the
     * order written: post EventBus events, show a notification, and change session values. An
     * exception partway through leaves every earlier step of that case done.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("***Message1", "From: " + remoteMessage.getData());
        Log.e("title", "Message Notification title: " +  remoteMessage.getData().get("title"));
        Log.e("message", "Message Notification message: " +  remoteMessage.getData().get("body"));
        // If the payload has no "title" key this is null, and the notification is shown without a
        // title.
        title=  remoteMessage.getData().get("title");
        // Prefixing "" turns a missing body into the text "null". Gson parses that as a JSON null
        // and returns null, so the switch below throws a NullPointerException, which the empty
        // catch absorbs, and the message is dropped.
        modelFirebase = MainApplication.getgson().fromJson("" + remoteMessage.getData().get("body"), ModelFirebase.class);
        gS = new Gson();
        // The session is read and written through this manager by many cases. It is built per
        // message because the service keeps no managers between calls.
        sessionManager = new SessionManager(getApplicationContext());
        activityStatesManager = new ActivityStatesManager(getApplicationContext());

        // The catch below absorbs every exception, including those from missing nested fields,
        // null segment types and failed parsing. Any step after the failing one in the chosen case
        // is skipped, and nothing is logged.
        try {
            // A switch on a String compares with equals, and a null type throws here. Any type not
            // listed falls to the default case, which opens the terms-and-conditions CMS screen.
            switch (modelFirebase.getNotification_type()) {

                // A null Intent reaches showNotification, which then sets no PendingIntent, so
                // tapping this notification opens nothing.
                case "SHARE_VEHICLE_OTP": {
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     null
                                    );
                }
                break;

                case "BOOKING_EXPIRED": {
                    // The assignment to sedata sits inside the log call's argument. Deleting this
                    // log line would also delete the value the Intent below reads as ORDER_ID.
                    Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                    // FLAG_ACTIVITY_NEW_TASK lets the screen start from this service's context.
                    // CLEAR_TOP and REORDER_TO_FRONT bring an existing copy of the history screen
                    // forward rather than stacking a new one.
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, FoodGrocerySpecificHistoryActivity.class)
                                             .putExtra("ORDER_ID", sedata)
                                             .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    );
                    break;
                }

                case "RIDE_EXPIRED": {
                    // The last argument concatenates segment data with "", so subscribers get the
                    // object's toString() text, not Gson JSON. The event is posted before the id
                    // is read, so it still goes out if getSegment_data() later proves null.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.RIDE_EXPIRED, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, FoodGrocerySpecificHistoryActivity.class)
                                             .putExtra("ORDER_ID", sedata)
                                             .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    );
                    break;
                }

                // This case shows the notification before posting its event, the reverse of
                // RIDE_EXPIRED. A null segment data throws before either step.
                case "READY_FOR_PICKUP": {
                    Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, DriveModeTrackingActivity.class)
                                             .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                             .putExtra("ORDER_ID", sedata + "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    );

                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));


                }
                break;


                case "ORDER_PROCESS_START":{

                    // Only sub-groups 1 and 2 are handled. For any other sub-group this case does
                    // nothing and shows no notification.
                    if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_PROCESS_START, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, DriveModeTrackingActivity.class)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("ORDER_ID", sedata + "")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                        );
                    }
                }

                break;

                // No system notification is shown. Two events go out: an AllotmentCancelEvent for
                // any open allotment screen, and a NotificationEvent under the BOOKINF_EXPIRE
                // code.
                case "BOOKING_ACCEPTED_BY_OTHER_DRIVER": {

                    EventBus.getDefault().post(new AllotmentCancelEvent("id goes here "));

                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.BOOKINF_EXPIRE, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                }
                break;
                // The event is posted before the id is read and the history screen notification is
                // built.
                case "UPCOMING_RIDE": {


                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.UPCOMING_RIDE, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, FoodGrocerySpecificHistoryActivity.class)
                                             .putExtra("ORDER_ID", sedata)
                                             .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)


                                    );
                }

                break;


                case "NEW_BOOKING":
                    // Sub-group 3 goes to AllotmentActivity and sub-group 4 to
                    // DeliveryAllotmentScreen. Any other value does nothing. Here SCRIPT carries
                    // the whole segment data as JSON, not just an id.
                    if (modelFirebase.getSegment_sub_group() == 3) {
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, AllotmentActivity.class)
                                                 .putExtra("SCRIPT", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("SEGMENT_SUB_GROUP", modelFirebase.getSegment_sub_group())
                                                 .putExtra("type", "instant")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                        // Besides the notification, the allotment screen is started at once. The
                        // sub-group travels here as the String "3", while the notification's
                        // Intent above carries it as an int, so the extra's type depends on which
                        // path opened the screen.
                        openAllotmentScreen(sedata+ "", modelFirebase.getSegment_type()+"", modelFirebase.getSegment_sub_group()+"", "instant");
                    } else if (modelFirebase.getSegment_sub_group() == 4) {
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, DeliveryAllotmentScreen.class)
                                                 .putExtra("SCRIPT", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("type", "instant")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                        // The delivery path passes no sub-group extra, either in the notification
                        // Intent or in this direct start.
                        openDeliveryAllotmentScreen(sedata+ "", modelFirebase.getSegment_type()+"", "instant");
                    }

                    break;

                // Mirrors NEW_BOOKING with type "later". The two ifs test different sub-group
                // values, so at most one of them runs for a message.
                case "UPCOMING_BOOKING":
                    if (modelFirebase.getSegment_sub_group() == 3) {
                        Log.e("segment", sedata = gS.toJson( modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, AllotmentActivity.class)
                                                 .putExtra("SCRIPT", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("SEGMENT_SUB_GROUP", modelFirebase.getSegment_sub_group())
                                                 .putExtra("type", "later")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                        openAllotmentScreen(sedata+ "", modelFirebase.getSegment_type()+"", modelFirebase.getSegment_sub_group()+"", "later");
                    }


                    if (modelFirebase.getSegment_sub_group() == 4) {
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, DeliveryAllotmentScreen.class)
                                                 .putExtra("SCRIPT", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("type", "later")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                        openDeliveryAllotmentScreen(sedata+ "", modelFirebase.getSegment_type()+"", "later");


                    }

                    break;

                case "NEW_ORDER": {

                    // Sub-groups 1 and 2 get the allotment offer. The HANDYMAN check below is
                    // independent, so a handyman order in sub-group 1 or 2 produces both
                    // notifications, and the later one replaces the earlier since both use
                    // notification id 0.
                    if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {
                        Log.e("segment", sedata = gS.toJson( modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, AllotmentActivity.class)
                                                 .putExtra("SCRIPT", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .putExtra("SEGMENT_SUB_GROUP", modelFirebase.getSegment_sub_group())
                                                 .putExtra("type", "instant")
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                        openAllotmentScreen(sedata+ "", modelFirebase.getSegment_type()+"", modelFirebase.getSegment_sub_group()+"", "instant");

                    }


                    // A null segment type throws here and is absorbed by the catch, after any
                    // allotment screen above has already started.
                    if (modelFirebase.getSegment_type().equals("HANDYMAN")) {

                        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.HANDYMAN, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                        // Handyman leads read getOrder_id() rather than getId(), and the result
                        // goes to LeadsAllotmentActivity as "id".
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getOrder_id()));
                        // This Intent adds no task flags, unlike most others in this switch.
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(MyFirebaseMessagingService.this, LeadsAllotmentActivity.class)
                                .putExtra("id", "" + sedata)

                        );
                    }

                }
                break;
                case "CANCEL_ORDER":
                    // The event is posted for every segment before any branch runs. A HANDYMAN
                    // segment is checked first, so it never reaches the sub-group branch.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    if (modelFirebase.getSegment_type().equals("HANDYMAN")) {
                        Log.e("segment", sedata = gS.toJson( modelFirebase.getSegment_data().getId()));

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(MyFirebaseMessagingService.this, LeadsAllotmentActivity.class)
                                .putExtra("id", "" + sedata)

                        );
                    } else if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {

                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));
                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, FoodGrocerySpecificHistoryActivity.class)
                                                 .putExtra("ORDER_ID", sedata)
                                                 .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                        );
                    }
                    break;
                // LOGOUT runs in this order: notification to the config loader, session cleared, a
                // stop request for the floating view if it is running, a LOGOUT event, and finally
                // the online flag set to false.
                case "LOGOUT":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, ConfigLoaderActivity.class));
                    sessionManager.clearSession();
                    if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class)) {

                        // A plain String is posted as the event, so subscribers must match this
                        // exact text to stop the floating view.
                        EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                    }
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.LOGOUT, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    sessionManager.setOnline(false);

                    break;
                // Stores the notification type text, here "CANCEL_BOOKING", through setCancel
                // before posting the event and stopping the floating view.
                case "CANCEL_BOOKING": {
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, ConfigLoaderActivity.class));
                    sessionManager.setCancel(modelFirebase.getNotification_type());
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class)) {

                        EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                    }


                }
                break;
                // Opens the wallet screen. Nothing else changes.
                case "WALLET_UPDATE": {
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, WalletActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    );
                }

                break;
                case "NOTIFICATION": {

                    // If getImage() returns null, the resulting exception skips the notification
                    // and the count increment. Both branches open the URL loader with the same
                    // WEB_URL extra.
                    if (!modelFirebase.getSegment_data().getImage().equals("NA")) {
                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, URLLoaderActivity.class)
                                                 .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl())


                        );
                    } else {

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(MyFirebaseMessagingService.this, URLLoaderActivity.class)
                                .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl())

                        );

                    }
                    // The unread count rises by one per NOTIFICATION message, and only after its
                    // notification has been shown.
                    sessionManager.setNotificationCount(sessionManager.getNotificationCount() + 1);
                }
                break;
                // Opens the URL loader with the segment data's URL and makes no session change.
                case "TERMS_AND_CONDITIONS":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, URLLoaderActivity.class)
                                             .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl())

                                    );

                    break;
                case "ONLINE_OFFLINE": {
                    // The arguments map by position: prev_lat, prev_lng and prev_id get "", status
                    // gets the notification type, and message gets the segment type. The title is
                    // passed through for the notifications.
                    offlineDriver(title, "", "", "", modelFirebase.getNotification_type(), modelFirebase.getSegment_type());
                }
                break;


                // Only an event is posted. Screens that subscribe to TipAddedEvent decide what to
                // refresh.
                case "TIP_ADDED": {

                    EventBus.getDefault().post(new TipAddedEvent());


                }
                break;

                // Only an event is posted. No notification is shown here.
                case "ORDER_CANCELLED": {


                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));


                }
                break;

                case "ONLINE_PAYMENT_RECEIVED":
                    // The event goes out for every segment type, but only a TAXI segment also gets
                    // a notification, which opens the taxi final screen.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    if (modelFirebase.getSegment_type().equals("TAXI")) {
                        Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));

                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, TaxiFinalActivity.class)
                                                 .putExtra("ORDER_ID", "" + sedata)
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)


                                        );
                    }
                    break;
                // Posts the event, then opens taxi tracking with the same id and slug extras as
                // the history screens use.
                case "DROP_CHANGED":
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED , "" + modelFirebase.getNotification_type(), "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    Log.e("segment", sedata = gS.toJson(modelFirebase.getSegment_data().getId()));

                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, TaxiTrackingActivity.class)
                                             .putExtra("ORDER_ID", sedata)
                                             .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );

                    break;

                case "CHAT": {
                    // Chat messages nest the booking id under the chat object. A missing chat
                    // object throws here, before the count is changed.
                    sedata = gS.toJson(modelFirebase.getSegment_data().getChat().getBooking_id());
                    // The full segment data is serialized again so getChatEvent can re-read it as
                    // a ModelChatNotification.
                    String chatStringData = gS.toJson(modelFirebase.getSegment_data());
                    Log.e("chat", chatStringData);
                    Log.e("segment", sedata);

                    // The chat count rises for every chat message, even when the chat screen is in
                    // front.
                    sessionManager.setChatCount(sessionManager.getChatCount() + 1);
                    // getActivityState returns text. The check below treats "NA", "OnPause" and
                    // "OnDestroy" as the chat screen being out of view, and any other value
                    // suppresses the notification.
                    String state = activityStatesManager.getActivityState(ChatActivity.class.getSimpleName());
                    // The ChatEvent is posted before the state check, so an open chat screen gets
                    // the message either way. If getChatEvent throws, no notification is shown.
                    EventBus.getDefault().post(getChatEvent(chatStringData));
                    // Only notify when the chat screen is not in the foreground
                    if (state.equals("NA") || state.equals("OnPause") || state.equals("OnDestroy")) {
                        showNotification(getBaseContext(),
                                         title,
                                         modelFirebase.getMessage(),
                                         new Intent(MyFirebaseMessagingService.this, ChatActivity.class)
                                                 .putExtra("ORDER_ID", "" + sedata)
                                                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                 .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                        );
                    }
                }

                break;
                // This case and the five after it each open MainActivity with an empty
                // NOTIFICATION_ONLINE_OFFLINE extra. None of them changes session values.
                case "ORDER_DELIVERY_REMINDER":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );
                    break;
                case "DOCUMENT_EXPIRE_REMINDER":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );
                    break;
                case "DOCUMENT_EXPIRED":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );
                    break;
                case "VEHICLE_APPROVED":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );
                    break;
                case "DRIVER_APPROVED":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );

                    break;
                case "TEMP_DOC_REJECTED":
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                                             .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                             .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                             .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                             .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                    );
                    break;

                // The session is cleared before the notification is shown, and the online flag is
                // set to false last, the same as in LOGOUT.
                case "DRIVER_REJECTED": {
                    sessionManager.clearSession();
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, ConfigLoaderActivity.class));
                    sessionManager.setOnline(false);
                }
                break;

                // Unknown types open the CMS screen with the terms-and-conditions title and key,
                // whatever the message was about.
                default:
                    showNotification(getBaseContext(),
                                     title,
                                     modelFirebase.getMessage(),
                                     new Intent(MyFirebaseMessagingService.this, CMSActivity.class)
                                             .putExtra("TITLE", "" + getString(R.string.terms_and_condition))
                                             .putExtra("CMS_KEY", "terms_and_Conditions"));
                    break;
            }

        } catch (Exception e) {
        }
    }


    /**
     * Sends a status update and then marks the driver offline. The POST carries the bearer token,
     * three values from a.b() and a status of "2". The request is asynchronous: a notification is
     * shown at once, and only a successful reply sets online to false, shows a second notification
     * and stops LocationService. On error nothing changes.
     */
    private void offlineDriver(String title, String prev_lat, String prev_lng, String prev_id, String status, String message) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", !prev_id.equals("1") ? "2" : "1");
        hashMap.put("latitude", "");
        hashMap.put("longitude", "" + a.b().getLongitude());
        // The endpoint is the session's base URL followed by the path constant
        // EndPoints.LocationUpdater.second.
        String url = sessionManager.getBaseUrl() + EndPoints.LocationUpdater.second;

        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);

        // If the stored driver details or their data are null, this throws out of offlineDriver
        // into onMessageReceived's catch, before any request or notification.
        request.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        request.addBodyParameter("latitude", "" + a.b().getLatitude());
        request.addBodyParameter("longitude", "" + a.b().getLongitude());
        request.addBodyParameter("bearing", "" + a.b().getBearing());
        // The status body field is the text "2" on every call, whatever the caller passed.
        request.addBodyParameter("status", 2 + "");


        ANRequest request1 = new ANRequest(request);
        // The listener runs after onMessageReceived has returned. A later message may by then have
        // replaced modelFirebase, so the callback reads this captured reference instead.
        ModelFirebase model = modelFirebase;

        // getAsString queues the request and returns at once. The listener methods run later, when
        // the reply or error arrives.
        request1.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {

                // Only a successful reply changes the stored online state, and it stops the
                // location service right after notifying.
                sessionManager.setOnline(false);
                showNotification(getBaseContext(),
                                 title,
                                 model.getMessage(),
                                 new Intent(getApplicationContext(), MainActivity.class)
                                         .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                                         .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                         .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                         .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                                );
                stopService(new Intent(getApplicationContext(), LocationService.class));


            }

            // On a network or server error the online flag, location service and notification are
            // left as they were.
            @Override
            public void onError(ANError error) {

            }


        });

        // This notification appears before any reply arrives. Because showNotification always uses
        // notification id 0, the one from onResponse later replaces it.
        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(MyFirebaseMessagingService.this, MainActivity.class)
                .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        );
    }


    /**
     * Posts one notification with sound, vibration and the app logo. The context parameter is not
     * read; the service itself supplies the system service and resources. A null Intent gives a
     * notification that opens nothing when tapped. Every call uses notification id 0, so each new
     * notification replaces the one still shown.
     */
    private void showNotification(Context context, String title, String message, Intent intent) {
        // mChannel stays null below Android O, where channels do not exist.
        NotificationChannel mChannel = null;
        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id of the channel.
        String id = "my_channel_01";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Notification channels exist only from API 26, Android O. Creating a channel whose id
        // already exists does not add a second one, so calling this per notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(id, "Channel human readable title", importance);
            notifManager.createNotificationChannel(mChannel);
        }


        // FLAG_IMMUTABLE declares mutability, which Android 12 (API 31) and later require of every
        // PendingIntent; without it getActivity throws there. FLAG_ONE_SHOT lets the tap fire only
        // once, and FLAG_UPDATE_CURRENT gives it this message's extras, not an earlier one's.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The large icon is decoded from resources on every call.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.logo_circular);


        // The builder starts with a null channel, which setChannelId below replaces. From Android
        // O the channel's settings govern sound and vibration. Below O, this vibration pattern
        // alternates a 500 ms pause and a 500 ms buzz, giving 2 seconds of vibration over 4.5
        // seconds.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, null)
                .setSmallIcon(R.drawable.logo_circular)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                .setChannelId(id);

        // A fixed id of 0 keeps at most one notification from this service visible at a time.
        notifManager.notify( /** Notification ID **/0, mBuilder.build());
    }

    /**
     * Parses the chat JSON again and copies the chat's message, timestamp, username and sender
     * into a ChatEvent. If getChat() returns null, the NullPointerException reaches
     * onMessageReceived's catch, so the caller's notification step is skipped.
     */
    private ChatEvent getChatEvent(String data) {

        ModelChatNotification modelChatNotification = MainApplication.getgson().fromJson("" + data, ModelChatNotification.class);
        // Each field is joined with "", so a missing value arrives as the text "null" instead of a
        // null reference.
        return new ChatEvent("" + modelChatNotification.getChat().getMessage(), "" + modelChatNotification.getChat().getTimestamp(), "" + modelChatNotification.getChat().getUsername(), "" + modelChatNotification.getChat().getSender());


    }


    /**
     * Wakes the screen, dismisses the keyguard and starts AllotmentActivity with the offer's
     * extras. Both SDK branches run the same steps. The lint suppression covers the empty
     * wake-lock tag.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openAllotmentScreen(String script, String slug, String subgroup, String type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            PowerManager.WakeLock wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK |

                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "");

            // The 30000 ms timeout releases the wake lock by itself after 30 seconds, so no
            // release call is needed.
            wl.acquire(30000);
            // Disabling the keyguard lets the started screen appear over the lock screen. The lock
            // stays disabled until a reenableKeyguard call on this lock.
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            kl.disableKeyguard();
            // Starting an activity from a service requires FLAG_ACTIVITY_NEW_TASK; without it
            // startActivity throws an AndroidRuntimeException.
            startActivity(new Intent(getApplicationContext(), AllotmentActivity.class).putExtra("SCRIPT", script)
                    .putExtra("SEGMENT_SLUG", slug)
                    .putExtra("SEGMENT_SUB_GROUP", subgroup)
                    .putExtra("type", type + "")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } else {

            // The same wake lock, timeout and keyguard steps as the branch above, for Android O
            // and later.
            PowerManager.WakeLock wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK |

                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "");

            wl.acquire(30000);
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            kl.disableKeyguard();
            startActivity(new Intent(getApplicationContext(), AllotmentActivity.class).putExtra("SCRIPT", script)
                    .putExtra("SEGMENT_SLUG", slug)
                    .putExtra("SEGMENT_SUB_GROUP", subgroup)
                    .putExtra("type", type + "")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));


        }


    }


    /**
     * Does the same wake and keyguard steps as openAllotmentScreen, then starts
     * DeliveryAllotmentScreen without a sub-group extra. The 30-second wake-lock timeout also
     * applies here.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openDeliveryAllotmentScreen(String script, String slug, String type) {

        PowerManager.WakeLock wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK |

                PowerManager.ACQUIRE_CAUSES_WAKEUP, "");

        wl.acquire(30000);
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
        kl.disableKeyguard();
        // The service itself is the context here. NEW_TASK is still needed because a service has
        // no activity task.
        startActivity(new Intent(MyFirebaseMessagingService.this, DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", script)
                .putExtra("SEGMENT_SLUG", slug)

                .putExtra("type", type + "")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }


}

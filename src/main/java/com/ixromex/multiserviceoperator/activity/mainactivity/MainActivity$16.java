package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.ixromex.multiserviceoperator.common.Log;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * The push service's answer to the "service is working" notification; it is only logged.
 */
public class MainActivity$16 implements OneSignal.PostNotificationResponseHandler {
    public final MainActivity this$0;

    public MainActivity$16(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Log.e("postNotification", "success " + response);
    }

    @Override
    public void onFailure(JSONObject response) {
        Log.e("postNotification", "failure " + response);
    }
}

/*
 * Handles the server's answer to a change of the online switch. The requested state is kept, so
 * every failure path sets onlineSwitch back to !online before showing an error. A network error
 * gets a MainActivityOnlineToggleRetryListener with that same state. On success, the state passed
 * to applyOnlineState comes from data.online_offline in the reply, not from the request.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.listeners.mainscreen.EmptyMainOkListener;
import app.listeners.mainscreen.MainActivityOnlineToggleRetryListener;

/**
 * The answer to the online switch; keeps the state that was asked for, for a retry.
 */
public class MainActivity$11 implements OnApiCallListeners {
    public final MainActivity this$0;
    /**
     * State the driver asked for when this request was sent.
     */
    public final boolean online;

    public MainActivity$11(MainActivity this$0, boolean online) {
        this.this$0 = this$0;
        this.online = online;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        String state = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data").get("online_offline").getAsString();
        // Only the string "1" counts as online; "0" or any other value gives false.
        this$0.applyOnlineState("1".equals(state));
    }

    @Override
    public void onResultZero(String tag, String message) {
        // Undoes the flip the server did not accept; for example, a request for true puts the
        // switch back to false.
        this$0.onlineSwitch.setChecked(!online);
        this$0.showErrorDialoge(tag, message, EmptyMainOkListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.onlineSwitch.setChecked(!online);
        this$0.handleApiErroCode(error, new MainActivityOnlineToggleRetryListener(this, online));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.onlineSwitch.setChecked(!online);
        this$0.showErrorDialoge(tag, message, EmptyMainOkListener.INSTANCE);
    }
}

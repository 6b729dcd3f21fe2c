/*
 * Fills the segment setup screen from the segment request: the segment's name and one check box
 * per service, each tagged with its service id for saveSetup to read back. The id it was created
 * with is kept so that a network error can build a listener for the same segment. Zero results and
 * parse failures open the error dialog with a finish listener, unlike the save callback, which
 * shows it without one.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import android.view.View;
import android.widget.CheckBox;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.segment.callbacks.SegmentFetchRetryListener;
import app.segment.callbacks.SegmentSetupFinishListener;

/**
 * The segment's services, one choice each; keeps the id for a retry.
 */
public class SegmentSetupActivity$8 implements OnApiCallListeners {
    public final SegmentSetupActivity this$0;
    /**
     * The segment id this request was made for, passed on to the listener built on a network
     * error.
     */
    public final String segmentId;

    public SegmentSetupActivity$8(SegmentSetupActivity this$0, String segmentId) {
        this.this$0 = this$0;
        this.segmentId = segmentId;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        this$0.segmentName.setText(data.get("name").getAsString());
        // Clearing first means a repeated answer replaces the check boxes instead of adding a
        // second set.
        this$0.servicesContainer.removeAllViews();
        for (JsonElement row : data.getAsJsonArray("services")) {
            CheckBox service = new CheckBox(this$0);
            service.setText(row.getAsJsonObject().get("name").getAsString());
            // A service row with id 4 and name Wash becomes a box labelled Wash and tagged 4.
            service.setTag(row.getAsJsonObject().get("id").getAsString());
            this$0.servicesContainer.addView(service);
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new SegmentSetupFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new SegmentFetchRetryListener(this, segmentId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message, new SegmentSetupFinishListener(this));
    }
}

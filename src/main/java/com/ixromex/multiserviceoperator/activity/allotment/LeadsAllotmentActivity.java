/*
 * Fetches one lead by posting the id extra as lead_id to the lead details endpoint, then puts
 * data.title and data.description into the two text views. The spinner shows from ON_START until
 * any later progress event. A zero result or a parse failure shows a dialog whose OK closes the
 * screen, and a network failure offers fetchLead again through handleApiErroCode.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

/**
 * A handyman lead (extra id), fetched and shown.
 */
public class LeadsAllotmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads_allotment);
        // Anchors snackbars to this layout's root instead of the window content.
        attachRootView(findViewById(R.id.root));
        fetchLead();
    }

    /**
     * Public so it can be passed as the retry; each call sends a new request with the same
     * lead_id.
     */
    public void fetchLead() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lead_id", getIntent().getStringExtra("id"));
        getApiManager().postRequest(EndPoints.LeadDetails, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String event) {
                findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultOne(String tag, String response) {
                // Expects a body such as {"data":{"title":"...","description":"..."}}, and reads
                // both fields as strings.
                JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
                ((TextView) findViewById(R.id.title_text)).setText(data.get("title").getAsString());
                ((TextView) findViewById(R.id.content_text)).setText(data.get("description").getAsString());
            }

            @Override
            public void onResultZero(String tag, String message) {
                // With no lead to show, OK finishes the screen instead of retrying.
                showErrorDialoge(tag, message, LeadsAllotmentActivity.this::finish);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, LeadsAllotmentActivity.this::fetchLead);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showErrorDialoge(tag, message, LeadsAllotmentActivity.this::finish);
            }
        }, params);
    }
}

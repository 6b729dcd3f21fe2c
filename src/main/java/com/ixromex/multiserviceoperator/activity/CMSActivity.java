/*
 * Shows a titled content page: the TITLE extra becomes the heading, and the CMS_KEY extra is
 * posted as "slug" to the CMS pages endpoint, whose data.description fills the body. A spinner
 * tracks the request. A zero result or a parse failure shows an error dialog, and a network
 * failure goes through handleApiErroCode with fetchPage itself as the retry.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import java.util.HashMap;

/**
 * A content page (extras TITLE, CMS_KEY), fetched and shown.
 */
public class CMSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);
        // Attached before the request starts, so any snackbar anchors to this layout's root.
        attachRootView(findViewById(R.id.root));
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("TITLE"));
        fetchPage();
    }

    /**
     * Public so it can serve as the no-internet retry; each call sends a fresh request.
     */
    public void fetchPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("slug", getIntent().getStringExtra("CMS_KEY"));
        getApiManager().postRequest(EndPoints.CMSPages, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String event) {
                // Visible only on the ON_START event; any other progress event hides it.
                findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
            }

            // Reads data.description from the raw body, such as {"data":{"description":"Terms
            // text"}}, as a string.
            @Override
            public void onResultOne(String tag, String response) {
                ((TextView) findViewById(R.id.content_text)).setText(JsonParser.parseString(response).getAsJsonObject()
                        .getAsJsonObject("data").get("description").getAsString());
            }

            @Override
            public void onResultZero(String tag, String message) {
                showErrorDialoge(tag, message);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, CMSActivity.this::fetchPage);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showErrorDialoge(tag, message);
            }
        }, params);
    }
}

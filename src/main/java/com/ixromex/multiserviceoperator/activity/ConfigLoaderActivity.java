/*
 * Starts the app by posting an apk_version parameter to the configuration endpoint. On success the
 * raw JSON is stored in the session, the primary colour from its data is stored separately, and
 * the main screen replaces this one. A zero result or an unreadable body shows a dialog whose OK
 * closes this screen, while a network failure offers fetchConfiguration again as the retry.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;

import java.util.HashMap;

/**
 * The launcher: loads the app's configuration, stores it, then opens the main screen.
 */
public class ConfigLoaderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_loader);
        attachRootView(findViewById(R.id.root));
        fetchConfiguration();
    }

    public void fetchConfiguration() {
        HashMap<String, String> params = new HashMap<>();
        // The same fixed value is sent on every attempt.
        params.put("apk_version", "1.0");
        getApiManager().postRequest(EndPoints.Configuration, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String event) {
                findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultOne(String tag, String response) {
                // Parsed only to read primary_color; the copy saved on the next line is the
                // unparsed response string.
                ModelConfiguration configuration = getGson().fromJson(response, ModelConfiguration.class);
                getSessionmanager().setConfig(response);
                getSessionmanager().setPrimaryColor(configuration.getData().getPrimary_color());
                // The config and colour are saved before the main screen starts, and finish drops
                // the loader from the back stack so Back does not return to it.
                startActivity(new Intent(ConfigLoaderActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onResultZero(String tag, String message) {
                // OK finishes the launcher here instead of retrying; only network failures retry.
                showErrorDialoge(tag, message, ConfigLoaderActivity.this::finish);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, ConfigLoaderActivity.this::fetchConfiguration);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showErrorDialoge(tag, message, ConfigLoaderActivity.this::finish);
            }
        }, params);
    }
}

/*
 * Single request path: postRequest reports start, posts the form with bearer token and locale
 * headers from SessionManager, and reports end before any outcome. A response is parsed as JSON
 * and split on its result field; a transport failure goes to onError.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.util.Pair;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Posts a form to an endpoint below the session's base URL and sorts the answer by its "result".
 */
public class ApiManager {
    private final SessionManager sessionManager;

    public ApiManager(Context context) {
        sessionManager = new SessionManager(context);
    }

    /**
     * endPoint.first is the tag on every callback and on the request; endPoint.second is joined to
     * the base URL with no separator added, so one of them must supply the slash.
     */
    public void postRequest(Pair<String, String> endPoint, OnApiCallListeners listener, HashMap<String, String> params) {
        String tag = endPoint.first;
        listener.onProgress(tag, ApiListenerKeys.ON_START);
        // With no logged-in driver the token is empty, so the header is just "Bearer ".
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(sessionManager.getBaseUrl() + endPoint.second)
                .addHeaders("Authorization", "Bearer " + sessionManager.getAccessToken())
                .addHeaders("locale", sessionManager.getLocale())
                .setTag(tag);
        request.addBodyParameter(params);
        new ANRequest<>(request).getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                // End is reported before parsing, so a progress indicator stops for every outcome,
                // parse failures included.
                listener.onProgress(tag, ApiListenerKeys.ON_END);
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    listener.onApiParseException(tag, e.getMessage());
                    return;
                }
                // optString turns a numeric 1 into "1" as well, so both count as success; a
                // missing result gives "" and goes to onResultZero.
                if ("1".equals(json.optString("result"))) {
                    // Success passes the raw response text, left for the caller to parse.
                    listener.onResultOne(tag, response);
                } else {
                    // A missing message arrives as an empty string.
                    listener.onResultZero(tag, json.optString("message"));
                }
            }

            @Override
            public void onError(ANError error) {
                // Transport errors also report end before the error itself.
                listener.onProgress(tag, ApiListenerKeys.ON_END);
                listener.onError(tag, error);
            }
        });
    }
}

/*
 * Callbacks from ApiManager: onProgress at start and at end, then one of the other four, each
 * given the endpoint's tag.
 */
package com.ixromex.multiserviceoperator.common;

import com.androidnetworking.error.ANError;

public interface OnApiCallListeners {
    void onProgress(String tag, String event);

    void onResultOne(String tag, String response);

    void onResultZero(String tag, String message);

    void onError(String tag, ANError error);

    void onApiParseException(String tag, String message);
}

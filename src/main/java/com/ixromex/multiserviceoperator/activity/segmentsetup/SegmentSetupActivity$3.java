/*
 * Handles the answer to saving the segment setup. A successful answer ignores the body and opens
 * ContinueSetupDialog, with a listener built from this callback, on the activity's fragment
 * manager. A zero result or parse failure shows a plain error dialog, and a network error goes to
 * the shared error handler with another listener built from this callback.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

import app.segment.callbacks.SegmentSetupContinueListener;
import app.segment.callbacks.SegmentSetupRetryFinishListener;

/**
 * The saved setup: the driver finishes or sets up more; without a connection retry closes the screen.
 */
public class SegmentSetupActivity$3 implements OnApiCallListeners {
    public final SegmentSetupActivity this$0;

    public SegmentSetupActivity$3(SegmentSetupActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The dialog's TAG is used as the fragment tag, so the dialog can be found in the fragment
        // manager under that name.
        ContinueSetupDialog.newInstance(new SegmentSetupContinueListener(this)).show(this$0.getSupportFragmentManager(), ContinueSetupDialog.TAG);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, new SegmentSetupRetryFinishListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialoge(tag, message);
    }
}

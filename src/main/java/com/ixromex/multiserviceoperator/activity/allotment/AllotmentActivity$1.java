package com.ixromex.multiserviceoperator.activity.allotment;

import android.content.Intent;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

/**
 * The accepted booking opens its tracking screen: a ride (sub group 3) or a food or grocery
 * order (sub groups 1 and 2); a refusal puts the slider back.
 */
public class AllotmentActivity$1 implements OnApiCallListeners {
    public final AllotmentActivity this$0;

    public AllotmentActivity$1(AllotmentActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String event) {
        this$0.findViewById(R.id.loading).setVisibility(ApiListenerKeys.ON_START.equals(event) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The push's notification carries the sub group as a number, the screen it opens as text.
        String subGroup = "" + this$0.getIntent().getExtras().get("SEGMENT_SUB_GROUP");
        Class<?> screen = subGroup.equals("3") ? TaxiTrackingActivity.class
                : subGroup.equals("1") || subGroup.equals("2") ? DriveModeTrackingActivity.class : null;
        if (screen != null) {
            this$0.startActivity(new Intent(this$0, screen).putExtra("ORDER_ID", this$0.bookingId)
                    .putExtra("SEGMENT_SLUG", this$0.getIntent().getStringExtra("SEGMENT_SLUG")));
        }
        this$0.finish();
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.acceptButton.reset();
        this$0.showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, this$0::fetchAcceptBooking);
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.acceptButton.reset();
        this$0.showErrorDialoge(tag, message);
    }
}

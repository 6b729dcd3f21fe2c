package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener14 and TaxiRideFinishListener(Alt), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$14 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$14(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

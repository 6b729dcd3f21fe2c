package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener and TaxiTrackingFinishListener(Alt), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$18 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$18(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

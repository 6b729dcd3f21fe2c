package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener16 and TaxiFinishOkListener16(B), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$16 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$16(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

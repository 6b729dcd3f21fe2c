package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener25 and TaxiSlideOkListener25, which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$25 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$25(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

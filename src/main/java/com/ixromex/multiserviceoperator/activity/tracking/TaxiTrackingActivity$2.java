package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiTrackingFinishOkListener, which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$2 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$2(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

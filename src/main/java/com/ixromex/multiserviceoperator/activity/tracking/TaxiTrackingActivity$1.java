package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiTrackingFinishOkListenerAlt, which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$1 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$1(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiTrackingActivity$15$1, which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$15 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$15(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

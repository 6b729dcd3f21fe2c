package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiTrackingActivity$17$1 and $17$2, which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$17 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$17(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }
}

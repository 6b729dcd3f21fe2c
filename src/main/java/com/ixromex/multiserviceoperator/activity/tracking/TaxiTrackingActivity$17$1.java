package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener17Inner and TaxiFinishOkListener17Inner(B), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$17$1 {
    public final TaxiTrackingActivity$17 this$1;

    public TaxiTrackingActivity$17$1(TaxiTrackingActivity$17 this$1) {
        this.this$1 = this$1;
    }
}

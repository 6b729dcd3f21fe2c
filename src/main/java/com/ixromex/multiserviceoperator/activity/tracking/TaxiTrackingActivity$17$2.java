package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener17Inner2 and TaxiFinishOkListener17Inner2(B), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$17$2 {
    public final TaxiTrackingActivity$17 this$1;

    public TaxiTrackingActivity$17$2(TaxiTrackingActivity$17 this$1) {
        this.this$1 = this$1;
    }
}

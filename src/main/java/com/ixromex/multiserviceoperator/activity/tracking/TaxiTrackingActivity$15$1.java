package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * Holder for TaxiArriveRetryListener15Inner and TaxiFinishOkListener15Inner(B), which repeat the retry and close listeners of the screen's callbacks.
 */
public class TaxiTrackingActivity$15$1 {
    public final TaxiTrackingActivity$15 this$1;

    public TaxiTrackingActivity$15$1(TaxiTrackingActivity$15 this$1) {
        this.this$1 = this$1;
    }
}

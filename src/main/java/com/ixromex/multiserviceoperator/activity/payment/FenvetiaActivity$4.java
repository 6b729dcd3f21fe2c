package com.ixromex.multiserviceoperator.activity.payment;

/**
 * Holder for FenvetiaFetchRetryListenerAlt, which repeats FenvetiaFetchRetryListener's retry of FetchNetwork.
 */
public class FenvetiaActivity$4 {
    public final FenvetiaActivity this$0;

    public FenvetiaActivity$4(FenvetiaActivity this$0) {
        this.this$0 = this$0;
    }
}

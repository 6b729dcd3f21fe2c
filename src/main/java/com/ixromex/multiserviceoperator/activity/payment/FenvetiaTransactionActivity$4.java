package com.ixromex.multiserviceoperator.activity.payment;

/**
 * Holder for FenvetiaDebitRetryListener; the screen's own lambdas already retry DebitedApi.
 */
public class FenvetiaTransactionActivity$4 {
    public final FenvetiaTransactionActivity this$0;

    public FenvetiaTransactionActivity$4(FenvetiaTransactionActivity this$0) {
        this.this$0 = this$0;
    }
}

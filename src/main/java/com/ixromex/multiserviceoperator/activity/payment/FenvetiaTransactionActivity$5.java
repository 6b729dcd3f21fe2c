package com.ixromex.multiserviceoperator.activity.payment;

/**
 * Holder for FenvetiaDebitRetryListenerAlt; the screen's own lambdas already retry DebitedApi.
 */
public class FenvetiaTransactionActivity$5 {
    public final FenvetiaTransactionActivity this$0;

    public FenvetiaTransactionActivity$5(FenvetiaTransactionActivity this$0) {
        this.this$0 = this$0;
    }
}

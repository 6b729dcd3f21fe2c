/*
 * Wraps a nested data object whose single field, a reference id, has only a getter.
 */
package com.ixromex.multiserviceoperator.activity.payment;

public class ModelTransactionResponse {
    public DataBean data;

    public static class DataBean {
        private String reference_id;

        public String getReference_id() {
            return reference_id;
        }
    }
}

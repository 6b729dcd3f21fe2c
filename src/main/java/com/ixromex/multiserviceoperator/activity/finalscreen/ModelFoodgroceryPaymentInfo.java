/*
 * Gson target for the payment-collection reply: a top-level data object holding the amount as a
 * string and a rating_mandatory flag, both exposed through getters.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

public class ModelFoodgroceryPaymentInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private boolean rating_mandatory;

        public String getAmount() {
            return amount;
        }

        public boolean isRating_mandatory() {
            return rating_mandatory;
        }
    }
}

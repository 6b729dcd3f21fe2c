/*
 * Gson model of the configuration response, read for the primary colour and whether user bidding
 * is on for handyman jobs.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelConfiguration {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String primary_color;
        private HandymanBiddingBean handyman_bidding;

        public String getPrimary_color() {
            return primary_color;
        }

        public HandymanBiddingBean getHandyman_bidding() {
            return handyman_bidding;
        }
    }

    public static class HandymanBiddingBean {
        /**
         * False when the field is absent, as Gson leaves the boolean default.
         */
        public boolean user_bid_enable;
    }
}

/*
 * Gson target for a bidding order details response: a top-level data object whose snake_case keys
 * map by name to the private fields, with service_type as a list of named entries and
 * payment_detail carrying the user's offer price. There are only getters, so Gson fills the fields
 * by reflection, and code can only read them.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import java.util.List;

public class ModelBiddingOrderDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String order_status;
        private String description;
        private String drop_location;
        private String booking_date;
        private String slot_time_text;
        /**
         * One string per entry; if the key is absent from the JSON, this stays null rather than an
         * empty list.
         */
        private List<String> upload_images;
        private List<ServiceTypeBean> service_type;
        /**
         * A nested object, not a list; it is null when the response has no payment_detail.
         */
        private PaymentDetailBean payment_detail;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getDescription() {
            return description;
        }

        public String getDrop_location() {
            return drop_location;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getSlot_time_text() {
            return slot_time_text;
        }

        public List<String> getUpload_images() {
            return upload_images;
        }

        public List<ServiceTypeBean> getService_type() {
            return service_type;
        }

        public PaymentDetailBean getPayment_detail() {
            return payment_detail;
        }

        public static class ServiceTypeBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PaymentDetailBean {
            /**
             * Kept as text, so any arithmetic on the price must parse it first.
             */
            private String user_offer_price;

            public String getUser_offer_price() {
                return user_offer_price;
            }
        }
    }
}

/*
 * Gson model of a push payload: notification type, message, segment type and sub-group, and a
 * nested segment_data object. Fields carry their JSON names because Gson maps by field name, and
 * there are no setters, so values come only from deserialising.
 */
package com.ixromex.multiserviceoperator.firebase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;

public class ModelFirebase {
    private String notification_type;
    private String message;
    private String segment_type;
    /**
     * A missing sub-group reads as 0, the int default that Gson leaves in place.
     */
    private int segment_sub_group;
    private SegmentDataBean segment_data;

    public String getNotification_type() {
        return notification_type;
    }

    public String getMessage() {
        return message;
    }

    public String getSegment_type() {
        return segment_type;
    }

    public int getSegment_sub_group() {
        return segment_sub_group;
    }

    public SegmentDataBean getSegment_data() {
        return segment_data;
    }

    /**
     * id and order_id keep their JSON kind, so toJson gives a number as 42 and a string as "42".
     * A booking's push also carries what the allotment screens show of it.
     */
    public static class SegmentDataBean {
        private JsonElement id;
        private JsonElement order_id;
        private String image;
        private String url;
        /**
         * Filled only when the payload nests a chat object; otherwise null.
         */
        private ModelChatNotification.ChatBean chat;
        /**
         * These booking fields are public and read directly rather than through getters; any may
         * be null when the push leaves it out.
         */
        public String pickup_location;
        public String drop_location;
        public String estimate_bill;
        public String payment_method;
        public String description;
        public String later_booking_date;
        public String later_booking_time;

        public JsonElement getId() {
            return id;
        }

        public JsonElement getOrder_id() {
            return order_id;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public ModelChatNotification.ChatBean getChat() {
            return chat;
        }

        @Override
        public String toString() {
            // Serialises with a fresh Gson, which leaves null fields out, so a bean with only url
            // set prints just that one key.
            return new Gson().toJson(this);
        }
    }
}
